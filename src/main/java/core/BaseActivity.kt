package core

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.news.base.ui.fortune.FortuneMainActivity
import com.news.base.ui.fortune.FortuneMainActivityInjector
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the fortune main screen: injects the activity once its context is available, shows the
 * binding and runs initUi. View models come from the component's factory, and its fortune pages
 * reach the component through this activity.
 */
abstract class BaseActivity<VB : ViewDataBinding> : AppCompatActivity(), GeneratedComponentManager<Any> {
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
                (generatedComponent() as FortuneMainActivityInjector).inject(this as FortuneMainActivity)
            }
        }
    }

    abstract fun initUi()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindingInflater(layoutInflater)
        setContentView(binding.root)
        initUi()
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
