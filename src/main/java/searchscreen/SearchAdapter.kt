/*
 * Lists search results with ArticleAdapter's row layout and view holder, and ArticleItemCallback
 * diffs each new list passed to submitList.
 */
package searchscreen

import adapters.ArticleAdapter
import adapters.ArticleItemCallback
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import com.news.base.network.pojo.ArticleDTO
import com.taiwan.brknews.R

/**
 * The found articles, in the rows of the article list.
 */
class SearchAdapter : ListAdapter<ArticleDTO, ArticleAdapter.ArticleViewHolder>(ArticleItemCallback()) {

    /**
     * Rows are inflated unattached because the RecyclerView attaches them itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleAdapter.ArticleViewHolder =
        ArticleAdapter.ArticleViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context),
            R.layout.article_item, parent, false))

    override fun onBindViewHolder(holder: ArticleAdapter.ArticleViewHolder, position: Int) {
        holder.binding.setArticle(getItem(position))
        // Applies the binding at once so that a recycled row never shows the previous article for
        // a frame.
        holder.binding.executePendingBindings()
    }
}
