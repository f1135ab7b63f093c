/*
 * On click, passes the main article's link through NewsUtils.buildGoogleNewsUrl and opens the
 * result with AppUtils.openUrl. The response is captured when the listener is created, so a new
 * response needs a new listener.
 */
package app.articledetail

import android.view.View
import app.ui.AppUtils
import app.ui.NewsUtils
import com.news.base.network.pojo.ArticleDetailResponseDTO
import com.news.base.ui.article.detail.ArticleDetailActivity

class ArticleLinkClickListener(
    private val activity: ArticleDetailActivity,
    private val dto: ArticleDetailResponseDTO
): View.OnClickListener {

    override fun onClick(v: View) {
        AppUtils.openUrl(activity, NewsUtils.buildGoogleNewsUrl(dto.mainArticle.link))
    }
}
