package start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import com.news.base.ui.main.MainActivity
import com.news.base.ui.splash.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.NewsApiServer

/**
 * What the device does for the app under Robolectric: starts the stand-in news server and points the
 * app at it, creates the FirebaseApp that FirebaseInitProvider creates on a device, launches screens,
 * lets the main thread run until the app has done its work, and reads what a screen shows.
 */
object AppHost {

    fun startServer(dataJson: String = NewsApiServer.DATA_FILE.readText()): NewsApiServer {
        val server = NewsApiServer(dataJson).start()
        System.setProperty("news.api.baseUrl", server.url)
        return server
    }

    fun startFirebase() {
        FirebaseApp.clearInstancesForTest()
        // the topic store outlives an app; a new app must not write through the last one's context
        Class.forName("com.google.firebase.messaging.TopicsStore").getDeclaredMethod("clearCaches")
            .apply { isAccessible = true }.invoke(null)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
    }

    /** Runs the main looper until [done] holds or [timeoutMs] passes; background loads post back to it. */
    fun idleUntil(timeoutMs: Long = 5000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            if (System.currentTimeMillis() > end) return false
            Thread.sleep(20)
        }
    }

    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().get()

    /** Launches the activity [from] started last, waiting up to [timeoutMs] for it to start one. */
    fun follow(from: Activity, timeoutMs: Long = 7000): Activity? {
        var next: Intent? = null
        idleUntil(timeoutMs) { shadowOf(from).nextStartedActivity?.also { next = it } != null }
        val intent = next ?: return null
        @Suppress("UNCHECKED_CAST")
        return launch(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    /** The visible texts of a view tree in layout order, leaving out the rows of lists (see [rows]). */
    fun texts(view: View): List<String> = when {
        !view.isShown || view is RecyclerView -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    /** The visible lists of a view tree. */
    fun lists(view: View): List<RecyclerView> {
        if (!view.isShown) return emptyList()
        val own = if (view is RecyclerView && view.parent !is ViewPager2) listOf(view) else emptyList()
        return own + if (view is ViewGroup) (0 until view.childCount).flatMap { lists(view.getChildAt(it)) } else emptyList()
    }

    /** The rows a list shows, each as its visible texts joined. */
    fun rows(list: RecyclerView): List<String> =
        (0 until list.childCount).map { texts(list.getChildAt(it)).joinToString(" | ") }

    fun dialogTexts(): List<String> =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { texts(it) } ?: emptyList()

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** Starts the app from the launcher as a user does and returns the main screen, with the screens it starts by itself taken off the started list. */
    fun startMain(): MainActivity {
        startFirebase()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val main = follow(follow(launch(SplashActivity::class.java, launcher))!!) as MainActivity
        while (shadowOf(main).nextStartedActivity != null) continue
        return main
    }
}
