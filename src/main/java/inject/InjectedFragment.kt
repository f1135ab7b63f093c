package inject

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * A fragment of the graph: hands itself to its injector once it is attached, inflates its binding
 * as its view and takes its view models from the component's factory.
 */
abstract class InjectedFragment<VB : ViewBinding> : Fragment(), GeneratedComponentManager<Any> {
    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB

    lateinit var binding: VB
        private set

    // Created on first use, once the fragment is attached to its activity.
    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    /** Casts the fragment component to this page's injector and injects the page. */
    protected abstract fun inject(component: Any)

    /** Runs once the view exists. */
    protected abstract fun onViewReady()

    final override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the first attach injects.
        if (!injected) {
            injected = true
            inject(generatedComponent())
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = bindingInflater(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewReady()
    }
}
