/*
 * Declares the abstract Hilt component tree for the application, service, activity-retained,
 * activity, fragment and view-model levels, which the generated components extend. Each level
 * exposes the builder for the next one through a Hilt entry point: app to retained, retained to
 * activity, activity to fragment. Each injector interface's inject is a final method that calls an
 * abstract injectX method with a nullable parameter. A new screen therefore needs three things
 * here: its interface in the supertype list, an abstract method and a final override.
 */
package app.inject

import app.fortune.FortuneFragment
import app.fortune.FortuneFragmentInjector
import app.preference.PreferenceHostInjector
import app.settings.ui.ActivityInjector
import app.ui.main.MainActivityInjectionTarget
import article.ArticleFragmentInjector
import com.news.base.ui.article.detail.ArticleDetailActivityInjector
import com.news.base.ui.fortune.FortuneMainActivityInjector
import com.news.base.ui.search.SearchActivityInjector
import com.news.base.ui.splash.SplashActivityInjector
import com.news.base.ui.splash.SplashAdActivityInjector
import com.news.base.util.chrometab.WebviewActivityInjector
import com.news.base.util.fcm.MyFirebaseMessagingServiceInjector
import app.preference.PreferenceHost
import article.ArticleFragment
import androidx.lifecycle.ViewModel
import com.news.base.App
import com.news.base.ui.article.detail.ArticleDetailActivity
import com.news.base.ui.fortune.FortuneMainActivity
import com.news.base.ui.main.MainActivity
import com.news.base.ui.search.SearchActivity
import com.news.base.ui.setting.SettingActivity
import com.news.base.ui.splash.SplashActivity
import com.news.base.ui.splash.SplashAdActivity
import com.news.base.util.chrometab.WebviewActivity
import com.news.base.util.fcm.MyFirebaseMessagingService
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.components.SingletonComponent
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider

/**
 * The application's component: Hilt's managers reach the activity-retained and service builders
 * through the entry points it implements.
 */
abstract class AppComponentBase : SingletonComponent, GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint {
    /**
     * This is not an override, because no interface in the supertype list asks for it.
     */
    abstract fun injectApp(app: App)

    /**
     * The narrowed return type makes build() yield ServiceInjectorBase. ServiceComponentManager
     * reaches this builder through ServiceComponentBuilderEntryPoint.
     */
    abstract override fun serviceComponentBuilder(): ServiceComponentBuilder

    abstract fun activityRetainedComponentBuilder(): ActivityRetainedComponentBuilder

    /**
     * The entry point's method is final and calls activityRetainedComponentBuilder, so the
     * generated class implements only that method, and both names give the same builder.
     */
    final override fun retainedComponentBuilder() = activityRetainedComponentBuilder()
}

abstract class ServiceInjectorBase : ServiceComponent, GeneratedComponent, MyFirebaseMessagingServiceInjector {
    abstract fun injectMessagingService(service: MyFirebaseMessagingService?)

    /**
     * This final method forwards MyFirebaseMessagingServiceInjector's call to the abstract method,
     * so a subclass cannot send the two down different paths.
     */
    final override fun inject(service: MyFirebaseMessagingService) = injectMessagingService(service)
}

abstract class ActivityRetainedComponentBase : ActivityRetainedComponent, GeneratedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    /**
     * ActivityComponentManager gets its activity builders through this entry point.
     */
    abstract override fun activityComponentBuilder(): ActivityComponentBuilder
}

abstract class ActivityComponentBase : ActivityComponent, GeneratedComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    MainActivityInjectionTarget, ActivityInjector, SearchActivityInjector, ArticleDetailActivityInjector,
    WebviewActivityInjector, PreferenceHostInjector, FortuneMainActivityInjector, SplashActivityInjector,
    SplashAdActivityInjector {
    abstract override fun fragmentComponentBuilder(): FragmentComponentBuilder

    /**
     * Has the same return type as fragmentComponentBuilder, but no interface requires this one.
     */
    abstract fun newFragmentComponentBuilder(): FragmentComponentBuilder

    /**
     * There is one abstract injector per screen, and each inject overload below forwards to
     * exactly one of them.
     */
    abstract fun injectSearchActivity(searchActivity: SearchActivity?)

    abstract fun injectArticleDetailActivity(articleDetailActivity: ArticleDetailActivity?)

    abstract fun injectMainActivity(mainActivity: MainActivity?)

    abstract fun injectFortuneMainActivity(fortuneMainActivity: FortuneMainActivity?)

    abstract fun injectSettingActivity(settingActivity: SettingActivity?)

    abstract fun injectPreferenceHost(preferenceHost: PreferenceHost?)

    abstract fun injectSplashAdActivity(splashAdActivity: SplashAdActivity?)

    abstract fun injectWebviewActivity(webviewActivity: WebviewActivity?)

    abstract fun injectSplashActivity(splashActivity: SplashActivity?)

    /**
     * The overload is chosen by the argument's static type. For example,
     * SearchActivityInjector.inject(searchActivity) ends up in injectSearchActivity.
     */
    final override fun inject(activity: MainActivity) = injectMainActivity(activity)

    final override fun inject(activity: SettingActivity) = injectSettingActivity(activity)

    final override fun inject(activity: SearchActivity) = injectSearchActivity(activity)

    final override fun inject(activity: ArticleDetailActivity) = injectArticleDetailActivity(activity)

    final override fun inject(activity: WebviewActivity) = injectWebviewActivity(activity)

    final override fun inject(activity: PreferenceHost) = injectPreferenceHost(activity)

    final override fun inject(activity: FortuneMainActivity) = injectFortuneMainActivity(activity)

    final override fun inject(activity: SplashActivity) = injectSplashActivity(activity)

    final override fun inject(activity: SplashAdActivity) = injectSplashAdActivity(activity)
}

abstract class FragmentComponentBase : FragmentComponent, GeneratedComponent,
    DefaultViewModelFactories.FragmentEntryPoint, FortuneFragmentInjector, ArticleFragmentInjector {
    abstract fun injectFortuneFragment(fragment: FortuneFragment?)

    abstract fun injectArticleFragment(fragment: ArticleFragment?)

    /**
     * These forward like the activity methods. A fragment is injectable only if its interface is
     * in the supertype list and its overload is here.
     */
    final override fun inject(fragment: FortuneFragment) = injectFortuneFragment(fragment)

    final override fun inject(fragment: ArticleFragment) = injectArticleFragment(fragment)
}

abstract class ViewModelComponentBase : ViewModelComponent, GeneratedComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    /**
     * HiltViewModelFactory reads this map, keyed by view-model class name, to create each Hilt
     * view model. The generated component supplies the providers.
     */
    abstract override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>>
}
