package app.ui.main

import app.api.ApiService
import com.news.base.network.pojo.HotKeywordsDTO
import com.news.base.network.pojo.MenuDTO

class MainRemoteSource(val api: ApiService) {
    suspend fun getMenus(appId: Long): List<MenuDTO> = api.getMenus(appId)

    suspend fun getHotKeywords(appId: Long): HotKeywordsDTO = api.getHotKeywords(appId)
}
