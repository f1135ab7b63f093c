package mainscreen

import androidx.lifecycle.Observer
import app.ui.StringResource
import com.news.base.ui.main.MainActivity
import util.showToast

/**
 * Shows a message of the main screen as a short toast: its text, else its string resource.
 */
class EventsObserver(private val activity: MainActivity) : Observer<StringResource> {
    override fun onChanged(value: StringResource) {
        activity.showToast(value.text, value.resId)
    }
}
