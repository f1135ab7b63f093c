// Stand-ins for the asset-pack SDK's providers that AssetPackComponent wires together.
package app.oblanex

import android.content.Context
import app.common.StatelessProvider
import app.context.Clock
import app.core.Provider
import java.util.concurrent.Executor

/**
 * This and every provider below that takes arguments drops them unkept, while the SDK's providers
 * build their value from what they are given.
 */
class ContextProvider(module: AssetPackModule) : Provider<Context>

object ListenerRegistryProvider : Provider<ListenerRegistry>

object ExecutorProvider : Provider<Executor>

object DispatcherProvider : Provider<Dispatcher>

object StatelessProviders {
    @JvmField
    val DEFAULT = StatelessProvider()
}

class VerifierProvider(
    configStore: Provider<ConfigStore>,
    packService: Provider<PackService>,
    taskQueue: Provider<TaskQueue>,
    listenerRegistry: Provider<ListenerRegistry>,
) : Provider<Verifier>

class NotifierProvider(configStore: Provider<ConfigStore>, packService: Provider<PackService>, clock: Provider<Clock>) :
    Provider<Notifier>

class ServiceBoundProvider(packService: Provider<PackService>) : Provider<Any?>

/** One class for two providers, told apart by the trailing index: 0 the task factory, 1 the session manager. */
class MultiProvider(
    first: Provider<*>,
    second: Provider<*>,
    third: Provider<*>,
    fourth: Provider<*>,
    fifth: Provider<*>,
    sixth: Provider<*>,
    seventh: Provider<*>,
    eighth: Provider<*>,
    index: Int,
) : Provider<Any?>

class TaskQueueProvider(
    context: Provider<Context>,
    stateManager: Provider<StateManager>,
    taskFactory: Provider<TaskFactory>,
    packService: Provider<PackService>,
    listenerRegistry: Provider<ListenerRegistry>,
    dispatcher: Provider<Dispatcher>,
    clock: Provider<Clock>,
    executor: Provider<Executor>,
    stateless: Provider<*>,
) : Provider<TaskQueue>

class ProgressReporterProvider(
    packName: Provider<String>,
    taskQueue: Provider<TaskQueue>,
    listenerRegistry: Provider<ListenerRegistry>,
    context: Provider<Context>,
    packStorage: Provider<PackStorage>,
    executor: Provider<Executor>,
) : Provider<ProgressReporter>

class PackServiceProvider(
    context: Provider<Context>,
    packServiceClient: Provider<PackServiceClient>,
    progressReporter: Provider<ProgressReporter>,
) : Provider<PackService>
