// Stand-in for the asset-pack SDK's provider of its file store, chosen by index.
package app.wiring

import app.core.Provider
import app.oblanex.ConfigStore
import app.oblanex.FileStore

class IndexedProvider(configStore: Provider<ConfigStore>, index: Int) : Provider<FileStore>
