/*
 * Checks that SingleLiveEvent hands a posted value to the observer registered at the time, and not
 * again to one added afterward.
 */
package app.ui

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SingleLiveEventTest {

    /**
     * Starts RESUMED so that observers are active as soon as they are added.
     */
    private class ResumedOwner : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
    }

    @Test
    fun deliversOnceAndNotToALaterObserver() {
        val owner = ResumedOwner()
        val event = SingleLiveEvent<String>()
        val active = mutableListOf<String>()
        event.observe(owner) { active += it }

        event.postValue("network error")
        // postValue delivers through the main looper, so the looper must be idled before
        // asserting.
        shadowOf(Looper.getMainLooper()).idle()

        val later = mutableListOf<String>()
        // A plain LiveData would replay the latest value to this observer when it registers.
        event.observe(owner) { later += it }
        assertEquals(listOf("network error"), active)
        assertEquals(emptyList<String>(), later)
    }
}
