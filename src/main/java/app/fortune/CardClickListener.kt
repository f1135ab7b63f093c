package app.fortune

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Opens the detail of the row's item. The three row styles share it.
 */
class CardClickListener(
    private val holder: FortuneListAdapter.FortuneViewHolder,
    private val adapter: FortuneListAdapter
) : View.OnClickListener {
    override fun onClick(v: View) {
        // A row that is being removed has no position and opens nothing.
        val position = holder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) {
            FortuneListAdapter.openFortuneDetail(adapter, v, adapter.currentList[position])
        }
    }
}
