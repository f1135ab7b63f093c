package mainscreen

import app.ui.StringResource
import com.news.base.ui.main.MainViewModel
import com.taiwan.brknews.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the app's menus into menus, or posts the network error when the app id is unknown or the
 * call fails.
 */
class LoadMenus(private val model: MainViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val appId = model.pref.getAppInfoId()
        if (appId == null) {
            model.events.value = StringResource(R.string.network_error)
            return
        }
        try {
            model.menus.value = model.repository.getMenus(appId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            model.events.value = StringResource(R.string.network_error)
        }
    }
}
