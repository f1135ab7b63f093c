package article

/**
 * The fragment component is cast to this type to inject ArticleFragment.
 */
interface ArticleFragmentInjector {
    fun inject(fragment: ArticleFragment)
}
