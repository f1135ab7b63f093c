/*
 * Holds the last back-press time, 0 at start, and one long back-press toast built on first access.
 */
package app.ui

import android.content.Context
import android.widget.Toast
import com.taiwan.brknews.R

class ExitToastHelper(
    private val context: Context
) {
    var lastPressedTime = 0L

    val toast by lazy {
        Toast.makeText(
            context,
            context.resources.getString(R.string.toast_back),
            Toast.LENGTH_LONG
        )
    }
}
