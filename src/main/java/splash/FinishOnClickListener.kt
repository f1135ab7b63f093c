package splash

import android.content.DialogInterface
import com.news.base.ui.splash.SplashActivity

/**
 * Just a custom listener to finish the activity on click.
 * @param activity Parent activity.
 */
class FinishOnClickListener(private val activity: SplashActivity)
    : DialogInterface.OnClickListener {

    /**
     * Finishes the activity whichever button was clicked.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.finish()
    }
}
