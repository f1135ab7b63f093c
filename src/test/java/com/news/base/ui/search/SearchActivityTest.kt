/*
 * Robolectric tests for the search screen, reached by opening search from a main screen that
 * AppHost starts. They check the loading state while the server delays its answer, the result rows
 * and the detail intent a row starts, then the empty state, the blank keyword toast and the
 * offline error. spinning reads the loading bar's visibility through the binding implementation.
 */
package com.news.base.ui.search

import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import app.databinding.SearchBindingImpl
import com.news.base.ui.article.detail.ArticleDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.NewsApiServer
import start.AppHost

@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {

    private var server: NewsApiServer? = null

    @After
    fun stop() {
        server?.close()
    }

    private fun SearchActivity.spinning() = (getBinding() as SearchBindingImpl).loadingBar.visibility == View.VISIBLE

    @Test
    fun searchShowsTheKeywordAndItsArticlesWhichOpenAsInTheListAndBackCloses() {
        server = AppHost.startServer()
        val main = AppHost.startMain()
        main.openSearch("颱風")
        // the server answers late, so the screen is seen while the search is under way
        server!!.answerDelayMillis = 1500
        val search = AppHost.follow(main) as SearchActivity
        val list = search.getBinding().articlesList
        // With the answer held back, the bar shows and the list is still empty right after launch.
        assertTrue(search.spinning() && list.adapter!!.itemCount == 0)
        // With the delay set back to zero, the wait below expects three result rows.
        server!!.answerDelayMillis = 0
        assertTrue(AppHost.idleUntil { list.childCount == 3 })
        assertEquals(listOf("颱風"), AppHost.texts(search))
        assertEquals(listOf("颱風過後 農損統計出爐 | 2026-12-12 19:17", "颱風假明日停班停課一覽 | 2026-12-02 09:07",
            "颱風逼近 北部今晚風雨增強 | 2026-12-01 08:00"), AppHost.rows(list))
        assertFalse(search.spinning())

        list.getChildAt(0).performClick()
        val opened = shadowOf(search).nextStartedActivity
        assertEquals(ArticleDetailActivity::class.java.name, opened.component!!.className)
        // A tapped row starts ArticleDetailActivity with the article's id as a Long extra.
        assertEquals(112L, opened.getLongExtra("EXTRA_ARTICLE_ID", 0))
        search.getBinding().backButton.performClick()
        assertTrue(search.isFinishing)
    }

    @Test
    fun noResultsShowTheEmptyStateABlankKeywordTheHintAndNoNetworkTheError() {
        server = AppHost.startServer()
        val main = AppHost.startMain()
        main.openSearch("火星")
        val none = AppHost.follow(main) as SearchActivity
        assertTrue(AppHost.idleUntil { !none.spinning() })
        assertEquals(listOf("火星", "目前沒有文章"), AppHost.texts(none))

        // A blank keyword launched directly shows the hint toast and never shows the bar.
        val blank = AppHost.launch(SearchActivity::class.java, Intent(main, SearchActivity::class.java).putExtra("EXTRA_SEARCH_KEYWORD", " "))
        assertTrue(AppHost.idleUntil { AppHost.toast() == "請輸入搜尋關鍵字" })
        assertFalse(blank.spinning())

        // With the default network marked inactive, the next search toasts the network error and
        // leaves the bar hidden.
        shadowOf(main.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)
        main.openSearch("颱風")
        val offline = AppHost.follow(main) as SearchActivity
        assertTrue(AppHost.idleUntil { AppHost.toast() == "網路連線異常，請稍後再試" })
        assertFalse(offline.spinning())
    }
}
