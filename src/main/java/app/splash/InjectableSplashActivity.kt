package app.splash

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.news.base.ui.splash.SplashActivity
import com.news.base.ui.splash.SplashActivityInjector
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the splash screen: injects the activity once its context is available, shows the
 * binding and runs observeData. View models come from the component's factory.
 */
abstract class InjectableSplashActivity<VB : ViewBinding> : AppCompatActivity(), GeneratedComponentManager<Any> {
    abstract val bindingInflater: (LayoutInflater) -> VB

    lateinit var binding: VB
        private set

    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentLock = Any()
    private var injected = false

    init {
        addOnContextAvailableListener {
            // Only the first context injects.
            if (!injected) {
                injected = true
                (generatedComponent() as SplashActivityInjector).inject(this as SplashActivity)
            }
        }
    }

    abstract fun observeData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindingInflater(layoutInflater)
        setContentView(binding.root)
        observeData()
    }

    final override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
