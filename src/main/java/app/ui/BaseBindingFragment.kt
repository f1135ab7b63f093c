package app.ui

import android.content.Context
import androidx.databinding.ViewDataBinding
import app.fortune.FortuneFragment
import app.fortune.FortuneFragmentInjector
import inject.InjectedFragment

/**
 * Injects the fragment once it is attached, inflates its binding as the view and lets the
 * subclass set its views up. View models come from the component's factory.
 */
abstract class BaseBindingFragment<VB : ViewDataBinding> : InjectedFragment<VB>() {
    val viewContext: Context
        get() = requireContext()

    abstract fun setupViews()

    final override fun onViewReady() = setupViews()

    final override fun inject(component: Any) = (component as FortuneFragmentInjector).inject(this as FortuneFragment)
}
