// Stand-in for the asset-pack SDK's provider of its download starter.
package app.download

import app.core.Provider
import app.oblanex.ConfigStore
import app.oblanex.DownloadStarter
import app.oblanex.ListenerRegistry
import app.oblanex.PackService
import app.oblanex.StateManager
import java.util.concurrent.Executor

/**
 * The SDK's provider builds from these; here they're dropped.
 */
class DownloadStarterProvider(
    configStore: Provider<ConfigStore>,
    packService: Provider<PackService>,
    stateManager: Provider<StateManager>,
    executor: Provider<Executor>,
    listenerRegistry: Provider<ListenerRegistry>,
) : Provider<DownloadStarter>
