/*
 * Builds a dotted progress indicator from child views instead of drawing. A row of "off" dot
 * images sits under a second row of "on" dot images that start fully transparent. Each "on" dot
 * has its own repeating ValueAnimator whose fraction drives that dot's alpha and scale. The
 * animators share one duration but start with staggered delays, so a pulse sweeps along the row.
 * They start when created, are started on attach if not running, and are cancelled on detach.
 */
package jp.elteFen.core.toolkit.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.Interpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import jp.elteFen.core.R
import kotlin.math.max

/**
 * A view that represents horizontal dotted progress bar that consists of 7 dots.
 */
class HorizontalDottedProgressIndicatorView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {
    private var animationDuration: Long = DEFAULT_DURATION_MS
    /**
     * Property initializers run before init, so these defaults hold without XML attributes and are
     * overwritten when attributes are present.
     */
    private var diameter: Float = dp2px(DEFAULT_DIAMETER_DP) // diameter of a dot
    private val size: Int = DEFAULT_DOT_COUNT
    private var distance: Float = dp2px(DEFAULT_DISTANCE_BETWEEN_DOTS_DP)// distance between dots
    private var scalingFactor: Float = DEFAULT_SCALING_FACTOR
    /**
     * One animator per "on" dot in row order, refilled by each createCircles call.
     */
    private val animators = mutableListOf<ValueAnimator>()

    companion object {
        private const val DEFAULT_DIAMETER_DP = 14
        private const val DEFAULT_DISTANCE_BETWEEN_DOTS_DP = 24
        private const val DEFAULT_DURATION_MS = 2000L
        private const val DEFAULT_DOT_COUNT  = 7

        private const val DEFAULT_SCALING_FACTOR = 1.1f
    }

    private fun dp2px(dp: Int): Float {
        return dp * context.resources.displayMetrics.density
    }

    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(
                    attrs,
                    R.styleable.HorizontalDottedProgressIndicatorView)

            animationDuration =
                    typedArray.getInteger(
                            R.styleable.HorizontalDottedProgressIndicatorView_hdpiv_animation_duration,
                            -1).toLong()
            // A missing or non-positive duration falls back to 2000 ms.
            if (animationDuration <= 0) animationDuration = DEFAULT_DURATION_MS

            diameter =
                    typedArray.getDimensionPixelSize(
                            R.styleable.HorizontalDottedProgressIndicatorView_hdpiv_dot_diameter,
                            -1)
                            .toFloat()
            // A missing diameter reads as -1 and reverts to 14 dp, while an explicit 0 is kept.
            if (diameter < 0) diameter = dp2px(DEFAULT_DIAMETER_DP)

            scalingFactor = typedArray.getFloat(
                    R.styleable.HorizontalDottedProgressIndicatorView_hdpiv_scaling_factor,
                    DEFAULT_SCALING_FACTOR)

            typedArray.recycle()
            // The children are sized from the attribute values, so they must be built only after
            // those values are read.
            createCircles()
        } ?: run {
            createCircles()
        }
    }

    private fun createCircles() {
        removeAllViews()
        // Vertical padding leaves room for a dot scaled around its center: (factor - 1) × radius,
        // at least 1. With factor 1.1 and a 28 px dot, 0.1 × 14 = 1.4, truncated to 1 px.
        val padding = max((scalingFactor - 1).times(diameter / 2), 1f).toInt()
        val layoutTransparent = LinearLayoutCompat(context).apply {
            layoutParams =
                    LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            orientation = LinearLayoutCompat.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            elevation = 0f
            setPadding(0, padding, 0, padding)
            clipToPadding = false
            // Without this, enlarged dots would be cut off at their cells and at the row's
            // padding.
            clipChildren = false
        }

        repeat(size) {
            val view = ImageView(context).apply {
                setImageResource(R.drawable.page_indicator_off)
                // Each cell is diameter + distance wide and diameter tall, so the gap is split
                // around each dot.
                layoutParams =
                        LinearLayout.LayoutParams((diameter + distance).toInt(), diameter.toInt())
                        .apply { gravity = Gravity.CENTER }
            }
            layoutTransparent.addView(view)
        }
        addView(layoutTransparent)

        val layoutAnimated = LinearLayoutCompat(context).apply {
            layoutParams =
                    LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            orientation = LinearLayoutCompat.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            // The slightly higher elevation places this row above the "off" row in the
            // FrameLayout.
            elevation = 0.1f
            setPadding(0, padding, 0, padding)
            clipToPadding = false
            clipChildren = false
        }

        animators.clear()

        repeat(size) {
            val view = ImageView(context).apply {
                setImageResource(R.drawable.page_indicator_on)
                layoutParams =
                        LinearLayout.LayoutParams((diameter + distance).toInt(), diameter.toInt())
                        .apply { gravity = Gravity.CENTER }
                alpha = 0f
            }


            val valueAnimator = createAnimator(it)
            valueAnimator.addUpdateListener {
                // animatedFraction is the interpolator's output, so opacity and scale rise
                // together. At 0.5 with factor 1.1 the dot is half transparent and scaled to 1.05.
                view.alpha = it.animatedFraction
                view.scaleX = 1f + it.animatedFraction * (scalingFactor - 1f)
                view.scaleY = 1f + it.animatedFraction * (scalingFactor - 1f)
            }
            animators.add(valueAnimator)
            layoutAnimated.addView(view)
        }
        // The animators start right away; onAttachedToWindow starts only those not yet started.
        animators.map { it.start() }
        addView(layoutAnimated)

        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animators.forEach { if (!it.isStarted) it.start() }
    }

    override fun onDetachedFromWindow() {
        // After cancel, isStarted is false, so a later attach starts the animators again, delays
        // included.
        animators.forEach { it.cancel() }
        super.onDetachedFromWindow()
    }

    private fun createAnimator(currentIndex: Int): ValueAnimator {
        return ValueAnimator.ofFloat(0f, 1f).apply {
            duration = animationDuration
            interpolator = CustomAnimationInterpolator()
            // With 2000 ms and 7 dots, each dot waits 2000 / 7 = 285 ms (integer division) more
            // than the one before, so dot 6 starts at 1710 ms. The delay applies only to the first
            // run, and the offsets carry through the repeats.
            startDelay = (animationDuration / size) * currentIndex
            repeatCount = ValueAnimator.INFINITE
        }
    }

    private class CustomAnimationInterpolator: Interpolator {
        /**
         * Turns the linear phase into a pulse. It ramps from 0 to 1 over the first 10%, falls back
         * to 0 by the midpoint, and stays 0 for the rest. Phase 0.3 gives 1 - 0.2 / 0.4 = 0.5.
         */
        override fun getInterpolation(phase: Float): Float {
            return when {
                phase <= 0.1f -> phase / 0.1f
                phase <= 0.5f -> 1 - ((phase - 0.1f) / 0.4f)
                else -> 0f
            }
        }
    }
}
