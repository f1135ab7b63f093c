/*
 * Checks under Robolectric that ConnectivityInterceptor lets calls through while a network is
 * active. Once the shadow ConnectivityManager reports no network, the interceptor fails calls with
 * NoConnectionException.
 */
package app.network

import android.app.Application
import android.net.ConnectivityManager
import app.network.exception.NoConnectionException
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConnectivityInterceptorTest {

    @Test
    fun callFailsWithNoConnectionWhenTheNetworkIsOff() {
        val context = RuntimeEnvironment.getApplication()
        val server = MockWebServer().apply { enqueue(MockResponse().setBody("[]")) }
        val client = OkHttpClient.Builder().addInterceptor(ConnectivityInterceptor(context)).build()
        // A lambda because an OkHttp Call executes only once; each invocation builds a new call.
        val call = { client.newCall(Request.Builder().url(server.url("/menus")).build()).execute() }

        assertEquals("[]", call().body?.string())
        // Clearing the active network info makes the device look offline to the interceptor.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        assertThrows(NoConnectionException::class.java) { call() }
        // Only one request arrived, so the failing call never reached the server.
        assertEquals(1, server.requestCount)
        server.shutdown()
    }
}
