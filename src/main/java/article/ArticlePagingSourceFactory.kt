/*
 * Gives Pager a new ArticlePagingSource, built over the repository's api and the request dto, each
 * time it asks.
 */
package article

import com.news.base.network.pojo.ArticleRequestDTO

class ArticlePagingSourceFactory(
    private val repository: ArticleRepository,
    private val dto: ArticleRequestDTO,
): Function0<ArticlePagingSource> {
    override fun invoke(): ArticlePagingSource {
        return ArticlePagingSource(
            repository.api,
            dto
        )
    }
}
