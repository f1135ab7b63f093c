// Stand-in for the asset-pack SDK's provider of its network monitor.
package app.connectivity

import android.content.Context
import app.core.Provider
import app.network.NetworkMonitor

class NetworkMonitorProvider(context: Provider<Context>) : Provider<NetworkMonitor>
