package inject

import android.app.Application
import app.di.NetworkModule
import app.inject.AppComponent
import app.inject.AppComponentBase
import app.module.AppModule
import com.news.base.App
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Holds the app's component, built once on first use, and injects the app before its onCreate,
 * so that Hilt's activity, fragment and service managers reach the graph through it.
 */
abstract class BaseApplication : Application(), GeneratedComponentManager<Any> {
    private var injected = false

    private val componentManager = ApplicationComponentManager {
        AppComponent(NetworkModule(), ApplicationContextModule(this), AppModule(), null)
    }

    final override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        if (!injected) {
            injected = true
            (generatedComponent() as AppComponentBase).injectApp(this as App)
        }
        super.onCreate()
    }
}
