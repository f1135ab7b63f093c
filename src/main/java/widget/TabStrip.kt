/*
 * Draws a selection bar along the bottom of a horizontal row of tab views. The bar sits under the
 * child at selectedPosition and shifts toward the next child by selectionOffset while the pager
 * scrolls. Both values are public and set from outside. The bar takes its color from a colorizer
 * when one is set, and from a single color otherwise.
 */
package widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.widget.LinearLayout
import com.news.base.ui.common.SlidingTabLayout

/**
 * The row of tab views inside SlidingTabLayout. It draws an indicator under the selected tab,
 * moved toward the next tab by selectionOffset while the pager scrolls.
 */
class TabStrip(context: Context) : LinearLayout(context) {
    var selectedPosition = 0
    var selectionOffset = 0f
    private var indicatorColor = DEFAULT_INDICATOR_COLOR
    private var tabColorizer: SlidingTabLayout.TabColorizer? = null
    private val indicatorHeight = 3 * resources.displayMetrics.density
    private val indicatorPaint = Paint()

    init {
        // ViewGroups skip onDraw by default, so without this line no bar is drawn.
        setWillNotDraw(false)
    }

    /**
     * Clears any colorizer, because onDraw prefers a colorizer over the single color.
     */
    fun setSelectedIndicatorColors(color: Int) {
        tabColorizer = null
        indicatorColor = color
        invalidate()
    }

    fun setCustomTabColorizer(tabColorizer: SlidingTabLayout.TabColorizer) {
        this.tabColorizer = tabColorizer
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (selectedPosition !in 0 until childCount) {
            return
        }
        val selected = getChildAt(selectedPosition)
        var left = selected.left.toFloat()
        var right = selected.right.toFloat()
        // For example, with the selected tab at 0–100, the next at 100–250 and an offset of 0.5,
        // the bar spans 50–175. The last tab ignores the offset.
        if (selectionOffset > 0f && selectedPosition < childCount - 1) {
            val next = getChildAt(selectedPosition + 1)
            left += selectionOffset * (next.left - left)
            right += selectionOffset * (next.right - right)
        }
        indicatorPaint.color = tabColorizer?.getIndicatorColor(selectedPosition) ?: indicatorColor
        canvas.drawRect(left, height - indicatorHeight, right, height.toFloat(), indicatorPaint)
    }

    companion object {
        private const val DEFAULT_INDICATOR_COLOR = 0xFF1565C0.toInt()
    }
}
