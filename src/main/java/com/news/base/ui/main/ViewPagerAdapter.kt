package com.news.base.ui.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.news.base.network.pojo.MenuDTO

/**
 * One page per menu. createPage builds the fragment that shows a menu, so the news and the fortune
 * screens can page through their own lists.
 */
class ViewPagerAdapter(
    activity: FragmentActivity,
    val items: List<MenuDTO>,
    private val createPage: (MenuDTO) -> Fragment
) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment = createPage(items[position])
}
