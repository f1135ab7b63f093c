package app.fortune

import app.network.result.NetworkBoundResource
import retrofit2.Response

/**
 * selectedDate and menuId go to the API unchanged.
 */
class FortuneListFetcher constructor(
    private val repository: FortuneRepository,
    private val selectedDate: Long,
    private val menuId: Long
) : NetworkBoundResource<List<FortuneItem>, List<FortuneItem>>() {
    override suspend fun fetchResponse(): Response<List<FortuneItem>> {
        return repository.api.getFortunes(selectedDate, menuId)
    }

    /**
     * Nothing is stored, so each fetch yields exactly what the API returned.
     */
    override suspend fun saveCallResult(response: List<FortuneItem>): List<FortuneItem> {
        return response
    }
}
