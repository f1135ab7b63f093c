/*
 * Binds fortune items into rows whose layout depends on the main fragment type, and opens a detail
 * screen for a chosen item. onCreateViewHolder inflates one of three binding classes, and each
 * view holder attaches a CardClickListener to its binding. onBindViewHolder sets the item on
 * whichever binding the holder has. openFortuneDetail serializes the item to JSON with Moshi and
 * sends it in the intent.
 */
package app.fortune

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.databinding.CardBindingBase
import app.databinding.ItemThreeBindingBase
import app.databinding.ListItemBindingBase
import app.ui.main.MainFragmentType
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.taiwan.brknews.R

class FortuneListAdapter(private val mainFragmentType: MainFragmentType) : ListAdapter<FortuneItem, FortuneListAdapter.FortuneViewHolder>(FortuneDiffCallback()) {
    /**
     * Moshi and its FortuneItem adapter are built only when a detail screen is first opened.
     */
    private val moshi = lazy { Moshi.Builder().add(KotlinJsonAdapterFactory()).build() }
    private val fortuneJsonAdapter = lazy { moshi.value.adapter(FortuneItem::class.java) }

    companion object {
        fun openFortuneDetail(adapter: FortuneListAdapter, view: View, item: FortuneItem) {
            val context = view.context
            val intent = Intent(context, FortuneDetailActivity::class.java).apply {
                // The item is passed as a JSON string under EXTRA_FORTUNE, not as a Parcelable.
                putExtra("EXTRA_FORTUNE", adapter.fortuneJsonAdapter.value.toJson(item))
            }
            context.startActivity(intent)
        }
    }

    override fun onBindViewHolder(holder: FortuneViewHolder, position: Int) {
        val fortune: FortuneItem = getItem(position)
        holder.binding.let {
            // Each binding class declares its own item property, so each one is cast separately. A
            // binding of any other class is left unbound.
            when(it) {
                is CardBindingBase -> {
                    it.item = fortune
                    it.executePendingBindings()
                }
                is ListItemBindingBase -> {
                    it.item = fortune
                    it.executePendingBindings()
                }
                is ItemThreeBindingBase -> {
                    it.item = fortune
                    it.executePendingBindings()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FortuneViewHolder {
        // Ordinal 2 uses fortune_item_2 and ordinal 3 uses fortune_item_3. Every other type falls
        // back to the card layout fortune_item_1. All rows share one view type, because the layout
        // is fixed for each adapter.
        val binding = when(mainFragmentType.ordinal) {
            2 -> DataBindingUtil.inflate<ListItemBindingBase>(LayoutInflater.from(parent.context), R.layout.fortune_item_2, parent, false)
            3 -> DataBindingUtil.inflate<ItemThreeBindingBase>(LayoutInflater.from(parent.context), R.layout.fortune_item_3, parent, false)
            else -> DataBindingUtil.inflate<CardBindingBase>(LayoutInflater.from(parent.context), R.layout.fortune_item_1, parent, false)
        }
        return FortuneViewHolder(binding)
    }

    inner class FortuneViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.let {
                when(it) {
                    is CardBindingBase -> it.clickListener = CardClickListener(this, this@FortuneListAdapter)
                    is ListItemBindingBase -> it.clickListener = CardClickListener(this, this@FortuneListAdapter)
                    is ItemThreeBindingBase -> it.clickListener = CardClickListener(this, this@FortuneListAdapter)
                }
            }
        }
    }
}
