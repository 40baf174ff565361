package jp.elteFen.core.toolkit.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view whose height follows its width: height = width / aspect ratio (width / height).
 * Without a ratio it measures as a plain image view.
 */
class AspectRatioImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    private var aspectRatio: Float? = null

    fun setAspectRatio(ratio: Float?) {
        aspectRatio = ratio?.takeIf { it > 0f }
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        aspectRatio?.let {
            val width = measuredWidth
            setMeasuredDimension(width, (width / it).toInt())
        }
    }
}
