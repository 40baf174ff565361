/*
 * Extends SwipeRefreshLayout so both constructors share one initializer, which tints the refresh
 * spinner with the app's main color resource.
 */
package jp.elteFen.core.ui.list

import android.content.Context
import android.util.AttributeSet

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import jp.elteFen.core.R

/**
 * SwipeRefreshLayoutをカスタマイズしたクラス
 */
class EAPSwipeRefreshLayout : SwipeRefreshLayout {

    constructor(context: Context) : super(context) {
        initialize(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize(context, attrs, 0)
    }

    private fun initialize(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // In the layout editor preview the color setup is skipped and the default spinner colors
        // stay.
        if (isInEditMode) {
            return
        }
        setColorSchemeResources(R.color.app_main_color)
    }
}
