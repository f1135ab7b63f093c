package article

import app.databinding.FragmentArticleBinding
import inject.InjectedFragment

/**
 * Base of the article list page: injects the fragment once it is attached, inflates its binding
 * and runs setupUi once the view exists. View models come from the component's factory.
 */
abstract class BaseArticleFragment : InjectedFragment<FragmentArticleBinding>() {
    abstract fun setupUi()

    final override fun onViewReady() = setupUi()

    final override fun inject(component: Any) = (component as ArticleFragmentInjector).inject(this as ArticleFragment)
}
