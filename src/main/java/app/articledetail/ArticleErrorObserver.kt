/*
 * Shows each non-null StringResource as a short toast. It uses the literal text when that is set
 * and falls back to the resource id when the text is null.
 */
package app.articledetail

import androidx.lifecycle.Observer
import app.ext.showShortToast
import app.ui.StringResource
import com.news.base.ui.article.detail.ArticleDetailActivity

class ArticleErrorObserver(
    private val activity: ArticleDetailActivity
): Observer<StringResource?> {
    override fun onChanged(res: StringResource?) {
        if (res != null) {
            val text = res.text
            if (text != null) {
                activity.showShortToast(text)
            } else {
                activity.showShortToast(res.resId)
            }
        }
    }
}
