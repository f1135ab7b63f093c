// Stand-ins for the asset-pack SDK's clock and the module that provides it.
package app.context

import app.core.Provider

class Clock

object ApplicationContextModule : Provider<Clock>
