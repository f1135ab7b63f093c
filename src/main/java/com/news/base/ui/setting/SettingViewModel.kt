/*
 * Keeps the Firebase Cloud Messaging topic subscription matched to preferences: it subscribes to
 * the stored topic when the alarm flag is on or unset, and unsubscribes when the flag is off.
 */
package com.news.base.ui.setting

import androidx.lifecycle.ViewModel
import app.ui.AppPreferences
import com.google.firebase.messaging.FirebaseMessaging

class SettingViewModel(
    val preferences: AppPreferences,
) : ViewModel() {

    fun getFcmTopic(): String? = preferences.pref.getString("PREF_FCM_TOPIC", null)

    fun updateFcmSubscription() {
        val topic = getFcmTopic()
        // A missing or empty stored topic means no call is made.
        if (topic.isNullOrEmpty()) return
        when (preferences.pref.getBoolean("PREF_IS_ON_ALARM", true)) {
            true -> FirebaseMessaging.getInstance().subscribeToTopic(getFcmTopic()!!)

            false -> FirebaseMessaging.getInstance().unsubscribeFromTopic(getFcmTopic()!!)
        }
    }
}
