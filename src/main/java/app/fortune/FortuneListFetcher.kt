/*
 * Gives NetworkBoundResource one API call for a menu's fortunes and returns the response body
 * unchanged as the result, without storing anything.
 */
package app.fortune

import app.network.result.NetworkBoundResource
import retrofit2.Response

/**
 * appId and menuId go to the API unchanged.
 */
class FortuneListFetcher constructor(
    private val repository: FortuneRepository,
    private val appId: Long,
    private val menuId: Long
) : NetworkBoundResource<List<FortuneItem>, List<FortuneItem>>() {
    override suspend fun fetchResponse(): Response<List<FortuneItem>> {
        return repository.api.getFortunes(appId, menuId)
    }

    override suspend fun saveCallResult(dto: List<FortuneItem>): List<FortuneItem> {
        return dto
    }
}
