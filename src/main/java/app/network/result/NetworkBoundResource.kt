/*
 * Runs one network request and turns its outcome into a ResourceState for the UI. fetchFromNetwork
 * calls the subclass's fetchResponse and sorts the response, or any caught exception, into an
 * ApiResult. It hands successful bodies to saveCallResult and maps every case to Success or to
 * Error with an ErrorCode. Loading flags are posted to liveResult around the request. launchIn
 * runs tryGetResponse in a scope, which adds a second layer of exception handling, and stores the
 * final state in the same LiveData.
 */
package app.network.result

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import retrofit2.Response
import timber.log.Timber
import java.io.IOException
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import app.network.exception.NoConnectionException
import app.network.mapper.ResponseMapper

@Suppress("LeakingThis")
abstract class NetworkBoundResource<TResourceData, TNetworkDto> : ResourceFlow<TResourceData> {

    /**
     * Observers see Loading(true), then Loading(false), then the final state, in that order.
     */
    val liveResult = MutableLiveData<ResourceState<TResourceData>>()

    abstract suspend fun fetchResponse(): Response<TNetworkDto>

    suspend fun fetchFromNetwork(): ResourceState<TResourceData> {

        liveResult.postValue(ResourceState.Loading(true))

        val apiResult = try {
            val response = fetchResponse()
            // pre process response
            if (response.isSuccessful) {
                val body = response.body()
                // The empty-string check can only match when the body type is String.
                if (body == null || body == "") {
                    if (ResponseMapper.isEmptyBody(response)) {
                        ApiResult.Empty
                    } else {
                        val exception = IllegalStateException("Body is empty with " + response.raw().code + " status code.")

                        Timber.e(exception)

                        ApiResult.Exception(exception)
                    }
                } else {
                    ApiResult.Success(body)
                }
            } else {
                if (ResponseMapper.isHtml(response)) {
                    // Thrown so that the catch below handles an HTML error page like any other
                    // body that is not JSON.
                    throw JsonEncodingException("HTML")
                }

                // error
                ApiResult.Error.fromResponse(response)
            }
        } catch (e: JsonEncodingException) {
            ResponseMapper.map(e)
        } catch (e: JsonDataException) {
            ResponseMapper.map(e)
        } catch (e: NoConnectionException) {
            ResponseMapper.map(e)
        } catch (e: IOException) {
            ResponseMapper.map(e)
        }

        liveResult.postValue(ResourceState.Loading(false))

        // An empty body and a null from saveCallResult both end as INTERNAL errors. Among HTTP
        // errors, only UNAUTHORIZED gets its own code.
        return when (apiResult) {
            is ApiResult.Success -> {
                val success = saveCallResult(apiResult.data)
                if (success == null) {
                    ResourceState.Error(ErrorCode.INTERNAL, "Error during fetching data from server.")
                } else {
                    ResourceState.Success(data = success)
                }
            }
            is ApiResult.Empty -> {
                ResourceState.Error(ErrorCode.INTERNAL, "Error during fetching data from server.")
            }
            is ApiResult.Exception -> {
                val exception = apiResult.exception
                when {
                    exception is NoConnectionException -> ResourceState.Error(ErrorCode.NETWORK_CONNECTION, "")
                    exception is JsonEncodingException || exception is JsonDataException -> ResourceState.Error(ErrorCode.EXTERNAL, "")
                    else -> ResourceState.Error(ErrorCode.INTERNAL, exception.localizedMessage ?: "")
                }
            }
            is ApiResult.Error -> {
                val errorCode = when (apiResult.httpStatusCode) {
                    HttpStatus.UNAUTHORIZED -> ErrorCode.AUTHORIZATION
                    else -> ErrorCode.INTERNAL
                }
                ResourceState.Error(errorCode, HttpStatus.description(apiResult.httpStatusCode))
            }
        }
    }

    /**
     * Catches what escapes fetchFromNetwork, such as failures thrown by saveCallResult, and maps
     * them to Error instead of letting them propagate out of launchIn's coroutine.
     */
    suspend fun tryGetResponse(): ResourceState<TResourceData> {

        return try {

            fetchFromNetwork()

        } catch (e: IllegalArgumentException) {

            failure(e)

        } catch (e: IOException) {

            failure(e)

        } catch (e: JsonDataException) {

            Timber.e(e)

            // response cannot be deserialized into given instance
            ResourceState.Error(ErrorCode.EXTERNAL,
                e.localizedMessage ?: "Unexpected error")
        }
    }

    private fun failure(e: Exception): ResourceState<TResourceData> {
        Timber.e(e)

        val message = e.localizedMessage ?: "Unexpected error"

        // Moshi's JsonEncodingException is an IOException, so malformed JSON that reaches the
        // IOException catch above ends here as EXTERNAL.
        return if (e is JsonDataException || e is JsonEncodingException) {
            ResourceState.Error(ErrorCode.EXTERNAL, message
            )
        } else {
            ResourceState.Error(ErrorCode.INTERNAL, message)
        }
    }

    /**
     * Returning null marks the save as failed and yields an INTERNAL error.
     */
    abstract suspend fun saveCallResult(dto: TNetworkDto): TResourceData?

    fun launchIn(scope: CoroutineScope): ResourceFlow<TResourceData> {

        // setValue may only be called on the main thread, so the scope must dispatch there.
        scope.launch {
            // Set, not posted: a post right after the posted Loading(false) would replace it unseen.
            liveResult.value = tryGetResponse()
        }

        return this
    }
}
