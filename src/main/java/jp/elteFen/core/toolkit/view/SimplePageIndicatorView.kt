/*
 * Shows a horizontal row of dot images, one per page, and lights the dot of the current page.
 * setup builds the dots and lights the first one; onIndicatorPageChanged then moves the light.
 */
package jp.elteFen.core.toolkit.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import jp.elteFen.core.R
import jp.elteFen.core.toolkit.DisplayUtils

/**
 * A row of dots, one per page; the dot of the current page is lit.
 */
class SimplePageIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    fun setup(count: Int) {
        // Clearing first lets setup be called again with a new count without adding to the old
        // dots.
        removeAllViews()
        repeat(count) {
            addView(ImageView(context).apply {
                setImageResource(R.drawable.page_indicator_off)
                layoutParams = LayoutParams(DOT_SIZE_DP.px, DOT_SIZE_DP.px).apply {
                    setMargins(DOT_MARGIN_DP.px, 0, DOT_MARGIN_DP.px, 0)
                }
            })
        }
        // With a count of 0 there are no children, so this call changes nothing.
        onIndicatorPageChanged(0)
    }

    fun onIndicatorPageChanged(page: Int) {
        // A page outside 0 until childCount turns every dot off.
        for (i in 0 until childCount) {
            (getChildAt(i) as ImageView).setImageResource(
                if (i == page) R.drawable.page_indicator_on else R.drawable.page_indicator_off
            )
        }
    }

    private val Int.px: Int get() = DisplayUtils.convertDpToPx(this)

    companion object {
        private const val DOT_SIZE_DP = 8
        private const val DOT_MARGIN_DP = 4
    }
}
