package searchscreen

import app.ui.StringResource
import com.news.base.ui.search.SearchViewModel
import com.taiwan.brknews.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Searches the app's articles for the keyword: fills articles and emptyState, or posts the network
 * error when the app id is unknown or the call fails; loading ends either way.
 */
class LoadArticles(private val model: SearchViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val appId = model.pref.getAppInfoId()
        val keyword = model.searchKeyword
        if (appId == null || keyword == null) {
            model.errorEvents.value = StringResource(R.string.network_error)
        } else {
            try {
                val list = model.repository.search(appId, keyword)
                model.articles.value = list
                model.emptyState.value = list.isEmpty()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                model.errorEvents.value = StringResource(R.string.network_error)
            }
        }
        model.loading.value = false
    }
}
