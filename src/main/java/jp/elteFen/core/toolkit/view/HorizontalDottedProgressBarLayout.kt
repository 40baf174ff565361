/*
 * Draws a row of dots straight onto the canvas and animates a lit head followed by two fading
 * trailing dots. An infinitely repeating Animation, started on attach, only invalidates the view
 * each frame and increments totalLoopCount on every repeat. onDraw derives the lit dots from that
 * counter alone, either wrapping around the row (DEFAULT) or sweeping back and forth (BOUNCE).
 * Changing the color while attached, or the duration, restarts the animation, and detaching clears
 * it.
 */
package jp.elteFen.core.toolkit.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.Transformation
import jp.elteFen.core.R
import jp.elteFen.core.toolkit.log.EAPLogger
import jp.elteFen.core.toolkit.str.ResourceUtils

/**
 * A view that represents horizontal dotted progress bar that consists of 7 dots.
 */
class HorizontalDottedProgressBarLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Created lazily by start() and reused across later attach and detach cycles.
     */
    private var loopAnimation: Animation? = null
    /**
     * Count of completed animation cycles; it is the only input that decides which dots are lit.
     */
    private var totalLoopCount = 0
    var diameter: Float = 0.toFloat() // diameter of a dot
        set(value) {
            // Non-positive values are only logged, so the previous diameter stays.
            if (value > 0) {
                field = value
                if (isAttachedToWindow) {
                    // Diameter drives both the measured size and the dot positions, so a new
                    // layout pass is needed once attached.
                    requestLayout()
                }
            } else {
                EAPLogger.d("diameter must be greater than 0")
            }
        }
    private var normalColor = Color.parseColor(DEFAULT_NORMAL_COLOR)
    var mainColor: Int = 0
        set(value) {
            field = value
            if (isAttachedToWindow) {
                // Restarts the animation so the new color shows; before attachment, the attach
                // itself starts it.
                reset()
            }
        }
    private var distance: Float = 0.toFloat() // distance between dots

    var animationDuration = DEFAULT_DURATION_MS
        set(value) {
            if (value > 0) {
                field = value
                // The existing animation object takes the new duration. Unlike the color setter,
                // reset() runs here whether or not the view is attached.
                loopAnimation?.duration = field
                reset()
            } else {
                EAPLogger.d("animation duration must be greater than 0")
            }
        }

    var animationType: AnimationType = AnimationType.DEFAULT

    /**
     * Dot count, set to DEFAULT_DOT_COUNT in init and used by measuring, drawing and both position
     * formulas.
     */
    private var size: Int = 0

    init {
        diameter = dp2px(DEFAULT_DIAMETER_DP)
        distance = dp2px(DEFAULT_DISTANCE_BETWEEN_DOTS_DP)
        mainColor = ResourceUtils.getColor(R.color.app_main_color)
        animationType = AnimationType.DEFAULT
        size = DEFAULT_DOT_COUNT

        attrs?.let {
            val ta = context.obtainStyledAttributes(
                attrs,
                R.styleable.HorizontalDottedProgressBarLayout
            )

            animationDuration =
                    ta.getInteger(R.styleable.HorizontalDottedProgressBarLayout_animation_duration, -1).toLong()
            // A missing attribute reads as -1, which the setter refuses, so the 500 ms default
            // holds.
            if (animationDuration <= 0) animationDuration = DEFAULT_DURATION_MS

            diameter =
                    ta.getDimensionPixelSize(R.styleable.HorizontalDottedProgressBarLayout_dot_diameter, -1)
                            .toFloat()
            // A -1 or 0 read is refused by the setter, so the dp default assigned above stays in
            // place.
            if (diameter < 0) diameter = dp2px(DEFAULT_DIAMETER_DP)

            mainColor = ta.getColor(
                R.styleable.HorizontalDottedProgressBarLayout_dot_color,
                ResourceUtils.getColor(R.color.app_main_color)
            )

            // Any value other than exactly "BOUNCE", including a missing attribute, selects
            // DEFAULT.
            animationType = when (ta.getString(R.styleable.HorizontalDottedProgressBarLayout_animation_type)) {
                "BOUNCE" -> AnimationType.BOUNCE
                else -> AnimationType.DEFAULT
            }

            // The TypedArray goes back to the system pool and must not be read afterwards.
            ta.recycle()
        }
    }

    companion object {
        private const val DEFAULT_DIAMETER_DP = 14
        private const val DEFAULT_DISTANCE_BETWEEN_DOTS_DP = 24
        private const val DEFAULT_DURATION_MS = 500L
        private const val DEFAULT_NORMAL_COLOR = "#E0E0E0"
        private const val DEFAULT_DOT_COUNT = 7
    }

    private fun dp2px(dp: Int): Float {
        return dp * context.resources.displayMetrics.density
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        when (animationType) {
            AnimationType.DEFAULT -> drawRotationalFrame(canvas)
            AnimationType.BOUNCE -> drawBouncingFrame(canvas)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        start()
    }

    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The measure specs are ignored. Width reserves distance + diameter per dot, so 7 dots at
        // density 2 (28 px dots, 48 px gaps) measure 532 x 28 px.
        setMeasuredDimension(((distance + diameter) * size).toInt(), diameter.toInt())
    }

    /**
     * Maps an offset i (0 for the head, -1 and -2 for the trail) to a dot index that moves one
     * step per loop and wraps. While the counter is below -i, the negative i itself is returned,
     * which matches no dot, so the trail stays unlit at first. With 7 dots, count 8 and i -2: (8 %
     * 7 - 2 + 7) % 7 = 6.
     */
    private fun calcRotationalPos(layout: HorizontalDottedProgressBarLayout, i: Int): Int {
        var tmp: Int? = if (layout.totalLoopCount < -i)
            i
        else
            (layout.totalLoopCount % size + i + size) % size
        return tmp!!
    }

    private fun drawRotationalFrame(canvas: Canvas) {
        val paint = Paint()
        val cy = diameter / 2f
        for (i in 0 until size) {
            // The head is drawn at alpha 255 and the trail at 170 (255 × 0.67 truncated), then 85.
            // All other dots use the light gray normal color.
            if (i == calcRotationalPos(this, 0)) {
                paint.color = mainColor
                paint.alpha = 255
            } else if (i == calcRotationalPos(this, -1)) {
                paint.color = mainColor
                paint.alpha = (255 * 0.67f).toInt()
            } else if (i == calcRotationalPos(this, -2)) {
                paint.color = mainColor
                paint.alpha = 85
            } else {
                paint.color = normalColor
                paint.alpha = 255
            }
            // The first center sits at diameter rather than at the radius, so the whole row is
            // shifted right by one radius.
            val cx = diameter + (distance + diameter) * i  // center x
            val radius = diameter / 2f
            canvas.drawCircle(cx, cy, radius, paint)
        }
    }

    /**
     * Folds the step count into a back-and-forth walk over indices 0 to size-1 with period
     * 2(size-1). With 7 dots, count 8 gives 8 % 12 = 8 ≥ 6, so 7 - (8 % 6) - 1 = 4. Negative sums,
     * while the counter is below the offset, give negative indices that match no dot.
     */
    private fun calcBouncingPos(layout: HorizontalDottedProgressBarLayout, i: Int): Int =
        (layout.totalLoopCount + i).let {
            val num = layout.size
            return if (it % ((num - 1) * 2) < num - 1) {
                it % (num - 1)
            } else {
                val tmp = it % (num - 1)
                num - tmp - 1
            }
        }

    private fun drawBouncingFrame(canvas: Canvas) {
        val paint = Paint()
        val cy = diameter / 2f
        for (i in 0 until size) {
            // The first matching branch wins. With 7 dots at count 7, the head and the -2 offset
            // both map to index 5, and that dot stays at full alpha.
            when (i) {
                calcBouncingPos(this, 0) -> {
                    paint.color = mainColor
                    paint.alpha = 255
                }

                calcBouncingPos(this, -1) -> {
                    paint.color = mainColor
                    paint.alpha = (255 * 0.67f).toInt()
                }

                calcBouncingPos(this, -2) -> {
                    paint.color = mainColor
                    paint.alpha = 85
                }
                else -> {
                    paint.color = normalColor
                    paint.alpha = 255
                }
            }
            val cx = diameter + (distance + diameter) * i  // center x
            val radius = diameter / 2f
            canvas.drawCircle(cx, cy, radius, paint)
        }
    }

    /**
     * The Animation is built once. It only calls invalidate() each frame, while its listener
     * advances totalLoopCount on every repeat.
     */
    private fun start() {
        if (loopAnimation == null) {
            // Define loop animation
            loopAnimation = object : Animation() {
                override fun applyTransformation(
                    interpolatedTime: Float,
                    t: Transformation
                ) {
                    super.applyTransformation(interpolatedTime, t)
                    invalidate()
                }
            }
            loopAnimation?.apply {
                duration = animationDuration
                repeatCount = Animation.INFINITE
                interpolator = LinearInterpolator()
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationRepeat(animation: Animation) {
                        // At Int.MAX_VALUE the counter restarts at size instead of overflowing
                        // into negative values.
                        totalLoopCount = when {
                            totalLoopCount < Int.MAX_VALUE -> totalLoopCount + 1
                            else -> size
                        }
                    }

                    override fun onAnimationEnd(animation: Animation) {}

                    override fun onAnimationStart(animation: Animation) {}
                })
            }
        }
        // This runs on every attach and reset, and startAnimation restarts the same Animation from
        // its beginning.
        loopAnimation?.apply {
            // Start animation
            startAnimation(loopAnimation)
        }
    }

    private fun stop() {
        // totalLoopCount is not reset, so a later start continues from the same dot.
        clearAnimation()
    }

    private fun reset() {
        stop()
        start()
    }

    enum class AnimationType {
        DEFAULT, BOUNCE
    }
}
