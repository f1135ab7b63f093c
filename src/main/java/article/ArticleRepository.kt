/*
 * Holds the ApiService that the factory passes to each paging source.
 */
package article

import app.api.ApiService

class ArticleRepository(val api: ApiService)
