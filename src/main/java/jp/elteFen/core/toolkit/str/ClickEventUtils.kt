package jp.elteFen.core.toolkit.str

import android.view.View
import jp.elteFen.util.setOnDebounceClickListener

object ClickEventUtils {
    /**
     * A click listener that ignores repeated taps in a short time.
     */
    fun setViewOnClickListener(view: View, onClick: (View) -> Unit) {
        view.setOnDebounceClickListener(onClick)
    }
}
