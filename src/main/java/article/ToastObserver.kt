/*
 * Shows a long toast for each non-null event, casting the value to StringResource.
 */
package article

import android.widget.Toast
import androidx.lifecycle.Observer
import app.ui.StringResource

class ToastObserver(private val fragment: ArticleFragment): Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (value != null) {
            with(value as StringResource) {
                Toast.makeText(
                    fragment.context,
                    text ?: run {
                        resId
                            ?.let { fragment.getString(it.toInt()) }
                            .orEmpty()
                    }, Toast.LENGTH_LONG
                ).show()
            }
        }
    }
}
