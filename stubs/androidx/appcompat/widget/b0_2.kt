// Stand-in for the asset-pack SDK's provider of the config store, built from the context and pack storage.
package androidx.appcompat.widget

import android.content.Context
import app.core.Provider
import app.oblanex.ConfigStore
import app.oblanex.PackStorage

class ConfigStoreProvider(context: Provider<Context>, packStorage: Provider<PackStorage>) : Provider<ConfigStore>
