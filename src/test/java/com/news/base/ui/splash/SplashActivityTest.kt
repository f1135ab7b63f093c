/*
 * Robolectric tests for the start flow from the launcher. startSplash starts the server with
 * optionally edited data and Firebase, then launches the splash with an article id and URL. The
 * tests follow the splash through the splash ad screen to the main screen, with the extras passed
 * on and the app info and topic saved. They also check that a late ad failure starts only one main
 * screen, that a replacement package blocks the app with a dialog, and that a failed app info call
 * toasts and stays.
 */
package com.news.base.ui.splash

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.news.base.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.NewsApiServer
import start.AppHost
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    private var server: NewsApiServer? = null

    @After
    fun stop() {
        server?.close()
    }

    private fun startSplash(data: String = NewsApiServer.DATA_FILE.readText()): SplashActivity {
        server = AppHost.startServer(data)
        AppHost.startFirebase()
        // Both extras are expected to reach MainActivity unchanged through both screens.
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .putExtra("EXTRA_ARTICLE_ID", 105L).putExtra("EXTRA_ARTICLE_URL", "./articles/CBMi105")
        return AppHost.launch(SplashActivity::class.java, intent)
    }

    @Test
    fun startReachesTheMainScreenWithTheAppInfoSavedAndTheTopicSubscribed() {
        val splashAd = AppHost.follow(startSplash()) as SplashAdActivity
        val main = AppHost.follow(splashAd)
        assertTrue(main is MainActivity)
        assertEquals(105L, main!!.intent.getLongExtra("EXTRA_ARTICLE_ID", 0))
        assertEquals("./articles/CBMi105", main.intent.getStringExtra("EXTRA_ARTICLE_URL"))

        val context = ApplicationProvider.getApplicationContext<Context>()
        val prefs = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        assertEquals("brknews_tw", prefs.getString("PREF_FCM_TOPIC", null))
        // The whole app info JSON is saved, and its topic is also saved under its own key.
        assertTrue(prefs.getString("PREF_APP_INFO", "")!!.contains("\"fcmTopic\":\"brknews_tw\""))
        val topics = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE)
        assertTrue(AppHost.idleUntil { topics.getString("topic_operation_queue", "")!!.contains("S!brknews_tw") })
    }

    @Test
    fun anAdFailureAfterTheFallbackTimerOpensNoSecondMainScreen() {
        // A 6 second ad load lets the splash ad screen's fallback timer fire first. Idling for 7
        // seconds then lets the load finish late.
        InterstitialAd.loadDelayMillis = 6000
        try {
            val splashAd = AppHost.follow(startSplash()) as SplashAdActivity
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
            // Drains every start from the splash ad screen and expects exactly one, the main
            // screen.
            val started = generateSequence { shadowOf(splashAd).nextStartedActivity }.map { it.component!!.className }
            assertEquals(listOf(MainActivity::class.java.name), started.toList())
        } finally {
            // loadDelayMillis is static, so it is reset even when an assertion fails.
            InterstitialAd.loadDelayMillis = 0
        }
    }

    @Test
    fun replacedAppShowsTheBlockedDialogWhoseButtonClosesTheApp() {
        // A non-null newPackageName makes the splash show a dialog instead of moving on. The
        // dialog carries a link ending in that package's id.
        val splash = startSplash(NewsApiServer.DATA_FILE.readText()
            .replace("\"newPackageName\": null", "\"newPackageName\": \"com.korea.brknews\""))
        assertTrue(AppHost.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertTrue(links(ShadowDialog.getLatestDialog().window!!.decorView).any { it.endsWith("id=com.korea.brknews") })

        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // The negative button finishes the splash without starting another screen.
        assertTrue(AppHost.idleUntil { splash.isFinishing })
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    /**
     * Collects the URLSpan targets from every TextView under view, recursing through view groups.
     */
    private fun links(view: View): List<String> = when (view) {
        is TextView -> (view.text as? Spanned)?.let { text -> text.getSpans(0, text.length, URLSpan::class.java).map { it.url } }.orEmpty()
        is ViewGroup -> (0 until view.childCount).flatMap { links(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun failedAppInfoCallShowsTheErrorAndStays() {
        // With the package name changed in the data, the app info call answers Not Found. The
        // splash toasts that message and stays open.
        val splash = startSplash(NewsApiServer.DATA_FILE.readText().replace("com.taiwan.brknews", "com.other.app"))
        assertTrue(AppHost.idleUntil { AppHost.toast() != null })
        assertEquals("Not Found", AppHost.toast())
        assertFalse(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
    }
}
