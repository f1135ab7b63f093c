/*
 * Checks the FCM message handler. A data message becomes a notification whose title and text come
 * from its title and body fields, and whose channel follows the sound and vibrate preferences. The
 * message is dropped inside the blocked time window or when alarms are off. Tapping the
 * notification leads through the splash screen to the main screen, which carries the article id
 * and opens the article URL. A second test checks the blocked-window rule on fixed times alone.
 */
package com.news.base.util.fcm

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.ui.NewsUtils
import com.google.firebase.messaging.RemoteMessage
import com.news.base.ui.main.MainActivity
import com.news.base.ui.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.NewsApiServer
import start.AppHost
import java.time.LocalTime

@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingServiceTest {

    private var server: NewsApiServer? = null
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val prefs = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
    private val manager = context.getSystemService(NotificationManager::class.java)!!

    @After
    fun stop() {
        server?.close()
    }

    /** Delivers one message and returns the notification it posted, if any. */
    private fun receive(service: MyFirebaseMessagingService): Notification? {
        // Cancelling first leaves at most this message's notification, so singleOrNull returns it,
        // or null when nothing was posted.
        manager.cancelAll()
        service.onMessageReceived(RemoteMessage.Builder("x@fcm.googleapis.com").addData("articleId", "105")
            .addData("articleUrl", "./articles/CBMi105").addData("title", "颱風來襲").addData("body", "明天停班停課").build())
        return shadowOf(manager).allNotifications.singleOrNull()
    }

    @Test
    fun messageNotifiesAsTheSettingsSayAndItsTapOpensTheArticleOnTheMainScreen() {
        server = AppHost.startServer()
        AppHost.startFirebase()
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        val notification = receive(service)!!
        assertEquals("颱風來襲", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("明天停班停課", notification.extras.getString(Notification.EXTRA_TEXT))
        // With no preferences stored, the channel has no sound and vibrates. After the change
        // below, a new message gets a channel with sound and no vibration, so the channel is
        // looked up from each notification's own id.
        manager.getNotificationChannel(notification.channelId).let { assertNull(it.sound); assertTrue(it.shouldVibrate()) }
        prefs.edit().putBoolean("PREF_IS_ON_ALARM_SOUND", true).putBoolean("PREF_IS_ON_ALARM_VIBRATE", false).commit()
        manager.getNotificationChannel(receive(service)!!.channelId).let { assertNotNull(it.sound); assertFalse(it.shouldVibrate()) }

        val now = LocalTime.now()
        // A window from an hour before now to an hour after always contains now, even when it
        // wraps midnight. The times are formatted with NewsUtils.timeFormatter and saved with
        // commit, so they are written before the next message arrives.
        prefs.edit().putBoolean("PREF_IS_ALARM_BLOCKED_TIME", true)
            .putString("PREF_ALARM_BLOCKED_START_TIME", now.minusHours(1).format(NewsUtils.timeFormatter))
            .putString("PREF_ALARM_BLOCKED_END_TIME", now.plusHours(1).format(NewsUtils.timeFormatter)).commit()
        assertNull(receive(service))
        // Turning the block off alone would let the message through again. With PREF_IS_ON_ALARM
        // false it must still be dropped.
        prefs.edit().putBoolean("PREF_IS_ALARM_BLOCKED_TIME", false).putBoolean("PREF_IS_ON_ALARM", false).commit()
        assertNull(receive(service))

        // This is the first notification, received before any preference changed. Its shadowed
        // content intent keeps the intent it wraps.
        val tap = shadowOf(notification.contentIntent).savedIntent
        // The splash screen starts one screen and that screen starts MainActivity. Each follow
        // waits up to 7 s for the next start, and the cast fails if the last screen is not
        // MainActivity.
        val main = AppHost.follow(AppHost.follow(AppHost.launch(SplashActivity::class.java, tap))!!) as MainActivity
        assertEquals(105L, main.intent.getLongExtra("EXTRA_ARTICLE_ID", 0))
        // Drains every activity the main screen started and passes if any one is a VIEW of the
        // article URL.
        assertTrue(generateSequence { shadowOf(main).nextStartedActivity }.any {
            it.action == Intent.ACTION_VIEW && it.dataString == "https://news.google.com/articles/CBMi105"
        })
    }

    @Test
    fun blockedWindowRunsFromStartUntilEndAndMaySpanMidnight() {
        // Each case is "now start end" paired with whether now is blocked. Start is inside the
        // window and end is outside it, so with 09:00–17:00, 09:00 is blocked but 17:00 is not.
        // When start is after end the window wraps midnight, so 23:30 and 07:59 fall inside
        // 23:00–08:00 while 08:00 and 12:00 do not.
        val cases = listOf(
            "10:00 09:00 17:00" to true, "09:00 09:00 17:00" to true, "17:00 09:00 17:00" to false, "08:59 09:00 17:00" to false,
            "23:30 23:00 08:00" to true, "07:59 23:00 08:00" to true, "08:00 23:00 08:00" to false, "12:00 23:00 08:00" to false,
        )
        for ((times, blocked) in cases) {
            // The first three parsed times are destructured in order as now, start, end.
            val (now, start, end) = times.split(" ").map(LocalTime::parse)
            // The case string is the failure message, so a failing case reports its own times.
            assertEquals(times, blocked, MyFirebaseMessagingService.isInBlockedWindow(now, start, end))
        }
    }
}
