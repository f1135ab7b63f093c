package searchscreen

import androidx.lifecycle.Observer
import app.ui.StringResource
import com.news.base.ui.search.SearchActivity
import util.showToast

/**
 * Shows a message of the search screen as a short toast: its text, else its string resource.
 */
class ErrorObserver(private val activity: SearchActivity) : Observer<StringResource?> {
    override fun onChanged(value: StringResource?) {
        if (value != null) {
            activity.showToast(value.text, value.resId)
        }
    }
}
