/*
 * Drives the article list against a local NewsApiServer under Robolectric. MainActivity's pager
 * holds one ArticleFragment per menu, each paged through ArticlePagingSource with an
 * ArticleRetryAdapter footer. The tests switch the shadow network off and on to make loads fail,
 * and wait with AppHost.idleUntil for the UI to settle.
 */
package article

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.paging.LoadState
import androidx.paging.PagingConfig
import androidx.paging.PagingState
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import app.inject.AppComponent
import com.news.base.App
import com.news.base.network.pojo.ArticleRequestDTO
import com.news.base.ui.article.detail.ArticleDetailActivity
import com.news.base.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import loadstate.ArticleRetryAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.NewsApiServer
import start.AppHost
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class ArticleFragmentTest {

    private var server: NewsApiServer? = null
    /**
     * A shadow of the real ConnectivityManager; toggling it makes the next loads fail or succeed.
     */
    private val network get() = shadowOf(ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java))

    @After
    fun stop() {
        server?.close()
    }

    private fun page(main: MainActivity, menuId: Long): ArticleFragment {
        val pages = { main.supportFragmentManager.fragments.filterIsInstance<ArticleFragment>() }
        // Waits until the fragment for menuId exists and has a view, because the pager creates
        // pages on demand.
        AppHost.idleUntil { pages().any { it.requireArguments().getLong("ARG_MENU_ID") == menuId && it.view != null } }
        return pages().first { it.requireArguments().getLong("ARG_MENU_ID") == menuId }
    }

    private fun ids(page: ArticleFragment) = page.adapter.snapshot().items.map { it.id }

    /**
     * SwipeRefreshLayout keeps its listener private, so calling it directly acts like a pull
     * without touch events.
     */
    private fun pullToRefresh(page: ArticleFragment) =
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(page.binding.swipeRefresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

    @Test
    fun listPagesToTheEndRefreshesFromTheTopRetriesAFailedPageShowsAnEmptyMenuAndOpensArticles() {
        // Moving menu 12's articles to menu 19 leaves menu 12 empty for the last check.
        server = AppHost.startServer(NewsApiServer.DATA_FILE.readText().replace("\"menuId\": 12", "\"menuId\": 19"))
        val main = AppHost.startMain()
        val page = page(main, 10)
        val list = page.binding.recyclerView
        // Twelve articles, newest id first; 12 rows means no footer remains once the end is
        // reached.
        val all = (112L downTo 101L).toList()
        assertTrue(AppHost.idleUntil { ids(page) == all && list.adapter!!.itemCount == 12 })
        assertFalse(page.binding.emptyText.isShown)

        // pulled to refresh, the list reloads from the top; the network drops while that first page is on its way
        val asked = server!!.requestCount
        pullToRefresh(page)
        // Waits up to 600 × 5 ms for the refresh's first request to reach the server before
        // cutting the network.
        repeat(600) { if (server!!.requestCount == asked) Thread.sleep(5) }
        network.setDefaultNetworkActive(false)
        // Scrolls to the end on each pass so that the next page is asked for and fails, which
        // makes the footer row appear.
        AppHost.idleUntil { list.scrollToPosition(list.adapter!!.itemCount - 1); AppHost.rows(list).last().endsWith("重試") }
        // Only the first page of 10 arrived, and row 10 is the footer with the error text and the
        // retry label.
        assertEquals(all.take(10), ids(page))
        assertEquals("網路連線異常，請稍後再試 | 重試", AppHost.rows(list).last())
        // With the network back, clicking the footer's retry button loads the missing page.
        network.setDefaultNetworkActive(true)
        (list.findViewHolderForAdapterPosition(10) as ArticleRetryAdapter.LoadStateViewHolder).binding.retryButton.performClick()
        assertTrue(AppHost.idleUntil { ids(page) == all && list.adapter!!.itemCount == 12 })

        list.scrollToPosition(0)
        assertTrue(AppHost.idleUntil { list.findViewHolderForAdapterPosition(0)?.itemView?.performClick() != null })
        val detail = shadowOf(main).nextStartedActivity
        assertEquals(ArticleDetailActivity::class.java.name, detail.component!!.className)
        // Row 0 is the newest article, which the detail screen opens by id.
        assertEquals(112L, detail.getLongExtra("EXTRA_ARTICLE_ID", 0))
        main.getBinding().viewPager.setCurrentItem(1, false)
        val finance = page(main, 11).binding.recyclerView
        // Row 2 of menu 11 opens with its link as the intent's data.
        assertTrue(AppHost.idleUntil { finance.findViewHolderForAdapterPosition(2)?.itemView?.performClick() != null })
        assertEquals("https://www.example.com/finance/1", shadowOf(main).nextStartedActivity.dataString)

        main.getBinding().viewPager.setCurrentItem(2, false)
        val empty = page(main, 12).binding
        // An empty menu shows the empty text and leaves no spinner running.
        assertTrue(AppHost.idleUntil { empty.emptyText.isShown && !empty.swipeRefresh.isRefreshing })
    }

    @Test
    fun aRefreshThatFailsIsReloadedOnceAndThenLeftToTheUser() {
        server = AppHost.startServer()
        val page = page(AppHost.startMain(), 10)
        assertTrue(AppHost.idleUntil { page.adapter.itemCount == 12 })
        val failures = mutableSetOf<Throwable>()
        // A set, so that repeated emissions of the same failure count only once.
        page.adapter.addLoadStateListener { (it.refresh as? LoadState.Error)?.let { state -> failures += state.error } }
        network.setDefaultNetworkActive(false)
        pullToRefresh(page)
        AppHost.idleUntil(1500) { false }
        // Two failures occur: the pulled refresh and one automatic reload, after which nothing
        // retries.
        assertEquals(2, failures.size)
        assertFalse(page.binding.swipeRefresh.isRefreshing)
    }

    @Test
    fun eachPageIsAskedAfterTheLastIdShownAndAnEmptyPageEndsTheList() = runBlocking {
        server = AppHost.startServer()
        // Takes the app's ApiService from its component, so the source talks to the test server.
        val api = (ApplicationProvider.getApplicationContext<App>().generatedComponent() as AppComponent).apiService.get()
        val source = ArticlePagingSource(api, ArticleRequestDTO(1, 10))
        val first = source.load(LoadParams.Refresh(null, 10, false)) as LoadResult.Page
        // The first page holds 112 down to 103, and nextKey is the last id shown, 103.
        assertEquals(listOf(null, 103L), listOf(first.prevKey, first.nextKey))
        val last = source.load(LoadParams.Append(103L, 10, false)) as LoadResult.Page
        // Asked for what comes after 103, the server returns the last two, and nextKey is 101.
        assertEquals(listOf(102L, 101L, 101L), last.data.map { it.id } + last.nextKey)
        // An empty page past 101 ends the list with a null nextKey.
        assertNull((source.load(LoadParams.Append(101L, 10, false)) as LoadResult.Page).nextKey)
        // a refresh after twelve rows were shown starts again from the newest page, not after id 5
        assertNull(source.getRefreshKey(PagingState(listOf(first, last), 5, PagingConfig(10), 0)))
        network.setDefaultNetworkActive(false)
        // With the network off, the source returns an Error result instead of throwing.
        assertTrue(source.load(LoadParams.Append(101L, 10, false)) is LoadResult.Error)
    }

    @Test
    fun footerShowsProgressWhileAPageLoadsTheErrorWithRetryWhenItFailedAndNothingOnceItLoaded() {
        val footer = ArticleRetryAdapter {}
        // Binds the state into a fresh holder and lists its visible views: the text of text views,
        // and "progress" for the bar.
        fun shown(state: LoadState) = footer.onCreateViewHolder(FrameLayout(ApplicationProvider.getApplicationContext()), state)
            .also { footer.onBindViewHolder(it, state) }.binding.run { listOf(progressBar, messageText, retryButton) }
            .filter { it.visibility == View.VISIBLE }.map { (it as? TextView)?.text?.toString() ?: "progress" }
        assertEquals(listOf("progress"), shown(LoadState.Loading))
        assertEquals(listOf("HTTP 500", "重試"), shown(LoadState.Error(IOException("HTTP 500"))))
        // Once the end is reached, no footer row is shown at all.
        assertFalse(footer.displayLoadStateAsItem(LoadState.NotLoading(endOfPaginationReached = true)))
    }
}
