package article

import network.ApiService

/**
 * Holds only the API service that paging sources load through.
 */
class ArticleRepository(val api: ApiService)
