package binding

import android.view.View
import androidx.databinding.BindingAdapter

/**
 * Shows the view when visible is true and removes it from the layout otherwise.
 */
@BindingAdapter("visible")
fun setVisible(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}
