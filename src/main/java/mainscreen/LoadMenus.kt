package mainscreen

import com.news.base.ui.main.MainViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the app's menus into menus, or posts the network error when the app id is unknown or the
 * call fails.
 */
class LoadMenus(private val model: MainViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = model.loadForApp { model.menus.value = model.repository.getMenus(it) }
}
