// Stand-in for the asset-pack SDK's provider of its extractor, chosen by index.
package app.binding

import app.core.Provider
import app.oblanex.ConfigStore
import app.oblanex.Extractor

class SelectorProvider(configStore: Provider<ConfigStore>, index: Int) : Provider<Extractor>
