package app.splash

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import inject.InjectedActivity
import com.news.base.ui.splash.SplashAdActivity
import com.news.base.ui.splash.SplashAdActivityInjector

/**
 * Base of the splash ad screen: injects the activity once its context is available, shows the
 * binding and tries the ad. View models come from the component's factory.
 */
abstract class InjectableSplashAdActivity<VB : ViewBinding> : InjectedActivity() {
    abstract val bindingInflater: (LayoutInflater) -> VB

    lateinit var binding: VB
        private set

    final override fun inject(component: Any) = (component as SplashAdActivityInjector).inject(this as SplashAdActivity)

    abstract fun loadAndShowAd()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindingInflater(layoutInflater)
        setContentView(binding.root)
        loadAndShowAd()
    }
}
