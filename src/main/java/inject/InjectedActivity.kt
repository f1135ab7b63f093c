package inject

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * An activity of the graph: hands itself to its injector once its context is available, gives its
 * fragments the activity component and takes its view models from the component's factory.
 */
abstract class InjectedActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    // Created on first use, once the activity is attached.
    private val componentManager by lazy { ActivityComponentManager(this) }
    var injected = false
        private set

    init {
        addOnContextAvailableListener {
            // Only the first context injects.
            if (!injected) {
                injected = true
                inject(generatedComponent())
            }
        }
    }

    /** Casts the activity component to this screen's injector and injects the screen. */
    protected abstract fun inject(component: Any)

    final override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
