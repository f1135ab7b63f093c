package article

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.news.base.network.pojo.ArticleDTO
import com.news.base.network.pojo.ArticleRequestDTO
import app.api.ApiService

class ArticlePagingSource(
    private val api: ApiService,
    private val dto: ArticleRequestDTO
) : PagingSource<Long, ArticleDTO>() {

    /**
     * Always null: keys are last ids, not list positions, and pages are only appended, so a
     * refresh starts again from the newest page.
     */
    override fun getRefreshKey(state: PagingState<Long, ArticleDTO>): Long? {
        return null
    }
    override suspend fun load(params: LoadParams<Long>): LoadResult<Long, ArticleDTO> {
        // Null on the first load; later keys come from the previous page.
        val lastId = params.key
        return try {
            // Requests 10 items, matching pageSize; prevKey is null, so pages are only appended.
            val response = api.getArticles(
                dto.appId,
                dto.menuId,
                lastId,
                10L
            )

            // The next key is the id taken from the loaded list
            LoadResult.Page(
                response,
                null,
                response.lastOrNull()?.id,
                LoadResult.Page.COUNT_UNDEFINED,
                LoadResult.Page.COUNT_UNDEFINED
            )
        } catch (e: Exception) {
            // Every exception becomes an Error state for the footer and listener.
            LoadResult.Error(e)
        }
    }
}
