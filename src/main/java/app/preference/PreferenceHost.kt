package app.preference

import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The screen the component keeps for the app's preferences. It shows nothing of its own and is
 * injected once its context is available.
 */
class PreferenceHost : AppCompatActivity(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { ActivityComponentManager(this) }
    var injected = false
        private set

    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as PreferenceHostInjector).inject(this)
            }
        }
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()
}
