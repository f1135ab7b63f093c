/*
 * Injects the search activity through Hilt's generated component the first time a context becomes
 * available. It also makes the default view model factory Hilt's activity factory, with the
 * inherited factory as the fallback. The component manager is created lazily, once, with
 * double-checked locking.
 */
package searchscreen

import androidx.lifecycle.ViewModelProvider
import app.databinding.SearchBinding
import base.BindingActivity
import com.news.base.ui.search.SearchActivity
import com.news.base.ui.search.SearchActivityInjector
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the search screen: injects the activity once its context is available. View models come
 * from the component's factory.
 */
abstract class InjectableSearchActivity : BindingActivity<SearchBinding>(), GeneratedComponentManager<Any> {

    /**
     * Volatile so that a manager set under the lock is seen by threads that check it outside the
     * lock.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentLock = Any()
    private var injected = false

    init {
        addOnContextAvailableListener {
            // Only the first context injects.
            if (!injected) {
                // The flag is set before injecting, and the cast requires every subclass to be a
                // SearchActivity.
                injected = true
                (generatedComponent() as SearchActivityInjector).inject(this as SearchActivity)
            }
        }
    }

    final override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        // Never null here: it is set above and never cleared.
        return componentManager!!.generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
