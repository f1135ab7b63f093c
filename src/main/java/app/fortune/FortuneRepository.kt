/*
 * Holds the API service that FortuneListFetcher calls to load fortunes.
 */
package app.fortune

import app.api.ApiService

class FortuneRepository constructor(
        val api: ApiService
)
