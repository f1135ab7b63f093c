package article

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.databinding.FragmentArticleBinding
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the article list page: injects the fragment once it is attached, inflates its binding
 * and runs setupUi once the view exists. View models come from the component's factory.
 */
abstract class BaseArticleFragment : Fragment(), GeneratedComponentManager<Any> {

    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentArticleBinding

    lateinit var binding: FragmentArticleBinding

    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    private var injected = false

    abstract fun setupUi()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the first attach injects.
        if (!injected) {
            injected = true
            (generatedComponent() as ArticleFragmentInjector).inject(this as ArticleFragment)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = bindingInflater(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUi()
    }

    final override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
