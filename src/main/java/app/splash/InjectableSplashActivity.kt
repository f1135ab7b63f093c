package app.splash

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import inject.InjectedActivity
import com.news.base.ui.splash.SplashActivity
import com.news.base.ui.splash.SplashActivityInjector

/**
 * Base of the splash screen: injects the activity once its context is available, shows the
 * binding and runs observeData. View models come from the component's factory.
 */
abstract class InjectableSplashActivity<VB : ViewBinding> : InjectedActivity() {
    abstract val bindingInflater: (LayoutInflater) -> VB

    lateinit var binding: VB
        private set

    final override fun inject(component: Any) = (component as SplashActivityInjector).inject(this as SplashActivity)

    abstract fun observeData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindingInflater(layoutInflater)
        setContentView(binding.root)
        observeData()
    }
}
