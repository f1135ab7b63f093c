package app.network.mapper

import app.network.result.ApiResult
import retrofit2.Response

object ResponseMapper {

    /**
     * A success without a body is expected only for the no-content statuses.
     */
    fun isEmptyBody(response: Response<*>): Boolean = response.code() == 204 || response.code() == 205

    fun isHtml(response: Response<*>): Boolean =
        (response.errorBody()?.contentType() ?: response.raw().body?.contentType())?.subtype == "html"

    fun map(exception: Exception): ApiResult<Nothing> = ApiResult.Exception(exception)
}
