/*
 * Shows a list of ArticleDetailDTO rows in a RecyclerView, inflating each row from
 * article_detail_item through data binding. ListAdapter compares each submitted list with
 * ArticleDiffCallback. Each holder gets its click listener once, when it is created, while the
 * bound article changes on every bind.
 */
package app.articledetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ArticleDetailItemBindingBase
import app.listener.ItemClickListener
import com.news.base.network.pojo.ArticleDetailDTO
import com.taiwan.brknews.R

class ArticleDetailAdapter: ListAdapter<ArticleDetailDTO,
        ArticleDetailAdapter.ArticleViewHolder>(ArticleDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): ArticleViewHolder =
        ArticleViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context),
            R.layout.article_detail_item, parent, false))

    override fun onBindViewHolder(holder: ArticleViewHolder,
                                  position: Int) {
        getItem(position).apply {
            holder.binding.article = this
            // Runs the pending binding now, so the row shows the new article before it is measured
            // and drawn, not one frame later with the old data.
            holder.binding.executePendingBindings()
        }
    }

    class ArticleViewHolder(
        val binding: ArticleDetailItemBindingBase
    ): RecyclerView.ViewHolder(binding.root) {

        init {
            // This is set in init, not in onBindViewHolder, so the same listener stays on the
            // holder as it is rebound to other positions.
            binding.clickListener = ItemClickListener(this, 1)
        }

        companion object {
            const val TYPE_DEFAULT = 0
        }
    }
}
