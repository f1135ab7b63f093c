/*
 * An OkHttp interceptor that checks for an active network before each call proceeds. Offline calls
 * fail at once with an IOException subtype.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import app.network.exception.NoConnectionException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Fails each call with NoConnectionException while no network is active.
 */
class ConnectivityInterceptor(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val manager = context.getSystemService(ConnectivityManager::class.java)
        // A missing ConnectivityManager is also treated as offline.
        if (manager?.activeNetwork == null) throw NoConnectionException()
        return chain.proceed(chain.request())
    }
}
