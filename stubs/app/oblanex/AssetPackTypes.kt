// Stand-ins for the asset-pack SDK's internal parts that AssetPackComponent and DiagnosticsInfoSupplier name as types only.
package app.oblanex

class AssetPackModule
class ListenerRegistry
class PackStorage
class ConfigStore
class StateManager
class TaskQueue
class Verifier
class FileStore
class Extractor
class DownloadStarter
class Notifier
class TaskFactory
class Dispatcher
class ProgressReporter
class SessionManager

class AssetPackStore
class AssetPackWorker
class AssetPackSessions

class AssetPackCoordinator(
    store: AssetPackStore,
    signals: Lazy<Any?>,
    worker: AssetPackWorker,
    network: Lazy<Any?>,
    sessions: AssetPackSessions,
)
