/*
 * Passes an app id and keyword straight to the API's search call.
 */
package searchscreen

import app.api.ApiService
import com.news.base.network.pojo.ArticleDTO

class SearchRepository(val api: ApiService) {
    suspend fun search(appId: Long, keyword: String): List<ArticleDTO> = api.search(appId, keyword)
}
