/*
 * Models the outcome of one network call as one of four cases: an empty result, a decoded success,
 * a thrown exception, or an HTTP error. Error.fromResponse builds the error case from a failed
 * Retrofit response. It maps the raw status code onto an HttpStatus and decodes the error body
 * with a Moshi adapter that is created once and then reused.
 */
package app.network.result

import java.util.Date
import java.time.LocalDateTime
import app.ui.LocalDateTimeAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import retrofit2.Response
import timber.log.Timber

sealed class ApiResult<out T> {

    object Empty : ApiResult<Nothing>()

    data class Success<T>(
        val data: T
    ) : ApiResult<T>()

    data class Exception(val exception: Throwable) : ApiResult<Nothing>()

    data class Error(
        val httpStatusCode: HttpStatus,
        val error: UnsplashError?,
        val message: String
    ) : ApiResult<Nothing>() {

        companion object {

            /**
             * Created on first access, then shared by every later call to fromResponse.
             */
            private val errorAdapter = lazy {
                Moshi.Builder()
                    .add(Date::class.java, Rfc3339DateJsonAdapter())
                    .add(LocalDateTime::class.java, LocalDateTimeAdapter())
                    .add(KotlinJsonAdapterFactory())
                    .build()
                    .adapter(UnsplashError::class.java)
            }

            fun fromResponse(response: Response<*>): Error {

                // The raw code, such as 401, is compared with each status's mapped code, and the
                // first match wins.
                val code = response.raw().code

                // unknown codes fall back to a default status
                val status = HttpStatus.codes().firstOrNull { status -> HttpStatus.toHttpCode(status) == code } ?: HttpStatus.LOCKED

                var bodyError: UnsplashError? = null

                val errorBody = response.errorBody()

                if (errorBody != null) {

                    // A malformed or non-JSON error body is only logged, and the returned Error
                    // then carries a null body.
                    try {

                        bodyError = errorAdapter.value.fromJson(JsonReader.of(errorBody.source()))

                    } catch (e: kotlin.Exception) {

                        Timber.e(e)
                    }
                }

                Timber.d("Status code : $status. ${HttpStatus.description(status)}")

                return Error(status, bodyError, HttpStatus.description(status))
            }

        }

    }
}
