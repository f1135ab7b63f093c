/*
 * Holds the ApiService that ArticleDetailFetchCall uses to request article details.
 */
package app.articledetail

import app.api.ApiService

class ArticleDetailRepository(
    val api: ApiService
)
