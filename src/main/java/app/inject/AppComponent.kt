/*
 * Builds and hands out the app's object graph. An app-wide component holds lazily created
 * singletons (Moshi, preferences, helpers, the OkHttp and Retrofit stack, the API service), and
 * nested components for services, retained activity scope, activities, fragments and view models
 * draw on them. Each singleton field wraps a SwitchingProvider in DoubleCheck, so the first get()
 * runs the matching branch of a when on an integer id and later calls return the cached object.
 * Branches call get() on other fields, so asking for the API service builds Retrofit, the client,
 * its interceptors, cache, cache directory, base URL and Moshi in dependency order. Builders must
 * receive their one input before build().
 */
package app.inject

import android.app.Activity
import android.app.ActivityManager
import android.app.Service
import android.content.Context
import android.content.pm.ApplicationInfo
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.api.ApiService
import article.ArticleFragment
import article.ArticleRepository
import app.articledetail.ArticleDetailRepository
import app.common.ViewModelComponentToken
import app.di.NetworkModule
import app.fortune.FortuneFragment
import app.fortune.FortuneRepository
import app.fortunemain.FortuneMainRepository
import app.interceptor.RequestInterceptor
import app.module.AppModule
import app.network.ConnectivityInterceptor
import app.preference.PreferenceHost
import searchscreen.SearchRepository
import app.shared.ActivityBuilderToken
import splash.AppInfoRepository
import app.splashad.SplashAdHelper
import app.ui.AppPreferences
import app.ui.ExitToastHelper
import app.ui.InAppReviewHelper
import app.ui.LocalDateTimeAdapter
import app.ui.main.MainRemoteSource
import com.news.base.App
import com.news.base.ui.article.ArticleViewModel
import com.news.base.ui.article.detail.ArticleDetailActivity
import com.news.base.ui.article.detail.ArticleDetailViewModel
import com.news.base.ui.fortune.FortuneMainActivity
import com.news.base.ui.fortune.FortuneMainViewModel
import com.news.base.ui.fortune.fragment.FortuneViewModel
import com.news.base.ui.main.MainActivity
import com.news.base.ui.main.MainViewModel
import com.news.base.ui.search.SearchActivity
import com.news.base.ui.search.SearchViewModel
import com.news.base.ui.setting.SettingActivity
import com.news.base.ui.setting.SettingViewModel
import com.news.base.ui.splash.SplashActivity
import com.news.base.ui.splash.SplashAdActivity
import com.news.base.ui.splash.SplashAdViewModel
import com.news.base.ui.splash.SplashViewModel
import com.news.base.util.chrometab.WebviewActivity
import com.news.base.util.fcm.MyFirebaseMessagingService
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.hilt.android.ActivityRetainedLifecycle
import app.inject.ActivityComponentBuilder
import app.inject.ActivityRetainedComponentBuilder
import app.inject.FragmentComponentBuilder
import app.inject.ServiceComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DoubleCheck
import java.io.File
import java.time.LocalDateTime
import java.util.Collections
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Root component: keeps the three modules as fields so providers can reach them through the
 * component reference, while the token argument is not stored.
 */
