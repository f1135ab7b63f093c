/*
 * Builds the asset pack object graph in the constructor and exposes each dependency as a Provider
 * field; each provider is wrapped in a DoubleCheck unless it already is one. Providers are created
 * in dependency order, and each receives the provider fields it needs rather than built instances.
 * The pack service and the task queue sit on a cycle: the pack service needs the progress
 * reporter, which needs the task queue, which needs the task factory, the state manager and the
 * pack service itself. So both start as empty DelegateProviders, are handed to their consumers,
 * and get their real providers only after those consumers exist.
 */
package app.oblanex;

import android.content.Context;

import app.binding.SelectorProvider;
import app.common.StatelessProvider;
import app.config.PackageNameProvider;
import app.connectivity.NetworkMonitorProvider;
import app.context.ClockProvider;
import app.context.Clock;
import app.core.DelegateProvider;
import app.core.DoubleCheck;
import app.core.Provider;
import app.download.DownloadStarterProvider;
import app.inject.SwitchingProvider;
import app.network.NetworkMonitor;
import app.runtime.SessionServiceProvider;
import app.shared.ServiceClientProvider;
import app.shared.StateBackedProvider;
import app.shared.StateManagerProvider;
import app.wiring.IndexedProvider;

import java.util.concurrent.Executor;

public final class AssetPackComponent
{
	/**
	 * Kept as given; the context provider is built from it and every other provider derives from
	 * that context directly or indirectly.
	 */
	public final AssetPackModule module;
	public Provider<Executor> executor;

	public Provider<String> packName;
	public Provider<ListenerRegistry> listenerRegistry;
	public Provider<Context> context;
	public Provider<PackServiceClient> packServiceClient;
	public Provider<PackStorage> packStorage;
	public Provider<ConfigStore> configStore;
	public Provider<PackService> packService;
	public Provider<StateManager> stateManager;
	public Provider<TaskQueue> taskQueue;
	public Provider<Verifier> verifier;
	public Provider<FileStore> fileStore;
	public Provider<Extractor> extractor;
	public Provider<DownloadStarter> downloadStarter;
	public Provider<Clock> clock;
	public Provider<Notifier> notifier;
	public Provider<TaskFactory> taskFactory;
	public Provider<Dispatcher> dispatcher;
	public Provider<NetworkMonitor> networkMonitor;
	public Provider<ProgressReporter> progressReporter;
	public Provider<SessionManager> sessionManager;

