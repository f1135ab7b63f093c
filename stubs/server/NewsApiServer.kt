// Stand-in for the news API server: serves every ApiService endpoint on 127.0.0.1, computing each answer from a JSON data file.
package server

import app.fortune.FortuneItem
import com.news.base.network.pojo.AppDTO
import com.news.base.network.pojo.ArticleDTO
import com.news.base.network.pojo.ArticleDetailDTO
import com.news.base.network.pojo.ArticleDetailResponseDTO
import com.news.base.network.pojo.HotKeywordsDTO
import com.news.base.network.pojo.MenuDTO
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

class NewsApiServer(dataJson: String) : AutoCloseable {

    class AppEntry(
        val packageName: String,
        val id: Long,
        val fcmTopic: String,
        val newPackageName: String?,
        val menus: List<MenuDTO>,
        val hotKeywords: HotKeywordsDTO
    )

    class ArticleEntry(
        val id: Long,
        val appId: Long,
        val menuId: Long,
        val title: String,
        val imageUrl: String?,
        val articleDateTime: String,
        val link: String,
        val contentLink: String?
    ) {
        fun toDto() = ArticleDTO(id, title, imageUrl, articleDateTime, link, contentLink)
        fun toDetail() = ArticleDetailDTO(title, imageUrl, articleDateTime, link)
    }

    class FortuneEntry(
        val id: Long,
        val appId: Long,
        val menuId: Long,
        val title: String,
        val imageUrl: String?,
        val description: String
    )

    class NewsData(
        val apps: List<AppEntry>,
        val relatedTitle: String,
        val articles: List<ArticleEntry>,
        val fortunes: List<FortuneEntry>
    )

    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    private val data = moshi.adapter(NewsData::class.java).fromJson(dataJson)!!
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The base URL to give the app, ending in "/". */
    val url: String get() = "http://127.0.0.1:${http.address.port}/"

    var requestCount = 0
        private set

    /** How long each answer waits, so that what shows while a load is under way can be seen. */
    @Volatile
    var answerDelayMillis = 0L

    init {
        http.createContext("/") { exchange -> exchange.use { handle(it) } }
    }

    fun start(): NewsApiServer = apply { http.start() }

    override fun close() = http.stop(0)

    private fun handle(exchange: HttpExchange) {
        requestCount++
        Thread.sleep(answerDelayMillis)
        val path = exchange.requestURI.path.trimEnd('/')
        val query = (exchange.requestURI.rawQuery ?: "").split('&').filter { it.contains('=') }.associate {
            val (key, value) = it.split('=', limit = 2)
            key to URLDecoder.decode(value, "UTF-8")
        }
        val appId = query["appId"]?.toLongOrNull()
        val app = data.apps.firstOrNull { it.id == appId }
        val body: Any? = when {
            path == "/app/info" -> data.apps.firstOrNull { it.packageName == query["packageName"] }
                ?.let { AppDTO(it.id, it.fcmTopic, it.newPackageName) }
            path == "/menus" -> app?.menus
            path == "/hot-keywords" -> app?.hotKeywords
            path == "/articles" -> query["menuId"]?.toLongOrNull()?.let { menuId ->
                val lastId = query["lastId"]?.toLongOrNull() ?: Long.MAX_VALUE
                newestFirst { it.appId == appId && it.menuId == menuId && it.id < lastId }
                    .take(query["size"]?.toIntOrNull() ?: 10).map { it.toDto() }
            }
            path == "/articles/search" -> query["keyword"]?.takeIf { it.isNotBlank() }?.let { keyword ->
                newestFirst { it.appId == appId && it.title.contains(keyword, ignoreCase = true) }.map { it.toDto() }
            }
            path.startsWith("/articles/") -> detail(path.removePrefix("/articles/").toLongOrNull())
            path == "/fortunes" -> data.fortunes.filter { it.appId == appId && it.menuId == query["menuId"]?.toLongOrNull() }
                .map { FortuneItem(it.id, it.title, it.imageUrl, it.description) }
            else -> null
        }
        val json = if (body == null) """{"errors":["Not Found"]}""" else moshi.adapter<Any>(Any::class.java).toJson(body)
        val bytes = json.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.responseHeaders.add("Cache-Control", "no-store")
        exchange.sendResponseHeaders(if (body == null) 404 else 200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun newestFirst(filter: (ArticleEntry) -> Boolean) = data.articles.filter(filter).sortedByDescending { it.id }

    /** The article with the other articles of its menu as the related list, under the menu's title. */
    private fun detail(id: Long?): ArticleDetailResponseDTO? {
        val article = data.articles.firstOrNull { it.id == id } ?: return null
        val menu = data.apps.firstOrNull { it.id == article.appId }?.menus?.firstOrNull { it.id == article.menuId }
        val related = newestFirst { it.menuId == article.menuId && it.id != article.id }.map { it.toDetail() }
        return ArticleDetailResponseDTO(menu?.title ?: article.title, article.toDetail(), data.relatedTitle, related)
    }

    companion object {
        /** The data file shipped beside this class. */
        val DATA_FILE = File("stubs/server/news-data.json")
    }
}
