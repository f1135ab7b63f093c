package splash

import com.news.base.network.pojo.AppDTO
import app.network.result.NetworkBoundResource
import retrofit2.Response

class AppInfoFetcher(private val repository: AppInfoRepository): NetworkBoundResource<AppDTO, AppDTO>() {

    /**
     * The query is the package name whose info the API returns.
     */
    override suspend fun fetchResponse(): Response<AppDTO> {
        // builds whose id contains "replace.pkg" ask for the info of the replacement app
        val query =
            if ("replace.pkg" in "com.taiwan.brknews") "com.korea.brknews" else "com.taiwan.brknews"

        return repository.api.getAppInfo(query)
    }

    /**
     * Response and result types are both AppDTO, so no conversion is needed.
     */
    override suspend fun saveCallResult(dto: AppDTO): AppDTO {
        return dto
    }
}
