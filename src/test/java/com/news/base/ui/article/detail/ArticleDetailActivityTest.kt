/*
 * Robolectric tests that open the article detail screen against a server started through AppHost,
 * then check the rendered texts, the related list and the intents that taps start, and finally how
 * error states map to messages. A test that starts a server stores it in server, so the @After
 * method closes it. open builds the launching intent with the article id, and spinning reads the
 * loading bar through the generated binding implementation.
 */
package com.news.base.ui.article.detail

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.databinding.ArticleDetailBindingImpl
import app.ext.toErrorMessage
import app.network.result.ErrorCode
import app.network.result.ResourceState
import com.taiwan.brknews.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.NewsApiServer
import start.AppHost

@RunWith(RobolectricTestRunner::class)
class ArticleDetailActivityTest {

    /**
     * Stays null until a test starts a server, so stop only closes one that exists.
     */
    private var server: NewsApiServer? = null

    @After
    fun stop() {
        server?.close()
    }

    /**
     * The id goes in the EXTRA_ARTICLE_ID extra as a Long, and AppHost.launch returns the created
     * activity.
     */
    private fun open(id: Long): ArticleDetailActivity = AppHost.launch(ArticleDetailActivity::class.java,
        Intent(ApplicationProvider.getApplicationContext(), ArticleDetailActivity::class.java).putExtra("EXTRA_ARTICLE_ID", id))

    /**
     * isShown is true only while the bar and all its ancestors are visible, so it turns false once
     * loading hides the bar.
     */
    private fun ArticleDetailActivity.spinning() = (binding as ArticleDetailBindingImpl).loadingBar.isShown

    @Test
    fun detailShowsTheArticleAndItsRelatedTitlesOpensTheirGoogleNewsPagesAndCloses() {
        server = AppHost.startServer()
        val detail = open(112)
        val related = detail.binding.recyclerView
        // The wait needs both a first related row and the bar gone, so the texts below are read
        // only after loading ends.
        assertTrue(AppHost.idleUntil { related.childCount > 0 && !detail.spinning() })
        assertEquals(listOf("頭條", "颱風過後 農損統計出爐", "2026-12-12 19:17", "相關新聞"), AppHost.texts(detail))
        assertEquals(11, related.adapter!!.itemCount)
        assertEquals("疫苗接種站開放預約 | 2026-12-11 18:10", AppHost.rows(related).first())

        // The header and a related row each start a view intent. nextStartedActivity takes each
        // intent off the shadow's queue, so the second check sees only the row's intent.
        detail.binding.detailItem.root.performClick()
        assertEquals("https://news.google.com/articles/CBMi112", shadowOf(detail).nextStartedActivity.dataString)
        related.getChildAt(0).performClick()
        assertEquals("https://news.google.com/articles/CBMi111", shadowOf(detail).nextStartedActivity.dataString)
        detail.binding.backButton.performClick()
        assertTrue(detail.isFinishing)

        // An id with no article ends in a toast of the server's message, with the bar hidden
        // again.
        val missing = open(999)
        assertTrue(AppHost.idleUntil { AppHost.toast() == "Not Found" && !missing.spinning() })
    }

    @Test
    fun errorsReadAsTheNetworkErrorUnlessTheServerNamedThem() {
        // Network and external codes both resolve to the network_error resource. An authorization
        // error carries the server's own message as text.
        assertEquals(R.string.network_error, ResourceState.Error(ErrorCode.NETWORK_CONNECTION, "").toErrorMessage().resId)
        assertEquals(R.string.network_error, ResourceState.Error(ErrorCode.EXTERNAL, "").toErrorMessage().resId)
        assertEquals("Unauthorized", ResourceState.Error(ErrorCode.AUTHORIZATION, "Unauthorized").toErrorMessage().text)
    }
}
