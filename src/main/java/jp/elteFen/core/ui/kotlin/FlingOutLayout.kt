/*
 * Lets the user drag its single child freely with ViewDragHelper and reports through
 * FlingOutListener how far the child has moved vertically from its laid-out position. On release,
 * the child counts as flung out when it has moved past 30% of the layout height or was released
 * fast enough vertically, and onFlingOut is called; otherwise it animates back, driven by
 * computeScroll.
 */
package jp.elteFen.core.ui.kotlin

import android.content.Context
import android.graphics.Point
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import kotlin.math.abs
import kotlin.math.min

class FlingOutLayout(
    context: Context,
    private val listener: FlingOutListener,
) : FrameLayout(context) {
    companion object {
        private const val FLING_OUT_RATE_THRESHOLD = 0.3f
        private const val FLING_OUT_VELOCITY_THRESHOLD = 1500
    }

    private val viewDragHelper = ViewDragHelper.create(
        this,
        1f,
        object : ViewDragHelper.Callback() {

            override fun tryCaptureView(child: View, pointerId: Int): Boolean {
                return isDraggable && child.visibility == View.VISIBLE
            }

            override fun clampViewPositionHorizontal(
                child: View,
                left: Int,
                dx: Int
            ): Int {
                return left
            }

            override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
                return top
            }

            override fun getViewVerticalDragRange(child: View): Int {
                // A positive vertical range, with the horizontal range left at zero, lets the
                // helper intercept a drag that starts over a clickable child once vertical
                // movement passes touch slop.
                return 1
            }

            override fun onViewPositionChanged(
                changedView: View,
                left: Int,
                top: Int,
                dx: Int,
                dy: Int
            ) {
                super.onViewPositionChanged(changedView, left, top, dx, dy)

                // Example: with measuredHeight 1000 and the child dragged from top 0 to 400, the
                // rate is 0.4, above 0.3, so isDismissing becomes true; dragging back to 200 gives
                // 0.2 and false again. Distances past the full height cap at 1.
                val flingRate = min(1.0f, abs(top - basePoint.y).toFloat() / measuredHeight)

                isDismissing = FLING_OUT_RATE_THRESHOLD < flingRate

                listener.onFlinging(
                    flingingRate = flingRate,
                    isFlingingOut = isDismissing
                )
            }

            override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
                super.onViewReleased(releasedChild, xvel, yvel)
                checkFlingOut(yvel)
            }
        }
    )

    private lateinit var basePoint: Point

    var isDraggable = true

    var isDismissing = false
        private set

    private fun checkFlingOut(velocity: Float) {


        // A fast release in either vertical direction flings out even below the rate threshold;
        // otherwise settleCapturedViewAt starts the return animation that computeScroll advances.
        if (FLING_OUT_VELOCITY_THRESHOLD < abs(velocity) || isDismissing) {
            invalidate()
            listener.onFlingOut()
        } else {
            viewDragHelper.settleCapturedViewAt(
                basePoint.x,
                basePoint.y
            )
            invalidate()
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return viewDragHelper.shouldInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        viewDragHelper.processTouchEvent(event)
        return true
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        if (childCount != 1) throw IllegalStateException("対象となるViewを1つのみセットしてください。")

        // Taken from the only child on every layout; it is the reference for flingRate and the
        // target the child settles back to.
        basePoint = Point(getChildAt(0).left, getChildAt(0).top)
    }

    override fun computeScroll() {
        super.computeScroll()
        if (viewDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    interface FlingOutListener {
        fun onFlingOut()
        fun onFlinging(flingingRate: Float, isFlingingOut: Boolean)
    }
}
