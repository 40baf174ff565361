/*
 * Draws outlined text by rendering the view twice per frame. The first pass switches the shared
 * paint to stroke style in the outline color. The second pass restores the original paint settings
 * and text color and draws the fill on top. The outline comes from a StrokeType passed to
 * setStroke. Until then the color is null and the view draws like its parent.
 */
package jp.elteFen.core.toolkit.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet

class CustomFontOutlineTextView : CustomFontTextView {
    companion object {
        const val DEFAULT_MITER = 10f
        val defaultJoin = Paint.Join.MITER
    }

    private var strokeColor: Int? = null

    private var strokeJoin: Paint.Join = defaultJoin
    private var strokeMiter: Float = DEFAULT_MITER
    private var strokeWidth: Float = 0f

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun setStroke(type: StrokeType) {
        this.strokeWidth = type.width
        this.strokeColor = type.color
        this.strokeJoin = type.join
        this.strokeMiter = type.miter
    }

    override fun onDraw(canvas: Canvas) {
        strokeColor?.let { strokeColor ->
            val currentText = text
            val currentTextColor = this.currentTextColor
            // The copy records the style, join, miter and width so the fill pass can put them
            // back.
            val copyOfPaint = Paint(paint)
            paint.style = Paint.Style.STROKE
            paint.strokeJoin = strokeJoin
            paint.strokeMiter = strokeMiter
            paint.strokeWidth = strokeWidth
            this.setTextColor(strokeColor)
            super.onDraw(canvas)
            this.text = currentText
            paint.style = copyOfPaint.style
            paint.strokeJoin = copyOfPaint.strokeJoin
            paint.strokeMiter = copyOfPaint.strokeMiter
            paint.strokeWidth = copyOfPaint.strokeWidth
            this.setTextColor(currentTextColor)
            super.onDraw(canvas)
            // Returning skips the plain draw below, which would otherwise paint the fill a third
            // time.
            return
        }
        super.onDraw(canvas)
    }

    enum class StrokeType constructor(
        val color: Int,
        val width: Float,
        val join: Paint.Join = defaultJoin,
        val miter: Float = DEFAULT_MITER
    ) {
        /**
         * Gray outline 2 pixels wide, keeping the miter join and a miter limit of 10.
         */
        MemberCard(Color.parseColor("#757575"), 2f)
    }
}
