/*
 * Checks UserPropertyTask against a real PreferenceStore with no feature flags on: a value is
 * stored under its key, and a null value removes it.
 */
package app.measurement.tasks

import android.content.ContextWrapper
import org.junit.Assert.assertEquals
import org.junit.Test

class UserPropertyTaskTest {

    @Test
    fun withTheFlagOffTheValueIsStoredUnderItsKeyAndANullValueClearsIt() {
        val context = AppContext(ContextWrapper(null), AnalyticsLogger { _, _, _ -> }, FeatureFlags(emptySet()))
        val store = context.services.preferences
        // Reads the store's private map by reflection only once, so the later asserts pass only if
        // the store mutates this same map.
        val values = PreferenceStore::class.java.getDeclaredField("values").apply { isAccessible = true }.get(store)
        UserPropertyTask(AppBridge(context), "gold", "tier", "1", 100L).run()
        assertEquals(mapOf("tier" to "gold"), values)
        assertEquals("tier", store.lastKey)
        UserPropertyTask(AppBridge(context), null, "tier", "1", 200L).run()
        assertEquals(emptyMap<String, Any>(), values)
    }
}
