/*
 * Shows each non-null observed StringResource as a toast, using its literal text when present and
 * otherwise its resource id.
 */
package splash

import androidx.lifecycle.Observer
import com.news.base.ui.splash.SplashActivity
import app.ui.StringResource
import util.showToast

class ErrorMessageObserver<T>(val activity: SplashActivity) : Observer<T> {

    override fun onChanged(t: T) {
        t?.let {
            val errorMessage = t as StringResource
            errorMessage.text?.let {
                activity.showToast(message = it)
            } ?: activity.showToast(messageId = errorMessage.resId)
        }
    }
}
