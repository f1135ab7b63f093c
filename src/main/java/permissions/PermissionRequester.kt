package permissions

import android.content.Context

/**
 * What the next permission request starts from: the screen that asks and the permissions it asks
 * for.
 */
object PermissionRequester {
    var context: Context? = null
    var permissions: Array<String> = emptyArray()
}
