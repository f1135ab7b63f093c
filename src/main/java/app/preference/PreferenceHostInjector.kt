package app.preference

/**
 * The object from generatedComponent() is cast to this to inject PreferenceHost.
 */
interface PreferenceHostInjector {
    fun inject(activity: PreferenceHost)
}
