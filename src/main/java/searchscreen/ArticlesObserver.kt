package searchscreen

import androidx.lifecycle.Observer
import com.news.base.network.pojo.ArticleDTO
import com.news.base.ui.search.SearchActivity

/**
 * Shows the found articles in the result list.
 */
class ArticlesObserver(private val activity: SearchActivity) : Observer<List<ArticleDTO>> {
    override fun onChanged(value: List<ArticleDTO>) {
        activity.resultAdapter.submitList(value)
    }
}
