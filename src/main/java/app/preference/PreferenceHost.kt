package app.preference

import inject.InjectedActivity

/**
 * The screen the component keeps for the app's preferences. It shows nothing of its own and is
 * injected once its context is available.
 */
class PreferenceHost : InjectedActivity() {
    override fun inject(component: Any) = (component as PreferenceHostInjector).inject(this)
}
