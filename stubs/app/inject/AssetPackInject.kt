// Stand-ins for the asset-pack SDK's pack-storage provider and its item consumer interface.
package app.inject

import android.content.Context
import app.core.Provider
import app.oblanex.PackStorage

class SwitchingProvider(context: Provider<Context>, id: Int) : Provider<PackStorage>

interface ItemConsumer {
    fun accept(item: Any?)
}
