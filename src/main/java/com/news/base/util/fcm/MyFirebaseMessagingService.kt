package com.news.base.util.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.ui.AppPreferences
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.news.base.ui.splash.SplashActivity
import com.taiwan.brknews.R
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import java.time.LocalTime

/**
 * Turns a pushed message into a notification that follows the alarm settings. Tapping it opens the
 * splash screen with the message's article id and URL, which are passed on to the main screen.
 */
class MyFirebaseMessagingService : FirebaseMessagingService(), GeneratedComponentManager<Any> {
    lateinit var prefs: AppPreferences

    private val componentManager by lazy { ServiceComponentManager(this) }
    private var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        // Injected before the service's own set-up, as Hilt orders it.
        if (!injected) {
            injected = true
            (generatedComponent() as MyFirebaseMessagingServiceInjector).inject(this)
        }
        super.onCreate()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // Alarms count as on until the user turns them off.
        if (!prefs.pref.getBoolean("PREF_IS_ON_ALARM", true)) return
        if (prefs.pref.getBoolean("PREF_IS_ALARM_BLOCKED_TIME", false) &&
            isInBlockedWindow(LocalTime.now(), prefs.getAlarmBlockedStart(), prefs.getAlarmBlockedEnd())
        ) return

        val data = message.data
        val intent = Intent(this, SplashActivity::class.java)
        data[KEY_ARTICLE_ID]?.toLongOrNull()?.let { intent.putExtra("EXTRA_ARTICLE_ID", it) }
        data[KEY_ARTICLE_URL]?.let { intent.putExtra("EXTRA_ARTICLE_URL", it) }
        // The id doubles as the request code, so each notification keeps its own extras.
        val notificationId = System.currentTimeMillis().toInt()
        val pendingIntent = PendingIntent.getActivity(
            this, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(this, createChannel(prefs.isAlarmSoundOn(), prefs.isAlarmVibrateOn()))
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(message.notification?.title ?: data[KEY_TITLE] ?: getString(R.string.app_name))
            .setContentText(message.notification?.body ?: data[KEY_BODY])
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()
        NotificationManagerCompat.from(this).notify(notificationId, notification)
    }

    /**
     * Sound and vibration belong to the channel from Android 8 on, so each combination of the two
     * settings has a channel of its own.
     */
    private fun createChannel(sound: Boolean, vibrate: Boolean): String {
        val channelId = "news" + (if (sound) "_sound" else "") + (if (vibrate) "_vibrate" else "")
        val channel = NotificationChannel(channelId, getString(R.string.notification_channel), NotificationManager.IMPORTANCE_DEFAULT)
        if (!sound) channel.setSound(null, null)
        channel.enableVibration(vibrate)
        NotificationManagerCompat.from(this).createNotificationChannel(channel)
        return channelId
    }

    companion object {
        const val KEY_TITLE = "title"
        const val KEY_BODY = "body"
        const val KEY_ARTICLE_ID = "articleId"
        /** The article's link as the API gives it; the main screen turns it into a Google News URL. */
        const val KEY_ARTICLE_URL = "articleUrl"

        /**
         * True when now lies in [start, end). A start after the end makes the window span midnight.
         */
        fun isInBlockedWindow(now: LocalTime, start: LocalTime, end: LocalTime): Boolean =
            if (start <= end) now >= start && now < end else now >= start || now < end
    }
}
