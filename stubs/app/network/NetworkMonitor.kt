// Stand-in for the asset-pack SDK's network monitor, which the session manager is given.
package app.network

class NetworkMonitor
