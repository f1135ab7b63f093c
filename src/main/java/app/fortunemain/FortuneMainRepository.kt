/*
 * Fetches an app's menus from the API and lets any failure throw.
 */
package app.fortunemain

import app.api.ApiService
import com.news.base.network.pojo.MenuDTO

class FortuneMainRepository(val api: ApiService) {
    suspend fun getMenus(appId: Long): List<MenuDTO> = api.getMenus(appId)
}
