/*
 * Launches three screens under Robolectric through AppHost and checks what each sets up. The web
 * screen loads the URL from its intent data into its second WebView, which is the first child of
 * the content view. The preference host reports itself injected and keeps running. Once the local
 * news server and Firebase are started, the main screen starts the permission screen, which asks
 * only for POST_NOTIFICATIONS and finishes after a granted result.
 */
package com.news.base.util

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import app.preference.PreferenceHost
import com.news.base.ui.main.MainActivity
import com.news.base.util.chrometab.WebviewActivity
import com.news.base.util.permission.PermissionResultActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.NewsApiServer
import start.AppHost

@RunWith(RobolectricTestRunner::class)
class HostScreensTest {

    private var server: NewsApiServer? = null

    @After
    fun stop() {
        // The field is still null when the test fails before startServer, and the safe call then
        // skips closing.
        server?.close()
    }

    @Test
    fun webPageShowsItsUrlPreferenceHostIsInjectedAndPermissionScreenAsksThenCloses() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val url = "https://news.google.com/articles/CBMi105"
        val web = AppHost.launch(WebviewActivity::class.java, Intent(context, WebviewActivity::class.java).setData(Uri.parse(url)))
        assertTrue(web.injected)
        assertSame(web.binding.secondWebView, web.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
        assertEquals(url, shadowOf(web.binding.secondWebView).lastLoadedUrl)

        val host = AppHost.launch(PreferenceHost::class.java)
        assertTrue(host.injected)
        assertFalse(host.isFinishing)

        // startServer points the app at this server through the news.api.baseUrl system property,
        // so that property is set before MainActivity is launched.
        server = AppHost.startServer()
        AppHost.startFirebase()
        val main = AppHost.launch(MainActivity::class.java)
        // Drains the intents the main screen started until one names PermissionResultActivity.
        // first throws NoSuchElementException if nextStartedActivity gives null before such an
        // intent appears.
        val ask = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className == PermissionResultActivity::class.java.name }
        val permission = AppHost.launch(PermissionResultActivity::class.java, ask)
        val request = shadowOf(permission).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        assertFalse(permission.isFinishing)
        // Hands back a grant with the same request code and permissions that were requested; only
        // after this result does the screen finish.
        permission.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue(permission.isFinishing)
    }
}
