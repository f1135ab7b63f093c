/*
 * Checks how NetworkBoundResource.tryGetResponse turns Retrofit responses from a MockWebServer
 * into ResourceState. The result is either a success mapped by saveCallResult or an Error whose
 * ErrorCode depends on the status, the body and the connection. Each test queues canned responses,
 * and load builds a fresh client per call, so each queued response serves exactly one load.
 */
package app.network.result

import android.app.Application
import app.network.exception.NoConnectionException
import app.ui.LocalDateTimeAdapter
import com.news.base.network.pojo.MenuDTO
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET
import java.time.LocalDateTime
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkBoundResourceTest {

    interface MenuApi {
        @GET("menus")
        suspend fun menus(): Response<List<MenuDTO>>
    }

    /**
     * Maps menu DTOs to their titles, so a success compares as a plain list of strings.
     */
    private class MenuResource(private val api: MenuApi) : NetworkBoundResource<List<String>, List<MenuDTO>>() {
        override suspend fun fetchResponse(): Response<List<MenuDTO>> = api.menus()
        override suspend fun saveCallResult(dto: List<MenuDTO>): List<String>? = dto.map { it.title }
    }

    private val server = MockWebServer()

    @Before
    fun start() = server.start()

    @After
    fun stop() = server.shutdown()

    /**
     * Interceptors run before the request leaves, so one that throws stops the call without
     * reaching the server.
     */
    private fun load(vararg interceptors: Interceptor): ResourceState<List<String>> {
        // The Date and LocalDateTime adapters let DTO date fields parse, and
        // KotlinJsonAdapterFactory fills Kotlin constructors by reflection.
        val moshi = Moshi.Builder()
            .add(Date::class.java, Rfc3339DateJsonAdapter())
            .add(LocalDateTime::class.java, LocalDateTimeAdapter())
            .add(KotlinJsonAdapterFactory())
            .build()
        val client = OkHttpClient.Builder().apply { interceptors.forEach { addInterceptor(it) } }.build()
        val api = Retrofit.Builder().client(client).baseUrl(server.url("/"))
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build().create(MenuApi::class.java)
        // runBlocking keeps the suspend call on the test thread, so each assertion sees the
        // finished state.
        return runBlocking { MenuResource(api).tryGetResponse() }
    }

    private fun respond(code: Int, body: String, type: String = "application/json") =
        server.enqueue(MockResponse().setResponseCode(code).setHeader("Content-Type", type).setBody(body))

    @Test
    fun successAndEmptyBodies() {
        respond(200, """[{"id":1,"title":"頭條"},{"id":2,"title":"財經"}]""")
        assertEquals(ResourceState.Success(listOf("頭條", "財經")), load())

        // Retrofit gives a 204 a null body, which the resource reports as an internal error.
        server.enqueue(MockResponse().setResponseCode(204))
        assertEquals(ErrorCode.INTERNAL, (load() as ResourceState.Error).cause)
    }

    @Test
    fun unreadableBodiesAreExternalErrors() {
        // An HTML error page is not JSON, and the result is an external error.
        respond(500, "<html><body>Server error</body></html>", "text/html")
        assertEquals(ErrorCode.EXTERNAL, (load() as ResourceState.Error).cause)

        // A truncated JSON array fails to parse even with status 200, giving the same external
        // code.
        respond(200, """[{"id":1,"title":]""")
        assertEquals(ErrorCode.EXTERNAL, (load() as ResourceState.Error).cause)
    }

    @Test
    fun httpErrorsMapByStatus() {
        respond(401, """{"errors":["token expired"]}""")
        // The expected message is not the text of the body's errors array.
        assertEquals(ResourceState.Error(ErrorCode.AUTHORIZATION, "Unauthorized"), load())

        respond(404, """{"errors":["no such menu"]}""")
        assertEquals(ResourceState.Error(ErrorCode.INTERNAL, "Not Found"), load())
    }

    @Test
    fun missingConnectionIsANetworkError() {
        // The interceptor throws NoConnectionException before any request is sent.
        val state = load(Interceptor { throw NoConnectionException() })
        // The message is empty, which toStringResource in util turns into the network error
        // string.
        assertEquals(ResourceState.Error(ErrorCode.NETWORK_CONNECTION, ""), state)
        assertEquals(0, server.requestCount)
    }
}
