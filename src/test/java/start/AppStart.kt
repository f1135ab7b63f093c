package start

import android.app.Activity
import android.content.Intent
import com.news.base.ui.main.MainActivity
import com.news.base.ui.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start command (see README): runs the stand-in server, launches the launcher activity with the
 * real App, follows each started activity up to the main screen and prints what each screen shows.
 * Its name keeps it out of the test run; `-Dtest=AppStart` runs it.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        AppHost.startServer().use { server ->
            AppHost.startFirebase()
            println("== stand-in news server at ${server.url}")
            val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            var screen: Activity? = AppHost.launch(SplashActivity::class.java, launcher)
            while (screen != null) {
                AppHost.idleUntil(2000) { false }
                show(screen)
                if (screen is MainActivity) break
                screen = AppHost.follow(screen)
            }
        }
    }

    private fun show(screen: Activity) {
        println("== screen ${screen.javaClass.simpleName}: title \"${screen.title}\"")
        println("   shows: ${AppHost.texts(screen)}")
        AppHost.lists(screen.window.decorView).forEach { list -> AppHost.rows(list).forEach { println("   row: $it") } }
        AppHost.dialogTexts().takeIf { it.isNotEmpty() }?.let { println("   dialog: $it") }
        AppHost.toast()?.let { println("   toast: $it") }
    }
}
