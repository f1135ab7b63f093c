// Stand-in for Hilt's application-context module as ContextModule reads it: the application it holds.
package modules

import android.content.Context

class ApplicationHolder(@JvmField val application: Context?)
