package app.fortune

/**
 * The object from generatedComponent() is cast to this to inject FortuneFragment.
 */
interface FortuneFragmentInjector {
    fun inject(fragment: FortuneFragment)
}