	public AssetPackComponent(AssetPackModule module)
	{
		this.module = module;

		// The same ContextProvider is stored in the field and kept in a typed local; later
		// providers read it through the field.
		ContextProvider contextProvider = (ContextProvider) (this.context = new ContextProvider(module));
		// Pack storage is built first because the config store below takes it as an input.
		Provider packStorageProvider = new SwitchingProvider(contextProvider, 8);
		if (!(packStorageProvider instanceof DoubleCheck))
		{
			packStorageProvider = new DoubleCheck<>(packStorageProvider);
		}
		this.packStorage = packStorageProvider;

		// Receives the already wrapped pack storage provider, so both share one wrapper.
		Provider configStoreProvider = new ConfigStoreProvider(this.context, packStorageProvider);
		this.configStore = !(configStoreProvider instanceof DoubleCheck) ? new DoubleCheck<>(configStoreProvider) : configStoreProvider;

		// Shared INSTANCE providers go through the same wrapping check as newly built ones, so the
		// field always holds a DoubleCheck.
		Provider listenerRegistryProvider = ListenerRegistryProvider.INSTANCE;
		if (!(listenerRegistryProvider instanceof DoubleCheck))
		{
			listenerRegistryProvider = new DoubleCheck<>(listenerRegistryProvider);
		}
		this.listenerRegistry = listenerRegistryProvider;

		Provider packServiceClientProvider = new ServiceClientProvider(this.context, listenerRegistryProvider);
		this.packServiceClient = !(packServiceClientProvider instanceof DoubleCheck) ? new DoubleCheck<>(packServiceClientProvider) : packServiceClientProvider;

		Provider packNameProvider = new PackageNameProvider(this.context);
		this.packName = !(packNameProvider instanceof DoubleCheck) ? new DoubleCheck<>(packNameProvider) : packNameProvider;

		// Completed further below, the pack service depends on providers that depend on it.
		this.packService = new DelegateProvider<>();

		Provider executorProvider = ExecutorProvider.INSTANCE;
		if (!(executorProvider instanceof DoubleCheck))
		{
			executorProvider = new DoubleCheck<>(executorProvider);
		}
		this.executor = executorProvider;

		// Receives the pack service delegate while it is still empty; it is filled once the
		// progress reporter exists.
		Provider stateManagerProvider = new StateManagerProvider(this.configStore, this.packService, this.listenerRegistry, executorProvider);
		this.stateManager = !(stateManagerProvider instanceof DoubleCheck) ? new DoubleCheck<>(stateManagerProvider) : stateManagerProvider;

		// Completed further below, like the pack service.
		DelegateProvider taskQueueDelegate = (DelegateProvider) (this.taskQueue = new DelegateProvider<>());
		// Same situation as the state manager: the task queue delegate is handed over here and
		// filled only after the task factory is built.
		Provider verifierProvider = new VerifierProvider(this.configStore, this.packService, taskQueueDelegate, this.listenerRegistry);
		this.verifier = !(verifierProvider instanceof DoubleCheck) ? new DoubleCheck<>(verifierProvider) : verifierProvider;

		Provider fileStoreProvider = new IndexedProvider(this.configStore, 10);
		this.fileStore = !(fileStoreProvider instanceof DoubleCheck) ? new DoubleCheck<>(fileStoreProvider) : fileStoreProvider;

		Provider extractorProvider = new SelectorProvider(this.configStore, 7);
		this.extractor = !(extractorProvider instanceof DoubleCheck) ? new DoubleCheck<>(extractorProvider) : extractorProvider;

		Provider downloadStarterProvider = new DownloadStarterProvider(this.configStore, this.packService, this.stateManager, this.executor, this.listenerRegistry);
		this.downloadStarter = !(downloadStarterProvider instanceof DoubleCheck) ? new DoubleCheck<>(downloadStarterProvider) : downloadStarterProvider;

		Provider clockProvider = ClockProvider.INSTANCE;
		if (!(clockProvider instanceof DoubleCheck))
		{
			clockProvider = new DoubleCheck<>(clockProvider);
		}
		this.clock = clockProvider;

		Provider notifierProvider = new NotifierProvider(this.configStore, this.packService, clockProvider);
		this.notifier = !(notifierProvider instanceof DoubleCheck) ? new DoubleCheck<>(notifierProvider) : notifierProvider;

		// The service-bound and state-backed providers are kept only in locals; their sole
		// consumer is the task factory below.
		Provider serviceBoundProvider = new ServiceBoundProvider(this.packService);
		Provider serviceBound = !(serviceBoundProvider instanceof DoubleCheck) ? new DoubleCheck<>(serviceBoundProvider) : serviceBoundProvider;
		StateBackedProvider stateBackedProvider = new StateBackedProvider(this.stateManager, this.configStore, serviceBound);
		Provider stateBacked = (Object) stateBackedProvider instanceof DoubleCheck ? stateBackedProvider : new DoubleCheck<>(stateBackedProvider);

		// MultiProvider is used twice: here with trailing argument 0 for the task factory, and for
		// the session manager with 1.
		Provider taskFactoryProvider = new MultiProvider(this.stateManager, this.packService, this.verifier, this.fileStore, this.extractor, this.downloadStarter, this.notifier, stateBacked, 0);
		this.taskFactory = !(taskFactoryProvider instanceof DoubleCheck) ? new DoubleCheck<>(taskFactoryProvider) : taskFactoryProvider;

		Provider dispatcherProvider = DispatcherProvider.INSTANCE;
		this.dispatcher = !(dispatcherProvider instanceof DoubleCheck) ? new DoubleCheck<>(dispatcherProvider) : dispatcherProvider;

		StatelessProvider statelessProvider = StatelessProviders.DEFAULT;
		// Like the service-bound provider, this wrapped provider is never stored in a field and
		// only feeds the task queue.
		Provider stateless = (Object) statelessProvider instanceof DoubleCheck ? statelessProvider : new DoubleCheck<>(statelessProvider);
		// Takes the pack service delegate, which is still empty at this point; the task factory it
		// receives was built from that delegate as well.
		Provider taskQueueProvider = new TaskQueueProvider(this.context, this.stateManager, this.taskFactory, this.packService, this.listenerRegistry, this.dispatcher, this.clock, this.executor, stateless);
		if (!(taskQueueProvider instanceof DoubleCheck))
		{
			taskQueueProvider = new DoubleCheck<>(taskQueueProvider);
		}
		DelegateProvider taskQueueDelegateProvider = (DelegateProvider) this.taskQueue;
		// A delegate may be assigned only once; a second assignment throws IllegalStateException,
		// so this block must run exactly once per component.
		if (taskQueueDelegateProvider.delegate != null)
		{
			throw new IllegalStateException();
		}
		taskQueueDelegateProvider.delegate = taskQueueProvider;

		// Built only after the task queue delegate has been filled, so the field it receives
		// already points at the real task queue provider.
		Provider progressReporterProvider = new ProgressReporterProvider(this.packName, this.taskQueue, this.listenerRegistry, this.context, this.packStorage, this.executor);
		if (!(progressReporterProvider instanceof DoubleCheck))
		{
			progressReporterProvider = new DoubleCheck<>(progressReporterProvider);
		}
		this.progressReporter = progressReporterProvider;

		// Closes the cycle: the pack service depends on the progress reporter, which depends on
		// the task queue built above.
		Provider packServiceProvider = new PackServiceProvider(this.context, this.packServiceClient, progressReporterProvider);
		if (!(packServiceProvider instanceof DoubleCheck))
		{
			packServiceProvider = new DoubleCheck<>(packServiceProvider);
		}
		DelegateProvider packServiceDelegate = (DelegateProvider) this.packService;
		// Same single-assignment check as for the task queue; this fills the delegate that the
		// state manager, verifier, download starter, notifier, task factory and task queue already
		// hold.
		if (packServiceDelegate.delegate != null)
		{
			throw new IllegalStateException();
		}
		packServiceDelegate.delegate = packServiceProvider;

		// The network monitor has a single consumer, the session manager.
		NetworkMonitorProvider networkMonitorProvider = new NetworkMonitorProvider(this.context);
		Provider networkMonitorSource;
		if ((Object) networkMonitorProvider instanceof DoubleCheck)
		{
			networkMonitorSource = networkMonitorProvider;
		} else
		{
			networkMonitorSource = new DoubleCheck<>(networkMonitorProvider);
		}
		this.networkMonitor = networkMonitorSource;

		// Built last because it takes both the pack service and the task queue, whose delegates
		// are now filled.
		Provider sessionManagerProvider =
			new MultiProvider(this.configStore, this.packService, this.taskQueue, networkMonitorSource, this.stateManager, this.listenerRegistry, this.dispatcher, this.executor, 1);
		if (!(sessionManagerProvider instanceof DoubleCheck))
		{
			sessionManagerProvider = new DoubleCheck<>(sessionManagerProvider);
		}
		this.sessionManager = sessionManagerProvider;

		if ((Object) new SessionServiceProvider(sessionManagerProvider, this.context) instanceof DoubleCheck)
		{
		}
	}

}
