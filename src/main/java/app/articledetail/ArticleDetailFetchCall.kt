/*
 * Ties one article id to a NetworkBoundResource. fetchResponse asks the repository's API for that
 * id, and saveCallResult hands the response back unchanged, so nothing is stored between the fetch
 * and the result.
 */
package app.articledetail

import app.network.result.NetworkBoundResource
import com.news.base.network.pojo.ArticleDetailResponseDTO
import retrofit2.Response

class ArticleDetailFetchCall(
    private val repository: ArticleDetailRepository,
    private val articleId: Long
): NetworkBoundResource<ArticleDetailResponseDTO, ArticleDetailResponseDTO>() {
    override suspend fun fetchResponse(): Response<ArticleDetailResponseDTO> =
        repository.api.getArticleDetail(articleId)
    override suspend fun saveCallResult(dto: ArticleDetailResponseDTO): ArticleDetailResponseDTO = dto
}
