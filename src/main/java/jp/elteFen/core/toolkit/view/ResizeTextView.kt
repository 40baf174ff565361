package jp.elteFen.core.toolkit.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.TextViewCompat

/**
 * A text view that shrinks its text to fit its width.
 */
class ResizeTextView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : CustomFontTextView(context, attrs, defStyleAttr) {
    init {
        maxLines = 1
        TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
    }
}
