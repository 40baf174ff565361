/*
 * Clips the image view to an oval that fills its bounds, which is a circle when width equals
 * height.
 */
package jp.elteFen.core.toolkit.view

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view that shows its image in a circle.
 */
class RoundImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // Uses the view's current size each time the outline is built, so the oval follows
                // size changes.
                outline.setOval(0, 0, view.width, view.height)
            }
        }
        // Without this the outline would shape only the shadow; with it, drawing is clipped to the
        // oval.
        clipToOutline = true
    }
}
