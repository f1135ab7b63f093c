// Stand-in for the asset-pack SDK's provider of the config store, built from the context and pack storage.
package app.oblanex

import android.content.Context
import app.core.Provider

class ConfigStoreProvider(context: Provider<Context>, packStorage: Provider<PackStorage>) : Provider<ConfigStore>
