/*
 * Hands a submitted query, null included, to the activity's openSearch and ignores text changes.
 */
package mainscreen

import androidx.appcompat.widget.SearchView
import com.news.base.ui.main.MainActivity

/**
 * Searches the submitted query; typing alone starts nothing.
 */
class SearchQueryListener(private val activity: MainActivity) : SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String?): Boolean {
        activity.openSearch(query)
        // Returning true marks the submit as handled.
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean = true
}
