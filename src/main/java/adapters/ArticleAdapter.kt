/*
 * Shows paged ArticleDTO data as article_item rows, matched by ArticleItemCallback. Each holder
 * gets a kind 0 ItemClickListener once, when it is built, and each bind puts that row's article
 * into the binding.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ArticleItemBindingBase
import app.listener.ItemClickListener
import com.news.base.network.pojo.ArticleDTO
import com.taiwan.brknews.R

/**
 * The paged article rows of one menu.
 */
class ArticleAdapter : PagingDataAdapter<ArticleDTO, ArticleAdapter.ArticleViewHolder>(ArticleItemCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleViewHolder =
        ArticleViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context),
            R.layout.article_item, parent, false))

    override fun onBindViewHolder(holder: ArticleViewHolder, position: Int) {
        // getItem returns null for a placeholder that has not loaded yet, and that null is bound
        // unchanged.
        holder.binding.setArticle(getItem(position))
        // Runs the bindings now instead of on the next frame, so a recycled row never briefly
        // shows its previous article.
        holder.binding.executePendingBindings()
    }

    /**
     * A tap on the row opens the article bound to it.
     */
    class ArticleViewHolder(
        val binding: ArticleItemBindingBase
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The listener keeps the holder and reads binding.article at tap time, so this one
            // listener serves every article later bound to the holder.
            binding.setClickListener(ItemClickListener(this, 0))
        }
    }
}
