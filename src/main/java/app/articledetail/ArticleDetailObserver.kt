/*
 * Puts an article detail response on the ArticleDetailActivity. The detail item gets the main
 * article and a link click listener built from the same response, and the adapter gets allArticles
 * as its list. A null result is ignored, which leaves the previous content on screen.
 */
package app.articledetail

import androidx.lifecycle.Observer
import com.news.base.network.pojo.ArticleDetailResponseDTO
import com.news.base.ui.article.detail.ArticleDetailActivity

class ArticleDetailObserver(
    private val activity: ArticleDetailActivity
): Observer<ArticleDetailResponseDTO?> {
    override fun onChanged(result: ArticleDetailResponseDTO?) {
        if (result != null) {
            activity.binding.detailItem.setClickListener(ArticleLinkClickListener(activity, result))
            activity.binding.detailItem.setArticle(result.mainArticle)
            activity.adapter.submitList(result.allArticles)
        }
    }
}
