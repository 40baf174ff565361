package jp.elteFen.core.toolkit

import jp.elteFen.core.EAPBaseApplication
import kotlin.math.roundToInt

object DisplayUtils {
    /**
     * dp to pixels on this device's display.
     */
    fun convertDpToPx(dp: Int): Int =
        (dp * EAPBaseApplication.getInstance().resources.displayMetrics.density).roundToInt()
}
