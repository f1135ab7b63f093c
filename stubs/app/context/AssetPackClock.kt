// Stand-ins for the asset-pack SDK's clock and its provider.
package app.context

import app.core.Provider

class Clock

object ClockProvider : Provider<Clock>
