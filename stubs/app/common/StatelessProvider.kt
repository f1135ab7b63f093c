// Stand-in for the asset-pack SDK's provider that holds no state.
package app.common

import app.core.Provider

class StatelessProvider : Provider<Any?>
