package app.ui

import android.app.Activity
import android.content.Intent
import android.provider.Settings

/**
 * Opens the system screen of this app's notification settings.
 */
fun Activity.goNotificationSetting() {
    val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
    startActivity(intent)
}
