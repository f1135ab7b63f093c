/*
 * Robolectric tests for the fortune variant's main screen. Each test goes through the splash, so
 * the server and Firebase are running and the app info is saved, then moves the pager to a page
 * and inspects the FortuneFragment list on it. The tests check the tabs and hot keyword chips, the
 * search paths and the blank query toast, the row binding each fortune type gets, the detail
 * screen a row opens, and the two-press exit with its time window. The server is closed after each
 * test.
 */
package com.news.base.ui.fortune

import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardBindingBase
import app.databinding.ItemThreeBindingBase
import app.databinding.ListItemBindingBase
import app.fortune.FortuneDetailActivity
import app.fortune.FortuneFragment
import app.fortune.FortuneListAdapter
import com.news.base.ui.search.SearchActivity
import com.news.base.ui.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.NewsApiServer
import start.AppHost

@RunWith(RobolectricTestRunner::class)
class FortuneMainActivityTest {

    private var server: NewsApiServer? = null

    @After
    fun stop() {
        server?.close()
    }

    /** The splash saves the app info; the fortune variant's main screen then takes MainActivity's place. */
    private fun startFortuneMain(): FortuneMainActivity {
        server = AppHost.startServer()
        AppHost.startFirebase()
        // follow returns the screen the splash started, here the splash ad screen. The helper then
        // waits for that screen's next start and relaunches the same intent aimed at
        // FortuneMainActivity, so its extras are kept.
        val splashAd = AppHost.follow(AppHost.launch(SplashActivity::class.java, Intent(Intent.ACTION_MAIN)))!!
        var next: Intent? = null
        // The intent is captured inside the wait because nextStartedActivity removes it from the
        // queue.
        AppHost.idleUntil { shadowOf(splashAd).nextStartedActivity?.also { next = it } != null }
        return AppHost.launch(FortuneMainActivity::class.java, next!!.setClass(splashAd, FortuneMainActivity::class.java))
    }

    /**
     * ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id. The wait
     * makes sure the fragment's view exists and is shown before its list is returned.
     */
    private fun FortuneMainActivity.page(index: Int): RecyclerView {
        binding.viewPager.setCurrentItem(index, false)
        AppHost.idleUntil { (supportFragmentManager.findFragmentByTag("f$index") as? FortuneFragment)?.view?.isShown == true }
        return (supportFragmentManager.findFragmentByTag("f$index") as FortuneFragment).binding.recyclerView
    }

    /**
     * Returns the keyword only when the next started activity is the search screen, so null means
     * that nothing, or some other screen, started. Each call consumes one queued intent.
     */
    private fun searched(main: FortuneMainActivity): String? =
        shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == SearchActivity::class.java.name }
            ?.getStringExtra("EXTRA_SEARCH_KEYWORD")

    @Test
    fun fortuneMainShowsMenuTabsAndTenKeywordsSearchesAndLeavesOnTheSecondBack() {
        val main = startFortuneMain()
        val list = main.page(0)
        // Page 0 is expected to hold three fortunes.
        assertTrue(AppHost.idleUntil { list.adapter!!.itemCount == 3 })
        assertTrue(AppHost.texts(main).containsAll(listOf("頭條", "財經", "娛樂", "꿈해몽")))
        val chips = (0 until main.binding.hotKeywordsContainer.childCount).map { main.binding.hotKeywordsContainer.getChildAt(it) as TextView }
        val picked = chips.map { it.text.toString() }
        // Every chip shows one of FortuneMainViewModel.KEYWORDS, ten distinct ones in all, and the
        // chip order differs from the list's first ten.
        assertEquals(10, picked.filter { it in FortuneMainViewModel.KEYWORDS }.distinct().size)
        assertNotEquals(FortuneMainViewModel.KEYWORDS.take(10), picked)

        main.binding.searchView.setQuery("牡羊座", true)
        assertEquals("牡羊座", searched(main))
        chips[3].performClick()
        assertEquals(chips[3].text.toString(), searched(main))
        // Submit false only fills the field. Tapping the profile icon with that blank query starts
        // no search and shows the hint toast.
        main.binding.searchView.setQuery(" ", false)
        main.binding.profileIcon.performClick()
        assertNull(searched(main))
        assertEquals("請輸入搜尋關鍵字", AppHost.toast())

        // The first back press only toasts. A second press right after it finishes the screen.
        main.onBackPressed()
        assertEquals("再按一次返回鍵即可離開", AppHost.toast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun fortuneListShowsItsMenusFortunesAndATapOpensTheDetail() {
        val main = startFortuneMain()
        val list = main.page(0)
        assertTrue(AppHost.idleUntil { list.adapter!!.itemCount == 3 })
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
        // list is scrolled to the third row first.
        list.scrollToPosition(2)
        assertTrue(AppHost.idleUntil { list.findViewHolderForAdapterPosition(2) != null })
        val row = list.findViewHolderForAdapterPosition(2)!!.itemView as ViewGroup
        assertEquals("雙子座 | 人際互動熱絡，貴人相助。", AppHost.texts(row).joinToString(" | "))
        // The tap goes to the row's first child, not to the row view itself.
        row.getChildAt(0).performClick()
        val detail = AppHost.follow(main) as FortuneDetailActivity
        assertEquals(listOf("雙子座", "雙子座", "人際互動熱絡，貴人相助。"), AppHost.texts(detail))
    }

    @Test
    fun eachFortuneTypeHasItsRowStyle() {
        val main = startFortuneMain()
        val firstRows = listOf("牡羊座 | 今日運勢佳，適合展開新計畫。", "本週財運", "今日解夢 | 夢見大海，心胸開闊。")
        // Pages 0, 1 and 2 bind their first row with the card, list item and item three bindings
        // in turn. Only page 1 lays out as a grid.
        listOf(CardBindingBase::class.java, ListItemBindingBase::class.java, ItemThreeBindingBase::class.java).forEachIndexed { i, style ->
            val list = main.page(i)
            assertTrue(AppHost.idleUntil { list.childCount > 0 })
            val row = list.findViewHolderForAdapterPosition(0) as FortuneListAdapter.FortuneViewHolder
            assertTrue(style.isInstance(row.binding))
            assertEquals(firstRows[i], AppHost.texts(row.itemView).joinToString(" | "))
            assertEquals(i == 1, list.layoutManager is GridLayoutManager)
        }
    }

    @Test
    fun backLeavesOnlyWithinTwoSecondsOfTheFirstPress() {
        val main = startFortuneMain()
        main.onBackPressed()
        // Moving lastPressedTime back 2001 ms puts the second press just over two seconds after
        // the first, so it counts as a new first press and does not finish. The 1900 ms shift then
        // puts the third press inside the window.
        main.exitToastHelper.lastPressedTime -= 2001
        main.onBackPressed()
        assertFalse(main.isFinishing)
        main.exitToastHelper.lastPressedTime -= 1900
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
