/*
 * When app info arrives, this subscribes to its FCM topic unless alarms are off. It then opens the
 * ad splash screen and closes this one.
 */
package splash

import android.content.Intent
import androidx.lifecycle.Observer
import com.google.firebase.messaging.FirebaseMessaging
import com.news.base.network.pojo.AppDTO
import com.news.base.ui.splash.SplashActivity
import com.news.base.ui.splash.SplashAdActivity

class NavigationObserver<T>(private val activity: SplashActivity) : Observer<T> {

    override fun onChanged(t: T) {
        t?.let {
            val appDto = t as AppDTO
            with(activity) {
                // A missing alarm preference counts as on, so installs that have never changed it
                // subscribe by default.
                if (
                    viewModel
                        .preferences
                        .pref
                        .getBoolean("PREF_IS_ON_ALARM", true)
                ) {
                    // user has not disabled alarm, so subscribe them to app's Topic
                    FirebaseMessaging
                        .getInstance()
                        .subscribeToTopic(appDto.fcmTopic)
                }

                // The article id and URL are forwarded from the saved state, and either may be
                // null when absent.
                val intent = Intent(this, SplashAdActivity::class.java).apply {
                    putExtra("EXTRA_ARTICLE_ID", viewModel.savedStateHandle.get<Long>("EXTRA_ARTICLE_ID"))
                    putExtra("EXTRA_ARTICLE_URL", viewModel.savedStateHandle.get<String>("EXTRA_ARTICLE_URL"))
                }
                startActivity(intent)
                // Finishing removes the splash screen from the back stack.
                activity.finish()
            }
        }
    }
}
