/*
 * Robolectric tests for the news app's main screen. mainIntent starts the server with optionally
 * edited data, starts Firebase, writes the app info the splash would save, and builds the launch
 * intent with an article id and an optional article URL. startMain launches with that intent and
 * waits for list rows; rows reads the pager's rows and started drains the queue of started
 * intents. The tests cover the tabs and hot keyword bar, an offline start, search, settings and
 * the exit dialog, custom tab URLs, review prompts with the notification permission request, and
 * how the tab strip tracks the pager.
 */
package com.news.base.ui.main

import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS
import android.provider.Settings.EXTRA_APP_PACKAGE
import android.view.ViewGroup
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import app.ui.AdBannerDialog
import com.google.android.gms.ads.AdView
import com.news.base.util.permission.PermissionResultActivity
import com.taiwan.brknews.R
import mainscreen.SearchQueryListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import server.NewsApiServer
import start.AppHost
import widget.TabStrip

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private var server: NewsApiServer? = null
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun stop() {
        server?.close()
    }

    /** The server, the app info saved as the splash saves it, and the intent the splash ad screen builds. */
    private fun mainIntent(url: String? = null, data: String = NewsApiServer.DATA_FILE.readText()): Intent {
        server = AppHost.startServer(data)
        AppHost.startFirebase()
        // packageName + "_preferences" is the default shared preferences name, so the app reads
        // this entry as if the splash had stored it.
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString("PREF_APP_INFO", """{"id":1,"fcmTopic":"brknews_tw","newPackageName":null}""").apply()
        return Intent(context, MainActivity::class.java).putExtra("EXTRA_ARTICLE_ID", 105L).putExtra("EXTRA_ARTICLE_URL", url)
    }

    private fun startMain(intent: Intent = mainIntent()) =
        AppHost.launch(MainActivity::class.java, intent).also { main -> assertTrue(AppHost.idleUntil { rows(main).isNotEmpty() }) }

    /**
     * Keeps only the text before " |", dropping whatever AppHost.rows joins after the title.
     */
    private fun rows(main: MainActivity) = AppHost.lists(main.getBinding().viewPager).flatMap { AppHost.rows(it) }.map { it.substringBefore(" |") }

    /**
     * Drains every queued started intent, so each call also empties the queue.
     * searchSettingsAndBackExitDialog calls it once just to discard the intents from launch.
     */
    private fun started(main: MainActivity) = generateSequence { shadowOf(main).nextStartedActivity }.toList()

    private fun AdBannerDialog.click(id: Int) = findViewById<TextView>(id)!!.performClick()

    @Test
    fun menuTabsListsAndHotKeywordsUnderTheAppName() {
        val main = startMain()
        val binding = main.getBinding()
        val tabs = listOf("頭條", "財經", "娛樂")
        assertEquals(listOf("台灣快訊", "熱門關鍵字", "颱風") + tabs, AppHost.texts(main))
        // While the keyword bar is collapsed it shows only its first keyword. Tapping child 2 of
        // the strip selects the third tab, whose list then holds just two rows.
        assertEquals("颱風過後 農損統計出爐", rows(main)[0])
        (binding.slidingTabs.getChildAt(0) as ViewGroup).getChildAt(2).performClick()
        assertTrue(AppHost.idleUntil { rows(main) == listOf("電影票房本週冠軍出爐", "金曲獎入圍名單公布") })

        // The drop icon toggles the bar between all keywords and only the first. While the bar is
        // expanded, child 1 is the second keyword.
        binding.extensionDropIcon.performClick()
        assertEquals(listOf("台灣快訊", "熱門關鍵字", "颱風", "股市", "棒球", "地震", "選舉") + tabs, AppHost.texts(main))
        binding.hotKeywordsContainer.getChildAt(1).performClick()
        assertEquals("股市", shadowOf(main).nextStartedActivity.getStringExtra("EXTRA_SEARCH_KEYWORD"))
        binding.extensionDropIcon.performClick()
        assertEquals(listOf("台灣快訊", "熱門關鍵字", "颱風") + tabs, AppHost.texts(main))
    }

    @Test
    fun offlineShowsNetworkErrorAndStillRunsMenusLoad() {
        // A null active network makes the app's connectivity check fail before any request is
        // sent.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val main = AppHost.launch(MainActivity::class.java, mainIntent())
        // the check's message, then the menus load's own failure at the connectivity rule; no hot keywords load
        assertTrue(AppHost.idleUntil { ShadowToast.shownToastCount() == 2 })
        val error = main.getString(R.string.network_error)
        assertTrue(ShadowToast.showedToast(error) && AppHost.toast() == error)
        // No request reaches the server while the device is offline.
        assertEquals(0, server!!.requestCount)
    }

    @Test
    fun searchSettingsAndBackExitDialog() {
        val main = startMain()
        started(main)
        main.getBinding().searchView.setQuery("棒球", true)
        assertEquals("棒球", started(main).single().getStringExtra("EXTRA_SEARCH_KEYWORD"))
        // Submitting a blank query straight to the listener shows the search hint toast.
        SearchQueryListener(main).onQueryTextSubmit(" ")
        assertEquals(main.getString(R.string.search_hint), AppHost.toast())
        main.getBinding().settingsIcon.performClick()
        assertEquals("com.news.base.ui.setting.SettingActivity", started(main).single().component!!.className)

        // Back opens an AdBannerDialog holding an AdView instead of finishing. Neutral opens the
        // app's notification settings, negative closes the dialog and keeps the activity, and
        // positive finishes it.
        main.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog() as AdBannerDialog
        assertTrue(dialog.isShowing && dialog.findViewById<ViewGroup>(R.id.ad_banner_container)!!.getChildAt(0) is AdView)
        dialog.click(R.id.button_neutral)
        val settings = shadowOf(main).nextStartedActivity
        assertEquals(ACTION_APP_NOTIFICATION_SETTINGS to main.packageName, settings.action to settings.getStringExtra(EXTRA_APP_PACKAGE))
        dialog.click(R.id.button_negative)
        assertFalse(dialog.isShowing || main.isFinishing)
        main.onBackPressed()
        (ShadowDialog.getLatestDialog() as AdBannerDialog).click(R.id.button_positive)
        assertTrue(main.isFinishing && !ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun articleUrlAtStartOrInNewIntentOpensInCustomTab() {
        // The relative URL "./articles/CBMi105" becomes the full address in the assertion below.
        // tabs keeps only the intents that carry the custom tabs session extra.
        val controller = Robolectric.buildActivity(MainActivity::class.java, mainIntent("./articles/CBMi105")).setup()
        val tabs = { started(controller.get()).filter { it.hasExtra(CustomTabsIntent.EXTRA_SESSION) }.map { "${it.action} ${it.data}" } }
        assertEquals(listOf("android.intent.action.VIEW https://news.google.com/articles/CBMi105"), tabs())
        // Recreating the screen must not reopen the tab from the same starting intent, while a new
        // intent with a URL opens one.
        controller.recreate()
        assertEquals(emptyList<String>(), tabs())
        controller.newIntent(Intent(context, MainActivity::class.java).putExtra("EXTRA_ARTICLE_URL", "./articles/CBMi110"))
        assertEquals(listOf("android.intent.action.VIEW https://news.google.com/articles/CBMi110"), tabs())
    }

    @Test
    fun reviewOnSelectedOpeningsAndNotificationPermissionAsked() {
        val intent = mainIntent()
        // A review request counts as made when a PlayCore log line mentions requestInAppReview.
        val reviews = { ShadowLog.getLogsForTag("PlayCore").count { it.msg.contains("requestInAppReview") } }
        // The same intent is launched four times. Each launch is followed to a
        // PermissionResultActivity that asks only for POST_NOTIFICATIONS.
        val requested = (1..4).map {
            val before = reviews()
            val ask = AppHost.follow(AppHost.launch(MainActivity::class.java, intent)) as PermissionResultActivity
            assertEquals(listOf(POST_NOTIFICATIONS), shadowOf(ask).lastRequestedPermission.requestedPermissions.toList())
            reviews() > before
        }
        // the open count runs 1, 2, 3, 0; a multiple of three selects the opening
        assertEquals(listOf(false, false, true, true), requested)
    }

    @Test
    fun tabStripFollowsPagerAndScrollsToSelectedTab() {
        // Ten extra menus, ids 13 to 22, are spliced in after the third menu of the data file, so
        // the strip is wider than the screen and has to scroll.
        val menus = (13..22).joinToString("") { """, {"id": $it, "title": "分類$it"}""" }
        val main = startMain(mainIntent(data = NewsApiServer.DATA_FILE.readText().replace("\"娛樂\"\n    }", "\"娛樂\"\n    }$menus")))
        val (tabs, pager) = main.getBinding().let { it.slidingTabs to it.viewPager }
        val strip = tabs.getChildAt(0) as TabStrip
        // 24 dp in pixels, the gap the strip leaves before the selected tab when it scrolls.
        val padding = (24 * main.resources.displayMetrics.density).toInt()
        val selected = { (0 until strip.childCount).filter { strip.getChildAt(it).isSelected } }

        pager.setCurrentItem(4, false)
        // Because the condition is already true, this call only lets queued layout and scroll work
        // run.
        AppHost.idleUntil { true }
        assertEquals(listOf(4) to 4, selected() to strip.selectedPosition)
        // Selecting page 4 scrolls so that tab 4's left edge sits one padding from the start.
        assertEquals(strip.getChildAt(4).left - padding, tabs.scrollX)

        strip.getChildAt(2).performClick()
        assertTrue(AppHost.idleUntil { pager.scrollState == ViewPager2.SCROLL_STATE_IDLE })
        assertEquals(2 to listOf(2), pager.currentItem to selected())
        // Dragging half a page width forward leaves position 2 selected with an offset of 0.5. The
        // scroll then targets tab 2's left edge plus half its width, minus the padding.
        pager.beginFakeDrag()
        pager.fakeDragBy(-pager.width / 2f)
        assertEquals(2 to 0.5f, strip.selectedPosition to strip.selectionOffset)
        assertEquals(strip.getChildAt(2).let { it.left + it.width / 2 } - padding, tabs.scrollX)
        pager.endFakeDrag()
    }
}
