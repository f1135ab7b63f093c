/*
 * Thin wrappers on Context and ResourceState.Error that pass their argument by name to the util
 * toast and string-resource helpers.
 */
package app.ext

import android.content.Context
import androidx.annotation.StringRes
import app.network.result.ResourceState
import app.ui.StringResource
import util.showToast
import util.toStringResource

fun Context.showShortToast(text: String) = showToast(message = text)

fun Context.showShortToast(@StringRes resId: Int?) = showToast(messageId = resId)

fun ResourceState.Error.toErrorMessage(): StringResource = toStringResource()
