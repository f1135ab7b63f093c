package app.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Asks the API for JSON on every request.
 */
class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build())
}
