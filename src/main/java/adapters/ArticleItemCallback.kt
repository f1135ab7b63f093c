package adapters

import androidx.recyclerview.widget.DiffUtil
import com.news.base.network.pojo.ArticleDTO

/**
 * Rows are the same article when their ids match.
 */
class ArticleItemCallback : DiffUtil.ItemCallback<ArticleDTO>() {
    override fun areItemsTheSame(oldItem: ArticleDTO, newItem: ArticleDTO): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ArticleDTO, newItem: ArticleDTO): Boolean = oldItem == newItem
}
