/*
 * Robolectric tests for the settings screen and the preferences behind it. One test walks the
 * screen from the splash: it toggles the alarm and block switches, picks block times in a
 * TimePickerDialog and reopens the screen to see the stored state. Another reads stored times back
 * under several default locales, and a third drives SettingViewModel directly. Topic changes are
 * read from Firebase's topic_operation_queue, where S! entries appear while the alarm is on and U!
 * entries once it is off.
 */
package com.news.base.ui.setting

import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.ui.AppPreferences
import com.news.base.ui.main.MainActivity
import com.news.base.ui.splash.SplashActivity
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import server.NewsApiServer
import start.AppHost
import java.time.LocalTime
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {

    private var server: NewsApiServer? = null
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The default shared preferences file, where the screen stores its settings.
     */
    private val prefs = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
    /**
     * Splits the comma-separated queue and drops empty pieces, so a missing or empty queue yields
     * an empty list.
     */
    private fun topicOperations() = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE)
        .getString("topic_operation_queue", "")!!.split(",").filter { it.isNotEmpty() }

    @After
    fun stop() {
        server?.close()
    }

    /** Taps the settings icon on the main screen and returns the screen it opens. */
    private fun openSettings(main: MainActivity): SettingActivity {
        main.getBinding().settingsIcon.performClick()
        return AppHost.follow(main) as SettingActivity
    }

    /** Taps a time row, checks the picker's preset, picks [hour]:[minute] and returns the row's text. */
    private fun pick(row: View, preset: LocalTime, hour: Int, minute: Int): String {
        row.performClick()
        val dialog = ShadowDialog.getLatestDialog() as TimePickerDialog
        // The shadow reports the picker's initial hour and minute, which must match the stored or
        // default time.
        assertEquals(preset, LocalTime.of(shadowOf(dialog).hourOfDay, shadowOf(dialog).minute))
        // Setting the time and then pressing the positive button acts as a user pick. The row's
        // text is read after the dialog closes.
        dialog.updateTime(hour, minute)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.idleUntil { !dialog.isShowing }
        return AppHost.texts(row).single()
    }

    @Test
    @Config(qualifiers = "zh-rTW")
    fun settingsStoreEachChoiceAndShowThemOnReopening() {
        server = AppHost.startServer()
        AppHost.startFirebase()
        // Follows the splash to the splash ad screen, then to the main screen.
        val main = AppHost.follow(AppHost.follow(AppHost.launch(SplashActivity::class.java))!!) as MainActivity
        val settings = openSettings(main)
        val b = settings.binding
        // Defaults: alarm switch on, block switch off, alarm check box off, block check box on,
        // and the time rows hidden.
        assertEquals(listOf(true, false, false, true, View.GONE),
            listOf(b.alarmSwitch.isChecked, b.blockSwitch.isChecked, b.alarmCheckBox.isChecked, b.blockCheckBox.isChecked, b.alarmBlockLayout.visibility))

        b.alarmSwitch.performClick()
        // The alarm switch writes PREF_IS_ON_ALARM at once and queues a U! entry for the saved
        // topic. Switching it back queues an S! entry.
        assertEquals(false, prefs.getBoolean("PREF_IS_ON_ALARM", true))
        assertTrue(AppHost.idleUntil { topicOperations().last() == "U!brknews_tw" })
        b.alarmSwitch.performClick()
        assertTrue(AppHost.idleUntil { topicOperations().last() == "S!brknews_tw" })

        b.blockSwitch.performClick()
        assertEquals(View.VISIBLE, b.alarmBlockLayout.visibility)
        // The default block window runs from 23:00 to 08:00, and under zh-rTW the rows show each
        // pick as hh:mm with AM or PM.
        assertEquals("10:30 PM", pick(b.alarmStartLayout, LocalTime.of(23, 0), 22, 30))
        assertEquals("07:15 AM", pick(b.alarmEndLayout, LocalTime.of(8, 0), 7, 15))
        b.alarmCheckBox.performClick()
        b.blockCheckBox.performClick()
        // Each check box tap flips one stored flag: sound becomes true and vibrate becomes false,
        // while the blocked time flag stays on.
        assertEquals(listOf(true, true, false), listOf("PREF_IS_ALARM_BLOCKED_TIME", "PREF_IS_ON_ALARM_SOUND", "PREF_IS_ON_ALARM_VIBRATE").map { prefs.getBoolean(it, false) })
        // Turning block off hides the time rows. It is turned back on before leaving, so the
        // reopened screen shows it on.
        b.blockSwitch.performClick()
        assertEquals(View.GONE, b.alarmBlockLayout.visibility)
        b.blockSwitch.performClick()
        b.backButton.performClick()
        assertTrue(settings.isFinishing)

        val again = openSettings(main)
        assertEquals(listOf(true, true, true, false), again.binding.run { listOf(alarmSwitch, blockSwitch, alarmCheckBox, blockCheckBox) }.map { it.isChecked })
        assertEquals(View.VISIBLE, again.binding.alarmBlockLayout.visibility)
        assertEquals(listOf("10:30 PM", "07:15 AM"), AppHost.texts(again.binding.alarmBlockLayout))
        // The picker now presets to the stored end time rather than the default.
        assertEquals("07:15 AM", pick(again.binding.alarmEndLayout, LocalTime.of(7, 15), 7, 15))
    }

    @Test
    fun storedTimesReadBackInAnyLocale() {
        val preferences = AppPreferences(context, Moshi.Builder().add(KotlinJsonAdapterFactory()).build())
        // the form the screen stores under any locale (see the job test, run under zh-TW)
        prefs.edit().putString("PREF_ALARM_BLOCKED_END_TIME", "09:05 PM").commit()
        // The default locale is global to the JVM, so it is restored in finally for later tests.
        val saved = Locale.getDefault()
        try {
            for (locale in listOf(Locale.TAIWAN, Locale.KOREA, Locale("ar"), Locale.US)) {
                Locale.setDefault(locale)
                // No start time was stored, so it falls back to 23:00 in every locale.
                assertEquals(LocalTime.of(21, 5), preferences.getAlarmBlockedEnd())
                assertEquals(LocalTime.of(23, 0), preferences.getAlarmBlockedStart())
            }
        } finally {
            Locale.setDefault(saved)
        }
    }

    @Test
    fun subscriptionFollowsTheAlarmSettingAndNeedsATopic() {
        AppHost.startFirebase()
        // The first call runs with no topic saved and queues nothing. The next two queue S!news_a
        // and then, with the alarm off, U!news_b.
        val model = SettingViewModel(AppPreferences(context, Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
        model.updateFcmSubscription()
        prefs.edit().putString("PREF_FCM_TOPIC", "news_a").commit()
        model.updateFcmSubscription()
        prefs.edit().putString("PREF_FCM_TOPIC", "news_b").putBoolean("PREF_IS_ON_ALARM", false).commit()
        model.updateFcmSubscription()
        AppHost.idleUntil { topicOperations().size == 2 }
        assertEquals(listOf("S!news_a", "U!news_b"), topicOperations())
    }
}
