package mainscreen

import app.ui.StringResource
import com.news.base.ui.main.MainViewModel
import com.taiwan.brknews.R
import kotlinx.coroutines.CancellationException

/**
 * Runs [load] with the app's id, or posts the network error when the app id is unknown or the
 * call fails.
 */
internal suspend fun MainViewModel.loadForApp(load: suspend (appId: Long) -> Unit) {
    val appId = pref.getAppInfoId()
    if (appId == null) {
        events.value = StringResource(R.string.network_error)
        return
    }
    try {
        load(appId)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        events.value = StringResource(R.string.network_error)
    }
}
