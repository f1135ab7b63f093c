package app.api

import app.fortune.FortuneItem
import com.news.base.network.pojo.AppDTO
import com.news.base.network.pojo.ArticleDTO
import com.news.base.network.pojo.ArticleDetailResponseDTO
import com.news.base.network.pojo.HotKeywordsDTO
import com.news.base.network.pojo.MenuDTO
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The news API. Calls read through NetworkBoundResource return Response; the others return the body
 * and throw on a failed call.
 */
interface ApiService {
    @GET("app/info")
    suspend fun getAppInfo(@Query("packageName") packageName: String): Response<AppDTO>

    @GET("menus")
    suspend fun getMenus(@Query("appId") appId: Long): List<MenuDTO>

    @GET("hot-keywords")
    suspend fun getHotKeywords(@Query("appId") appId: Long): HotKeywordsDTO

    /**
     * A null lastId asks for the newest page; otherwise the page after that article.
     */
    @GET("articles")
    suspend fun getArticles(
        @Query("appId") appId: Long,
        @Query("menuId") menuId: Long,
        @Query("lastId") lastId: Long?,
        @Query("size") size: Long
    ): List<ArticleDTO>

    @GET("articles/search")
    suspend fun search(@Query("appId") appId: Long, @Query("keyword") keyword: String): List<ArticleDTO>

    @GET("articles/{id}")
    suspend fun getArticleDetail(@Path("id") id: Long): Response<ArticleDetailResponseDTO>

    @GET("fortunes")
    suspend fun getFortunes(@Query("appId") appId: Long, @Query("menuId") menuId: Long): Response<List<FortuneItem>>
}
