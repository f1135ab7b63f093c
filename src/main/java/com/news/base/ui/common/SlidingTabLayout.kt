/*
 * A horizontally scrolling tab bar driven by a ViewPager2. `setViewPager` builds one bold TextView
 * per adapter item inside a TabStrip and registers a PageChangeListener. As pages move, that
 * listener slides the strip's indicator and scrolls the bar so the current tab sits `titleOffset`
 * from the left edge, and it forwards every callback to an optional observer. Tapping a tab
 * switches the page and then calls an optional click callback. `distributeEvenly` and `tabTitles`
 * are read only while tabs are built, so set them before `setViewPager`.
 */
package com.news.base.ui.common

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.SparseArray
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.news.base.ui.main.ViewPagerAdapter
import pager.PageChangeObserver
import common.isDarkMode
import widget.TabStrip

class SlidingTabLayout(context: Context, attrs: AttributeSet?) :
    HorizontalScrollView(context, attrs, 0) {
    /**
     * The only child of this scroll view; it holds one tab per page in page order, so a child
     * index equals a page index.
     */
    private val tabStrip: TabStrip
    private val titleOffset: Int
    private var distributeEvenly = false
    /**
     * Content descriptions keyed by page index; a page without an entry keeps no description.
     */
    private val tabTitles: SparseArray<String> = SparseArray()
    private var viewPager: ViewPager2? = null
    /**
     * Kept so the callback can be unregistered from the old pager when a new one is set.
     */
    private var pageCallback: PageChangeListener? = null
    private var pageChangeObserver: PageChangeObserver? = null
    private var tabClickedListener: ((Int) -> Unit)? = null

    fun scrollToTab(tabIndex: Int, positionOffset: Int) {
        val tabStripChildCount = tabStrip.childCount
        if (tabStripChildCount == 0 || tabIndex < 0 || tabIndex >= tabStripChildCount) {
            return
        }
        val selectedChild = tabStrip.getChildAt(tabIndex)
        if (selectedChild != null) {
            // Example: a child at left 300px with offset 50px, and titleOffset 72px (24dp at
            // density 3), scrolls to 278px.
            var targetScrollX = (selectedChild.left + positionOffset)
            if (tabIndex > 0 || positionOffset > 0) {
                // If we're not at the first child and are mid-scroll, make sure we obey the offset
                targetScrollX -= titleOffset
            }
            // HorizontalScrollView clamps this to its scrollable range, so a negative target stops
            // at the start.
            scrollTo(targetScrollX, 0)
        }
    }

    /**
     * Rebuilds every tab from the adapter and registers a fresh PageChangeListener on pager in
     * place of the last one. A null pager only clears the tabs.
     */
    fun setViewPager(pager: ViewPager2?) {
        tabStrip.removeAllViews()
        // Unregisters from the previous pager before its reference is replaced; otherwise the old
        // pager would keep moving this bar.
        pageCallback?.let { viewPager?.unregisterOnPageChangeCallback(it) }
        viewPager = pager
        if (pager != null) {
            val listener = PageChangeListener()
            pager.registerOnPageChangeCallback(listener)
            pageCallback = listener
            // The pager must already have a ViewPagerAdapter; a missing or different adapter makes
            // this cast throw.
            val adapter = viewPager!!.adapter as ViewPagerAdapter
            // A single listener serves all tabs and finds the tapped tab by identity.
            val tabClickListener = TabClickListener()
            val contentChildrenCount = adapter.itemCount
            for (i in 0 until contentChildrenCount) {
                val tabView = TextView(context).apply {
                    gravity = Gravity.CENTER
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    typeface = Typeface.DEFAULT_BOLD
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )

                    // Load the selectable background from the current theme.
                    val outValue = TypedValue()
                    context.theme.resolveAttribute(
                        android.R.attr.selectableItemBackground,
                        outValue, true
                    )
                    setBackgroundResource(outValue.resourceId)
                    isAllCaps = true
                    // 16dp converted to pixels; at density 3 this gives 48px of padding on each
                    // side.
                    val padding = (16 * resources.displayMetrics.density).toInt()
                    setPadding(
                        padding, padding, padding, padding
                    )
                    maxLines = 1
                    // The text color is chosen once, when the tab is built.
                    if (context.isDarkMode()) {
                        setTextColor(Color.WHITE)
                    } else {
                        setTextColor(Color.BLACK)
                    }
                }
                // With fewer than 5 pages, a width of 0 and a weight of 1 ask the LinearLayout
                // parent to split its width equally. With 5 or more pages, tabs keep their
                // wrap-content widths and the bar scrolls.
                if (distributeEvenly && adapter.itemCount < 5) {
                    val lp = tabView.layoutParams as LinearLayout.LayoutParams
                    lp.width = 0
                    lp.weight = 1f
                }
                tabView.text = adapter.items[i].title
                tabView.setOnClickListener(tabClickListener)
                val desc = tabTitles[i]
                if (desc != null) {
                    tabView.contentDescription = desc
                }
                tabStrip.addView(tabView)
                // Only the current page's tab starts selected; `onPageSelected` moves the
                // selection afterwards.
                if (i == viewPager!!.currentItem) {
                    tabView.isSelected = true
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Brings the current page's tab into view once the bar has a window.
        viewPager?.let { scrollToTab(it.currentItem, 0) }
    }

    /**
     * Passed to the TabStrip, which asks it for the indicator color at each page position.
     */
    interface TabColorizer {
        fun getIndicatorColor(position: Int): Int
    }

    inner class PageChangeListener : ViewPager2.OnPageChangeCallback() {
        private var scrollState = ViewPager2.SCROLL_STATE_IDLE
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            val tabStripChildCount = tabStrip.childCount
            if (tabStripChildCount == 0 || position < 0 || position >= tabStripChildCount) {
                return
            }
            // Position 2 with offset 0.5 puts the indicator halfway between tabs 2 and 3.
            tabStrip.selectedPosition = position
            tabStrip.selectionOffset = positionOffset
            tabStrip.invalidate()
            val selectedTitle = tabStrip.getChildAt(position)
            // For example, an offset of 0.5 on a 200px tab adds 100px, so the bar follows the
            // drag.
            val extraOffset = if (selectedTitle != null) {
                (positionOffset * selectedTitle.width).toInt()
            } else {
                0
            }
            scrollToTab(position, extraOffset)
            pageChangeObserver?.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            // During a drag or settle, `onPageScrolled` already moves the indicator, so it is
            // snapped here only when the pager is idle.
            if (scrollState == ViewPager2.SCROLL_STATE_IDLE) {
                tabStrip.selectedPosition = position
                tabStrip.selectionOffset = 0f
                tabStrip.invalidate()
                scrollToTab(position, 0)
            }
            val childCount = tabStrip.childCount
            var i = 0
            // Exactly one tab, the one at `position`, ends up selected.
            while (i < childCount) {
                tabStrip.getChildAt(i).isSelected = position == i
                i++
            }
            pageChangeObserver?.onPageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            scrollState = state
            pageChangeObserver?.onPageScrollStateChanged(state)
        }
    }

    inner class TabClickListener : OnClickListener {
        /**
         * Clicks from views that are not in the strip are ignored. `viewPager` is non-null here,
         * because tabs exist only after `setViewPager` has been given a pager.
         */
        override fun onClick(v: View) {
            val tabStripChildCount = tabStrip.childCount
            var i = 0
            while (i < tabStripChildCount) {
                if (v === tabStrip.getChildAt(i)) {
                    // Changing the page runs the pager callbacks above, which move the indicator
                    // and the selection.
                    viewPager!!.setCurrentItem(i)
                    tabClickedListener?.invoke(i)
                    return
                }
                i++
            }
        }
    }

    /**
     * Only one observer is kept; setting another replaces it.
     */
    fun setOnPageChangeListener(listener: PageChangeObserver) {
        pageChangeObserver = listener
    }

    fun setTabClickedListener(listener: (Int) -> Unit) {
        tabClickedListener = listener
    }

    /**
     * Assigns the `val` fields. At density 2, `titleOffset` is 48px. Fill-viewport stretches the
     * strip to at least this view's width, which weighted tabs need in order to share it.
     */
    init {
        isHorizontalScrollBarEnabled = false
        isFillViewport = true
        titleOffset = (24 * resources.displayMetrics.density).toInt()
        tabStrip = TabStrip(context)
        addView(
            tabStrip,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Takes effect only on the next `setViewPager` call.
     */
    fun setDistributeEvenly(distributeEvenly: Boolean) {
        this.distributeEvenly = distributeEvenly
    }

    fun setSelectedIndicatorColors(color: Int) {
        tabStrip.setSelectedIndicatorColors(color)
    }

    fun setCustomTabColorizer(tabColorizer: TabColorizer) {
        tabStrip.setCustomTabColorizer(tabColorizer)
    }
}
