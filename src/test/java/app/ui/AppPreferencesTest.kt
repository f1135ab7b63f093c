/*
 * Checks AppPreferences on a Robolectric application: the open counter wraps after three, the app
 * id is read from the saved app JSON, and the blocked-alarm window has defaults.
 */
package app.ui

import android.app.Application
import com.news.base.network.pojo.AppDTO
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.time.LocalTime

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppPreferencesTest {

    /**
     * Lazy, so the application context is fetched only once the test runs under Robolectric.
     */
    private val preferences by lazy {
        AppPreferences(RuntimeEnvironment.getApplication(), Moshi.Builder().add(KotlinJsonAdapterFactory()).build())
    }

    @Test
    fun openCountCyclesBackAfterThree() {
        val counts = List(5) { preferences.incrementOpenCount(); preferences.getOpenedCount() }
        // Incrementing at 3 wraps to 0, so five increments read 1, 2, 3, 0, 1.
        assertEquals(listOf(1, 2, 3, 0, 1), counts)
    }

    @Test
    fun readsBackSavedAppInfoAndBlockedTimeDefaults() {
        assertNull(preferences.getAppInfoId())
        val json = preferences.appDtoAdapter.toJson(AppDTO(7, "brknews_tw", null))
        // Stored directly in the underlying SharedPreferences under PREF_APP_INFO, the key that
        // getAppInfoId reads.
        preferences.pref.edit().putString("PREF_APP_INFO", json).apply()
        assertEquals(7L, preferences.getAppInfoId())

        assertEquals(LocalTime.of(23, 0), preferences.getAlarmBlockedStart())
        assertEquals(LocalTime.of(8, 0), preferences.getAlarmBlockedEnd())
    }
}
