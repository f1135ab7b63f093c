/*
 * Tells ListAdapter how to match rows between lists and when a matched row must be redrawn.
 */
package app.articledetail

import androidx.recyclerview.widget.DiffUtil
import com.news.base.network.pojo.ArticleDetailDTO

class ArticleDiffCallback: DiffUtil.ItemCallback<ArticleDetailDTO>() {

    override fun areItemsTheSame(
        oldItem: ArticleDetailDTO,
        newItem: ArticleDetailDTO
    ): Boolean {
        // Rows are matched by title plus link, with no id. Two rows that share both count as the
        // same item, and areContentsTheSame then decides whether the row is redrawn.
        return oldItem.title == newItem.title && oldItem.link == newItem.link
    }

    override fun areContentsTheSame(
        oldItem: ArticleDetailDTO,
        newItem: ArticleDetailDTO
    ): Boolean = oldItem == newItem
}
