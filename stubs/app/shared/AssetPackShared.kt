// Stand-ins for the asset-pack SDK's shared types: its task source, callback markers and three providers.
package app.shared

import android.content.Context
import app.core.Provider
import app.oblanex.ConfigStore
import app.oblanex.ListenerRegistry
import app.oblanex.PackService
import app.oblanex.PackServiceClient
import app.oblanex.StateManager
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.Executor

/** The source a remote task completes; the Play services task source does that work. */
class TaskSource : TaskCompletionSource<Any?>()

interface SharedCallback

interface SharedListener

class ServiceClientProvider(context: Provider<Context>, listenerRegistry: Provider<ListenerRegistry>) :
    Provider<PackServiceClient>

class StateBackedProvider(stateManager: Provider<StateManager>, configStore: Provider<ConfigStore>, serviceBound: Provider<*>) :
    Provider<Any?>

class StateManagerProvider(
    configStore: Provider<ConfigStore>,
    packService: Provider<PackService>,
    listenerRegistry: Provider<ListenerRegistry>,
    executor: Provider<Executor>,
) : Provider<StateManager>