class AppComponent(
	val networkModule: NetworkModule,
	val applicationContextModule: ApplicationContextModule,
	val appModule: AppModule,
	token: AppComponentToken?
) : AppComponentBase() {

	/**
	 * Handed to every nested builder so each child component reaches the same singleton providers
	 * rather than building its own.
	 */
	val component: AppComponent = this
	/**
	 * Each id here must match its branch in SwitchingProvider.get(); DoubleCheck defers
	 * construction to the first get() and returns that one instance afterwards, so declaration
	 * order among these fields does not affect build order.
	 */
	var moshi: Provider<Moshi> = DoubleCheck.provider(SwitchingProvider<Moshi>(this, 0))
	var localDataSource: Provider<AppPreferences> = DoubleCheck.provider(SwitchingProvider<AppPreferences>(this, 1))
	var exitToastHelper:
			Provider<ExitToastHelper> = DoubleCheck.provider(SwitchingProvider<ExitToastHelper>(this, 2))
	var inAppReviewHelper:
			Provider<InAppReviewHelper> = DoubleCheck.provider(SwitchingProvider<InAppReviewHelper>(this, 3))
	/**
	 * Resolving this builds the whole HTTP stack on first use: apiService needs retrofit, which
	 * needs okHttpClient, moshi and baseUrl, and the client in turn needs both interceptors and
	 * httpCache.
	 */
	var apiService: Provider<ApiService> = DoubleCheck.provider(SwitchingProvider<ApiService>(this, 4))
	var retrofit: Provider<Retrofit> = DoubleCheck.provider(SwitchingProvider<Retrofit>(this, 5))
	var okHttpClient: Provider<OkHttpClient> = DoubleCheck.provider(SwitchingProvider<OkHttpClient>(this, 6))
	var loggingInterceptor: Provider<HttpLoggingInterceptor> =
		DoubleCheck.provider(SwitchingProvider<HttpLoggingInterceptor>(this, 7))
	var connectivityInterceptor: Provider<ConnectivityInterceptor> =
		DoubleCheck.provider(SwitchingProvider<ConnectivityInterceptor>(this, 8))
	var httpCache: Provider<Cache> = DoubleCheck.provider(SwitchingProvider<Cache>(this, 9))
	var cacheDirectory: Provider<File> = DoubleCheck.provider(SwitchingProvider<File>(this, 10))
	var baseUrl: Provider<String> = DoubleCheck.provider(SwitchingProvider<String>(this, 11))

	override fun injectApp(app: App) {
	}

	/**
	 * Returns a new builder on each call, bound to this component; the caller must pass the
	 * service to it before build().
	 */
	override fun serviceComponentBuilder(): ServiceComponentBuilder {
		return ServiceComponentBuilderImpl(component, null)
	}

	override fun activityRetainedComponentBuilder(): ActivityRetainedComponentBuilder {
		return ActivityRetainedComponentBuilderImpl(component, null)
	}

	/**
	 * One provider class serves every singleton, picking what to build by id; the result is cast
	 * unchecked to T, so pairing an id with the wrong field type would surface only as a
	 * ClassCastException where the value is used.
	 */
	class SwitchingProvider<T>(
		val appComponent: AppComponent,
		val id: Int
	) : Provider<T> {
		@Suppress("UNCHECKED_CAST")
		override fun get(): T {
			return when (id) {
				0 -> {
					// Moshi consults adapters in the order they were added, so the Date and
					// LocalDateTime adapters take precedence over the reflective Kotlin factory,
					// which handles every other type.
					val moshiBuilder = Moshi.Builder()
					moshiBuilder.add(Date::class.java, Rfc3339DateJsonAdapter())
					moshiBuilder.add(LocalDateTime::class.java, LocalDateTimeAdapter())
					moshiBuilder.add(KotlinJsonAdapterFactory())
					moshiBuilder.build()
				}
				1 -> {
					// AppPreferences receives the same cached Moshi instance that Retrofit's
					// converter uses, so both serialize with the same adapters.
					val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule)
					val moshi = appComponent.moshi.get()
					AppPreferences(context, moshi)
				}
				2 -> {
					val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule)
					ExitToastHelper(context)
				}
				3 -> {
					// Shares the app-wide AppPreferences singleton, so it sees the same preference
					// state as activities and view models.
					val localDataSource = appComponent.localDataSource.get()
					InAppReviewHelper(localDataSource)
				}
				4 -> {
					val retrofitService = appComponent.retrofit.get()
					retrofitService.create(ApiService::class.java)
				}
				// Building Retrofit triggers okHttpClient first, so the client and everything it
				// depends on exist before the converter and base URL are applied.
				5 -> {
					val okHttpClient = appComponent.okHttpClient.get()
					val moshi = appComponent.moshi.get()
					val baseUrl = appComponent.baseUrl.get()
					Retrofit.Builder()
						.client(okHttpClient)
						.baseUrl(baseUrl)
						.addConverterFactory(MoshiConverterFactory.create(moshi))
						.build()
				}
				// Connect, write and read timeouts are each ten seconds. OkHttp runs application
				// interceptors in the order added: logging, then connectivity, then
				// RequestInterceptor, so the logged request is the one before the later two act on
				// it.
				6 -> {
					val loggingInterceptor = appComponent.loggingInterceptor.get()
					val connectivityInterceptor = appComponent.connectivityInterceptor.get()
					val requestInterceptor = RequestInterceptor()
					val httpCache = appComponent.httpCache.get()
					val builder = OkHttpClient.Builder()
					val unit = TimeUnit.SECONDS
					builder.connectTimeout(10L, unit)
					builder.writeTimeout(10L, unit)
					builder.readTimeout(10L, unit)
					builder.addInterceptor(loggingInterceptor)
					builder.addInterceptor(connectivityInterceptor)
					builder.addInterceptor(requestInterceptor)
					builder.cache(httpCache)
					builder.build()
				}
				7 -> {
					// The interceptor is created with its logging level left at the library
					// default.
					HttpLoggingInterceptor()
				}
				8 -> {
					val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule)
					ConnectivityInterceptor(context)
				}
				// The memory class is in megabytes, and largeMemoryClass is used only when the
				// manifest sets the large-heap flag. Example: a memory class of 256 gives 256 ×
				// 1024 × 1024 × 0.15f, which is 40,265,320 bytes after float rounding.
				9 -> {
					val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule)
					val cacheDirectory = appComponent.cacheDirectory.get()
					val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
					val largeHeap = (context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0
					val memoryClass = if (largeHeap) activityManager.largeMemoryClass else activityManager.memoryClass
					// Cache size is 15 % of the app's memory class, in bytes.
					Cache(cacheDirectory, (memoryClass * 1024L * 1024L * 0.15f).toLong())
				}
				// The directory sits under filesDir, not cacheDir, so its size is bounded only by
				// OkHttp's Cache limit; mkdirs runs only when the directory is missing.
				10 -> {
					val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule)
					val cacheDirectory = File(context.filesDir, "okHttpCache")
					if (!cacheDirectory.exists()) {
						cacheDirectory.mkdirs()
					}
					cacheDirectory
				}
				// Read once, because DoubleCheck caches the result, so changing the property after
				// Retrofit has been built has no effect.
				11 -> {
					// Retrofit rejects a base URL whose path does not end in "/", so the trailing
					// slash must stay. The system property "news.api.baseUrl" points runs at a stand-in server.
					System.getProperty("news.api.baseUrl") ?: "https://www.service.example/"
				}
				else -> {
					// Reached only for an id with no branch; the ids in use are 0 to 11.
					throw AssertionError(id)
				}
			} as T
		}
	}

	/**
	 * Kotlin's checkNotNull throws IllegalStateException, so a null service is rejected as soon as
	 * it is passed, and build() rejects a builder that never received one.
	 */
	class ServiceComponentBuilderImpl(
		val appComponent: AppComponent,
		token: ServiceBuilderToken?
	) : ServiceComponentBuilder {
		var service: Service? = null
		override fun service(service: Service?): ServiceComponentBuilder {
			this.service = checkNotNull(service)
			return this
		}

		override fun build(): ServiceInjectorBase {
			checkNotNull(service) { Service::class.java.canonicalName + " must be set" }
			return ServiceInjector(appComponent, service)
		}
	}

	/**
	 * The service argument is not stored; injection writes only into the instance passed to
	 * injectMessagingService.
	 */
	class ServiceInjector(
		val appComponent: AppComponent,
		service: Service?
	) : ServiceInjectorBase() {
		private fun injectMyFirebaseMessagingService(myFirebaseMessagingService: MyFirebaseMessagingService) {
			injectMyFirebaseMessagingService2(myFirebaseMessagingService)
		}

		override fun injectMessagingService(service: MyFirebaseMessagingService?) {
			// A null argument throws NullPointerException here, before any field is set.
			injectMyFirebaseMessagingService(service!!)
		}

		private fun injectMyFirebaseMessagingService2(
			instance: MyFirebaseMessagingService
		): MyFirebaseMessagingService {
			// The messaging service gets the app-wide AppPreferences, the same instance the
			// activities receive.
			instance.prefs = appComponent.localDataSource.get()
			return instance
		}
	}

	/**
	 * Takes no input; each build() creates a separate retained component with its own lifecycle
	 * provider.
	 */
	class ActivityRetainedComponentBuilderImpl(
		val appComponent: AppComponent,
		token: RetainedBuilderToken?
	) : ActivityRetainedComponentBuilder {
		override fun build(): ActivityRetainedComponentBase {
			return ActivityRetainedComponentImpl(appComponent, null)
		}
	}

	/**
	 * Parent of the activity components; it is passed to them as self so that activity and view
	 * model components built under it share one retained scope.
	 */
	class ActivityRetainedComponentImpl(
		val appComponent: AppComponent,
		token: Any?
	) : ActivityRetainedComponentBase() {

		val self: ActivityRetainedComponentImpl = this
		/**
		 * There is one ActivityRetainedLifecycle per retained component, and getActivityRetainedLifecycle
		 * returns that same one on every call.
		 */
		var activityRetainedLifecycleProvider: Provider<Any> =
			DoubleCheck.provider(ActivityRetainedLifecycleProvider<Any>(appComponent, this, 0))

		/**
		 * Each call returns a new builder tied to this retained component, so all activity
		 * components built from it share its lifecycle object.
		 */
		override fun activityComponentBuilder(): ActivityComponentBuilder {
			return ActivityComponentBuilderImpl(appComponent, self, null)
		}

		override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle {
			return activityRetainedLifecycleProvider.get() as ActivityRetainedLifecycle
		}

		/**
		 * The constructor arguments and id are not kept; get() returns whatever the library
		 * lifecycle factory creates, and only the DoubleCheck wrapper above makes that object
		 * single per component.
		 */
		class ActivityRetainedLifecycleProvider<T>(
			appComponent: AppComponent,
			activityRetainedComponent: ActivityRetainedComponentImpl,
			id: Int
		) : Provider<T> {
			@Suppress("UNCHECKED_CAST")
			override fun get(): T {
				return ActivityRetainedComponentManager_Lifecycle_Factory
					.create().get() as T
			}
		}
	}

	/**
	 * Created once per SavedStateHandle by ViewModelComponentBuilderImpl; its providers pass that
	 * handle to the view models that take one.
	 */
	class ViewModelComponentImpl(
		val appComponent: AppComponent,
		val activityRetainedComponent: ActivityRetainedComponentImpl,
		val savedStateHandle: SavedStateHandle,
		token: ViewModelComponentToken?
	) : ViewModelComponentBase() {

		val self: ViewModelComponentImpl = this
		/**
		 * These providers are not wrapped in DoubleCheck, so every get() builds a new view model
		 * with new repository objects, while the ApiService and AppPreferences inside them stay
		 * the shared singletons.
		 */
		var articleDetailViewModel: Provider<ArticleDetailViewModel> =
			ViewModelSwitchingProvider(appComponent, activityRetainedComponent, this, 0)
		var articleViewModel: Provider<ArticleViewModel> =
			ViewModelSwitchingProvider(appComponent, activityRetainedComponent, this, 1)
		var fortuneMainViewModel: Provider<FortuneMainViewModel> =
			ViewModelSwitchingProvider(appComponent, activityRetainedComponent, this, 2)
		var fortuneViewModel: Provider<FortuneViewModel> =
			ViewModelSwitchingProvider(appComponent, activityRetainedComponent, this, 3)
		var mainViewModel: Provider<MainViewModel> =
			ViewModelSwitchingProvider(appComponent, activityRetainedComponent, this, 4)
		var searchViewModel: Provider<SearchViewModel> =
			ViewModelSwitchingProvider(appComponent, activityRetainedComponent, this, 5)
		var settingViewModel: Provider<SettingViewModel> =
			ViewModelSwitchingProvider(appComponent, activityRetainedComponent, this, 6)
		var splashAdViewModel: Provider<SplashAdViewModel> =
			ViewModelSwitchingProvider(appComponent, activityRetainedComponent, this, 7)
		var splashViewModel: Provider<SplashViewModel> =
			ViewModelSwitchingProvider(appComponent, activityRetainedComponent, this, 8)

		@Suppress("UNCHECKED_CAST")
		override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> {
			val map = LinkedHashMap<String, Provider<out ViewModel>>()
			map["com.news.base.ui.article.detail.ArticleDetailViewModel"] = articleDetailViewModel
			map["com.news.base.ui.article.ArticleViewModel"] = articleViewModel
			map["com.news.base.ui.fortune.FortuneMainViewModel"] = fortuneMainViewModel
			map["com.news.base.ui.fortune.fragment.FortuneViewModel"] = fortuneViewModel
			map["com.news.base.ui.main.MainViewModel"] = mainViewModel
			map["com.news.base.ui.search.SearchViewModel"] = searchViewModel
			map["com.news.base.ui.setting.SettingViewModel"] = settingViewModel
			map["com.news.base.ui.splash.SplashAdViewModel"] = splashAdViewModel
			map["com.news.base.ui.splash.SplashViewModel"] = splashViewModel
			return (if (map.isEmpty()) Collections.emptyMap() else Collections.unmodifiableMap(map))
					as Map<String, Provider<ViewModel>>
		}

		/**
		 * The constructor's appComponent and activityRetainedComponent are not stored; singletons
		 * are reached through viewModelComponent.appComponent, and ids 0 to 8 match the field
		 * order above.
		 */
		class ViewModelSwitchingProvider<T>(
			appComponent: AppComponent,
			activityRetainedComponent: ActivityRetainedComponentImpl,
			val viewModelComponent: ViewModelComponentImpl,
			val id: Int
		) : Provider<T> {
			@Suppress("UNCHECKED_CAST")
			override fun get(): T {
				val component = viewModelComponent
				return when (id) {
					// Example: id 0 yields an ArticleDetailViewModel holding this component's
					// SavedStateHandle and a fresh ArticleDetailRepository over the shared
					// ApiService.
					0 -> ArticleDetailViewModel(
						component.savedStateHandle,
						ArticleDetailRepository(component.appComponent.apiService.get())
					)
					1 -> ArticleViewModel(
						ArticleRepository(component.appComponent.apiService.get()),
						component.savedStateHandle,
						component.appComponent.localDataSource.get()
					)
					2 -> FortuneMainViewModel(
						FortuneMainRepository(component.appComponent.apiService.get()),
						component.appComponent.localDataSource.get()
					)
					3 -> FortuneViewModel(
						component.savedStateHandle,
						component.appComponent.localDataSource.get(),
						FortuneRepository(component.appComponent.apiService.get())
					)
					4 -> MainViewModel(
						MainRemoteSource(component.appComponent.apiService.get()),
						component.savedStateHandle,
						component.appComponent.localDataSource.get()
					)
					5 -> SearchViewModel(
						component.savedStateHandle,
						SearchRepository(component.appComponent.apiService.get()),
						component.appComponent.localDataSource.get()
					)
					// The only view model here that needs no SavedStateHandle or repository, just
					// the shared preferences.
					6 -> SettingViewModel(component.appComponent.localDataSource.get())
					// SplashAdHelper is constructed anew for every splash-ad view model rather
					// than shared.
					7 -> SplashAdViewModel(
						SplashAdHelper(),
						component.savedStateHandle,
						component.appComponent.localDataSource.get()
					)
					8 -> SplashViewModel(
						AppInfoRepository(component.appComponent.apiService.get()),
						component.savedStateHandle,
						component.appComponent.localDataSource.get()
					)
					else -> throw AssertionError(id)
				} as T
			}
		}
	}

	/**
	 * Mirrors the service builder: a null activity fails in activity(), and build() fails if
	 * activity() was never called.
	 */
	class ActivityComponentBuilderImpl(
		val appComponent: AppComponent,
		val activityRetainedComponent: ActivityRetainedComponentImpl,
		token: ActivityBuilderToken?
	) : ActivityComponentBuilder {
		var activity: Activity? = null
		override fun activity(activity: Activity?): ActivityComponentBuilder {
			this.activity = checkNotNull(activity)
			return this
		}

		override fun build(): ActivityComponentBase {
			check(activity != null) { "${Activity::class.java.canonicalName} must be set" }
			return ActivityComponentImpl(appComponent, activityRetainedComponent, activity)
		}
	}

	/**
	 * The activity argument is not stored; injection methods write only into the instance they
	 * receive.
	 */
	class ActivityComponentImpl(
		val appComponent: AppComponent,
		val activityRetainedComponent: ActivityRetainedComponentImpl,
		activity: Activity?
	) : ActivityComponentBase() {

		val self: ActivityComponentImpl = this

		/**
		 * Builds a new key set and a new ViewModelComponentBuilderImpl on every call, bound to
		 * this activity's retained component, so view models created through the factory share its
		 * retained scope. Adding or removing a view model means updating both this list and
		 * getHiltViewModelMap.
		 */
		override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
			val application =
				ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationContextModule)
			val keys = ArrayList<String>(9)
			keys.add("com.news.base.ui.article.detail.ArticleDetailViewModel")
			keys.add("com.news.base.ui.article.ArticleViewModel")
			keys.add("com.news.base.ui.fortune.FortuneMainViewModel")
			keys.add("com.news.base.ui.fortune.fragment.FortuneViewModel")
			keys.add("com.news.base.ui.main.MainViewModel")
			keys.add("com.news.base.ui.search.SearchViewModel")
			keys.add("com.news.base.ui.setting.SettingViewModel")
			keys.add("com.news.base.ui.splash.SplashAdViewModel")
			keys.add("com.news.base.ui.splash.SplashViewModel")
			// Picks the smallest fitting set type by size; with nine keys the unmodifiable HashSet
			// branch is used, and duplicate names would collapse into one entry.
			val keySet: Set<String> = if (keys.isEmpty()) Collections.emptySet()
				else if (keys.size == 1) Collections.singleton(keys[0])
				else Collections.unmodifiableSet(HashSet(keys))
			val viewModelComponentBuilder = ViewModelComponentBuilderImpl(appComponent, activityRetainedComponent, null)
			return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
				application,
				keySet,
				viewModelComponentBuilder
			)
		}

		/**
		 * Each call returns a new builder tied to this activity component and its retained parent.
		 */
		override fun fragmentComponentBuilder(): FragmentComponentBuilder {
			return FragmentComponentBuilderImpl(
				appComponent, activityRetainedComponent, self, null
			)
		}

		override fun injectSearchActivity(searchActivity: SearchActivity?) {
			injectSearchActivity2(searchActivity)
		}

		override fun injectArticleDetailActivity(
			articleDetailActivity: ArticleDetailActivity?) {
			injectArticleDetailActivity2(articleDetailActivity)
		}

		/**
		 * MainActivity and FortuneMainActivity are unwrapped with !!, so a null throws
		 * NullPointerException, while the other inject methods pass a null argument through
		 * unchanged.
		 */
		override fun injectMainActivity(mainActivity: MainActivity?) {
			injectMainActivity2(mainActivity!!)
		}

		override fun injectFortuneMainActivity(
			fortuneMainActivity: FortuneMainActivity?) {
			injectFortuneMainActivity2(fortuneMainActivity!!)
		}

		override fun injectSettingActivity(settingActivity: SettingActivity?) {
			injectSettingActivity2(settingActivity)
		}

		override fun injectPreferenceHost(
			preferenceHost: PreferenceHost?
		) {
			injectPreferenceHost2(preferenceHost)
		}

		override fun injectSplashAdActivity(
			splashAdActivity: SplashAdActivity?
		) {
			injectSplashAdActivity2(splashAdActivity)
		}

		override fun injectWebviewActivity(webviewActivity: WebviewActivity?) {
			injectWebviewActivity2(webviewActivity)
		}

		override fun injectSplashActivity(splashActivity: SplashActivity?) {
			injectSplashActivity2(splashActivity)
		}

		/**
		 * Same result as fragmentComponentBuilder(), a fresh builder on each call.
		 */
		override fun newFragmentComponentBuilder(): FragmentComponentBuilder {
			return fragmentComponentBuilder()
		}

		// Resolves the shared singletons; the results are not kept.
		private fun resolveShared() {
			// On first use this builds Moshi and then AppPreferences, which itself reads moshi;
			// later calls return the cached instances.
			appComponent.moshi.get()
			appComponent.localDataSource.get()
		}

		private fun injectSearchActivity2(
			instance: SearchActivity?
		): SearchActivity? {
			resolveShared()
			return instance
		}

		private fun injectArticleDetailActivity2(
			instance: ArticleDetailActivity?
		): ArticleDetailActivity? {
			resolveShared()
			return instance
		}

		/**
		 * reviewHelper and pref receive the app-wide instances, so every MainActivity shares
		 * them with all other users of those providers.
		 */
		private fun injectMainActivity2(instance: MainActivity): MainActivity? {
			resolveShared()
			instance.reviewHelper = appComponent.inAppReviewHelper.get()
			instance.pref = appComponent.localDataSource.get()
			return instance
		}

		/**
		 * Receives three app-wide singletons, so its exit toast and review helpers are shared with
		 * every other holder of those providers.
		 */
		private fun injectFortuneMainActivity2(
			instance: FortuneMainActivity
		): FortuneMainActivity? {
			// Assignment order does not matter here, since each provider is independent once Moshi
			// and preferences exist.
			resolveShared()
			instance.pref = appComponent.localDataSource.get()
			instance.exitToastHelper = appComponent.exitToastHelper.get()
			instance.reviewHelper = appComponent.inAppReviewHelper.get()
			return instance
		}

		private fun injectSettingActivity2(
			instance: SettingActivity?
		): SettingActivity? {
			resolveShared()
			return instance
		}

		private fun injectPreferenceHost2(
			instance: PreferenceHost?
		): PreferenceHost? {
			resolveShared()
			return instance
		}

		private fun injectSplashAdActivity2(
			instance: SplashAdActivity?
		): SplashAdActivity? {
			resolveShared()
			return instance
		}

		private fun injectWebviewActivity2(
			instance: WebviewActivity?
		): WebviewActivity? {
			resolveShared()
			return instance
		}

		private fun injectSplashActivity2(instance: SplashActivity?): SplashActivity? {
			resolveShared()
			return instance
		}

	}

	/**
	 * Requires a SavedStateHandle before build(); each build() yields a new
	 * ViewModelComponentImpl, so every view model store gets its own set of providers.
	 */
	class ViewModelComponentBuilderImpl(
		val appComponent: AppComponent,
		val activityRetainedComponent: ActivityRetainedComponentImpl,
		token: Any?
	) : ViewModelComponentBuilder {
		var savedStateHandle: SavedStateHandle? = null
		override fun savedStateHandle(handle: SavedStateHandle?): ViewModelComponentBuilder {
			this.savedStateHandle = checkNotNull(handle)
			return this
		}

		override fun build(): ViewModelComponentBase {
			checkNotNull(savedStateHandle) { SavedStateHandle::class.java.canonicalName + " must be set" }
			// The !! cannot fail after the check above, because only savedStateHandle() writes the
			// field and it rejects null.
			return ViewModelComponentImpl(appComponent, activityRetainedComponent, savedStateHandle!!, null)
		}
	}

	/**
	 * Carries the activity component so that fragments built from it can reuse that activity's
	 * view model factory.
	 */
	class FragmentComponentBuilderImpl(
		val appComponent: AppComponent,
		val activityRetainedComponent: ActivityRetainedComponentImpl,
		val activityComponent: ActivityComponentImpl,
		token: Any?
	) : FragmentComponentBuilder {
		var fragment: Fragment? = null
		override fun fragment(fragment: Fragment?): FragmentComponentBuilder {
			this.fragment = checkNotNull(fragment)
			return this
		}

		override fun build(): FragmentComponentBase {
			check(fragment != null) { "${Fragment::class.java.canonicalName} must be set" }
			return FragmentComponentImpl(
				appComponent,
				activityRetainedComponent,
				activityComponent,
				fragment
			)
		}
	}

	/**
	 * The fragment and retained component arguments are not stored; only the app and activity
	 * components are kept.
	 */
	class FragmentComponentImpl(
		val appComponent: AppComponent,
		activityRetainedComponent: ActivityRetainedComponentImpl,
		val activityComponent: ActivityComponentImpl,
		fragment: Fragment?
	) : FragmentComponentBase() {

		override fun injectFortuneFragment(fragment: FortuneFragment?) {
			injectFortuneFragment2(fragment)
		}

		override fun injectArticleFragment(fragment: ArticleFragment?) {
			injectArticleFragment2(fragment)
		}

		/**
		 * Resolves Moshi and AppPreferences as resolveShared does for activities, but the fragment
		 * receives no fields.
		 */
		private fun injectFortuneFragment2(instance: FortuneFragment?): FortuneFragment? {
			appComponent.moshi.get()
			appComponent.localDataSource.get()
			return instance
		}

		private fun injectArticleFragment2(instance: ArticleFragment?): ArticleFragment? {
			appComponent.moshi.get()
			appComponent.localDataSource.get()
			return instance
		}

		/**
		 * Delegates to the owning activity, so a fragment's view models come from a factory bound
		 * to the same retained component as its activity.
		 */
		override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
			return activityComponent.getHiltInternalFactoryFactory()
		}
	}


}
