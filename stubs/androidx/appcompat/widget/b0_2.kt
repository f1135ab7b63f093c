// Stand-in for the R8-renamed asset-pack provider of the config store, built from the context and pack storage.
package androidx.appcompat.widget

import android.content.Context
import app.core.Provider
import app.oblanex.ConfigStore
import app.oblanex.PackStorage

class b0_2(context: Provider<Context>, packStorage: Provider<PackStorage>) : Provider<ConfigStore>
