package core

import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import inject.InjectedActivity
import com.news.base.ui.fortune.FortuneMainActivity
import com.news.base.ui.fortune.FortuneMainActivityInjector

/**
 * Base of the fortune main screen: injects the activity once its context is available, shows the
 * binding and runs initUi. View models come from the component's factory, and its fortune pages
 * reach the component through this activity.
 */
abstract class BaseActivity<VB : ViewDataBinding> : InjectedActivity() {
    abstract val bindingInflater: (LayoutInflater) -> VB

    lateinit var binding: VB
        private set

    final override fun inject(component: Any) = (component as FortuneMainActivityInjector).inject(this as FortuneMainActivity)

    abstract fun initUi()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindingInflater(layoutInflater)
        setContentView(binding.root)
        initUi()
    }
}
