package com.news.base.ui.fortune

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import app.fortune.FortuneFragment
import app.ui.main.MainFragmentType
import com.news.base.network.pojo.MenuDTO
import com.news.base.ui.main.ViewPagerAdapter

/**
 * Shows the menus as tabs, each page a FortuneFragment listing the fortunes of its menu.
 */
class FortuneMenusObserver(private val activity: FortuneMainActivity) : Observer<List<MenuDTO>> {

    override fun onChanged(value: List<MenuDTO>) {
        activity.binding.viewPager.adapter = ViewPagerAdapter(activity, value) { menu ->
            FortuneFragment().apply {
                arguments = bundleOf(
                    // The pages take the three fortune row styles in turn.
                    "ARG_MAIN_FRAGMENT_TYPE" to FORTUNE_TYPES[value.indexOf(menu) % FORTUNE_TYPES.size].name,
                    "ARG_MENU_ID" to menu.id
                )
            }
        }
        activity.binding.slidingTabs.setViewPager(activity.binding.viewPager)
    }

    companion object {
        private val FORTUNE_TYPES = listOf(
            MainFragmentType.FORTUNE_1_UI,
            MainFragmentType.FORTUNE_2_UI,
            MainFragmentType.FORTUNE_3_UI
        )
    }
}
