package mainscreen

import com.news.base.ui.main.MainViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the app's hot keywords into hotKeywords, or posts the network error when the app id is
 * unknown or the call fails.
 */
class LoadHotKeywords(private val model: MainViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        model.loadForApp { model.hotKeywords.value = model.repository.getHotKeywords(it) }
}
