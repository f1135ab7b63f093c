/*
 * Rebuilds the main pager whenever the menu list changes: one ArticleFragment per menu, each given
 * its menu id, then relinks the sliding tabs to the pager.
 */
package mainscreen

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import article.ArticleFragment
import com.news.base.network.pojo.MenuDTO
import com.news.base.ui.main.MainActivity
import com.news.base.ui.main.ViewPagerAdapter

/**
 * Pages one article list per menu and lets the tabs follow the pager.
 */
class MenusObserver(private val activity: MainActivity) : Observer<List<MenuDTO>?> {
    override fun onChanged(value: List<MenuDTO>?) {
        // A null list leaves the current pages and tabs as they are.
        if (value == null) return
        val binding = activity.getBinding()
        binding.viewPager.adapter = ViewPagerAdapter(activity, value) { menu ->
            ArticleFragment().apply { arguments = bundleOf("ARG_MENU_ID" to menu.id) }
        }
        binding.slidingTabs.setViewPager(binding.viewPager)
    }
}
