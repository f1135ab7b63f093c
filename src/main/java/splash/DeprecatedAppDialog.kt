/*
 * Shows a non-cancelable dialog when an observed package name arrives. The message is an HTML
 * string resource formatted with that name and placed in a TextView whose links can be tapped. The
 * only button finishes the splash activity, and a show listener tints that button once the dialog
 * is on screen.
 */
package splash

import android.app.AlertDialog
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.widget.TextView
import androidx.lifecycle.Observer
import com.news.base.ui.splash.SplashActivity
import com.taiwan.brknews.R

/**
 * Self-described class. It emerges when the app is deprecated.
 * @param activity Parent activity.
 */
class DeprecatedAppDialog<T>(private val activity: SplashActivity) : Observer<T> {
    override fun onChanged(t: T) {
        // Null values are ignored, and any other value must be a String package name for the cast
        // to succeed.
        t?.let {
            val packageName = t as String
            showDeprecatedAppDialog(packageName)
        }
    }

    private fun showDeprecatedAppDialog(packageName: String) {
        val dialogBuilder = AlertDialog.Builder(activity).apply {
            setTitle(null)
            setMessage(null)
            setIcon(null)
            // Back press and outside taps cannot dismiss it, so the user can leave only through
            // the button that finishes the activity.
            setCancelable(false)
            setIcon(0)

            // The message is HTML and may contain clickable links
            val textView = TextView(activity).apply {
                setPadding(30, 30, 30, 30)
                val message: Spanned =
                    resources
                        .getString(R.string.deprecated_app, packageName)
                        .run {
                            // The two-argument form needs API 24 (N); older devices fall back to
                            // the one-argument call.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                                Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
                            else
                                Html.fromHtml(this)
                        }
                text = message
                textSize = 16.0f
                gravity = Gravity.CENTER
                // Without this movement method, links in the HTML message would not respond to
                // taps.
                movementMethod = LinkMovementMethod.getInstance()
            }
            setView(textView)
            setNegativeButton(R.string.setting_end, FinishOnClickListener(activity))
        }
        val alertDialog = dialogBuilder.create()
        // The negative button exists only once the dialog is shown, which is why tinting is done
        // in the show listener.
        alertDialog.setOnShowListener(
            NegativeButtonTinter(
                dialog = alertDialog,
                activity = activity
            )
        )
        alertDialog.show()
    }
}
