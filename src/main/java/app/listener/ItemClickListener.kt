package app.listener

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import adapters.ArticleAdapter
import app.articledetail.ArticleDetailAdapter
import app.ui.AppUtils
import app.ui.NewsUtils
import com.news.base.ui.article.detail.ArticleDetailActivity

/**
 * Opens the article of the row the holder shows. Kind 0 is an article list row: its external link
 * where it has one, else its detail screen. Kind 1 is a related row of the detail screen: its
 * Google News page.
 */
class ItemClickListener(
    private val holder: RecyclerView.ViewHolder,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        val context = v.context
        when (kind) {
            1 -> {
                val article = (holder as ArticleDetailAdapter.ArticleViewHolder).binding.article ?: return
                AppUtils.openUrl(context, NewsUtils.buildGoogleNewsUrl(article.link))
            }
            else -> {
                val article = (holder as ArticleAdapter.ArticleViewHolder).binding.article ?: return
                val contentLink = article.contentLink
                if (!contentLink.isNullOrBlank()) {
                    AppUtils.openUrl(context, contentLink)
                } else {
                    context.startActivity(
                        Intent(context, ArticleDetailActivity::class.java)
                            .putExtra("EXTRA_ARTICLE_ID", article.id)
                    )
                }
            }
        }
    }
}
