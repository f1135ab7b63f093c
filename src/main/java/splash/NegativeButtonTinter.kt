package splash

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Color
import com.news.base.ui.splash.SplashActivity
import common.isDarkMode

/**
 * Custom listener to manually change the color of the negative button of an AlertDialog.
 * @param dialog AlertDialog to be affected.
 * @param activity Parent activity.
 */
class NegativeButtonTinter(private val dialog: AlertDialog, private val activity: SplashActivity)
    : DialogInterface.OnShowListener {

    /**
     * The negative button exists only after the dialog is shown, so tinting happens here; the
     * stored dialog is used, not the argument.
     */
    override fun onShow(dialog: DialogInterface?) {
        val textColor = if (activity.isDarkMode()) Color.WHITE else Color.BLACK
        // Throws IllegalArgumentException if the dialog has no negative button.
        val negativeButton = requireNotNull(this.dialog.getButton(AlertDialog.BUTTON_NEGATIVE)) {
            "The dialog has no negative button or has not been shown yet."
        }
        negativeButton.setTextColor(textColor)
    }
}
