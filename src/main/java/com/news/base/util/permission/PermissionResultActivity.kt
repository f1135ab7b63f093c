package com.news.base.util.permission

import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

/**
 * A see-through screen that asks for the permissions in "EXTRA_PERMISSIONS" and closes with the
 * answer. When one is refused, "EXTRA_PERMISSION_ALERT_MESSAGE", if given, is shown.
 */
class PermissionResultActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated screen is still waiting for the answer to the first request.
        if (savedInstanceState != null) return
        val permissions = intent.getStringArrayExtra(EXTRA_PERMISSIONS)
        if (permissions.isNullOrEmpty()) {
            finish()
        } else {
            ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val message = intent.getStringExtra(EXTRA_PERMISSION_ALERT_MESSAGE)
        if (message != null && grantResults.any { it != PackageManager.PERMISSION_GRANTED }) {
            Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show()
        }
        finish()
    }

    companion object {
        const val EXTRA_PERMISSIONS = "EXTRA_PERMISSIONS"
        const val EXTRA_PERMISSION_ALERT_MESSAGE = "EXTRA_PERMISSION_ALERT_MESSAGE"
        private const val REQUEST_CODE = 1
    }
}
