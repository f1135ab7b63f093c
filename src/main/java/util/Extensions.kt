package util

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import app.network.result.ErrorCode
import app.network.result.ResourceState
import app.ui.StringResource
import com.taiwan.brknews.R

/**
 * Shows the text, else the string resource, as a short toast; nothing when both are null.
 */
fun Context.showToast(message: String? = null, @StringRes messageId: Int? = null) {
    val text = message ?: messageId?.let { getString(it) } ?: return
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}

/**
 * A lost connection or an error without a message reads as the network error.
 */
fun ResourceState.Error.toStringResource(): StringResource =
    if (cause == ErrorCode.NETWORK_CONNECTION || message.isBlank()) StringResource(R.string.network_error)
    else StringResource(text = message)
