package pager

/**
 * Receives the page events that SlidingTabLayout passes on from its ViewPager2.
 */
interface PageChangeObserver {
    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)

    fun onPageSelected(position: Int)

    fun onPageScrollStateChanged(state: Int)
}
