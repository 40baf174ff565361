/*
 * Maps a text color choice for the membership card to its color and shadow resources. The
 * companion's of reads a string resource and resolves it to a constant by its exact name.
 */
package jp.elteFen.membership.domain.model

import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import jp.elteFen.app.R
import jp.elteFen.core.toolkit.str.ResourceUtils

enum class MembershipCardTextColorType {

    WHITE,
    BLACK;

    @ColorInt
    fun getColor(): Int = when (this) {
        WHITE -> ResourceUtils.getColor(R.color.MembershipCardWhiteTextColor)
        BLACK -> ResourceUtils.getColor(R.color.MembershipCardBlackTextColor)
    }

    val hasShadow: Boolean
        get() = when (this) {
            WHITE -> ResourceUtils.getBoolean(R.bool.MembershipCardWhiteTextHasShadow)
            BLACK -> ResourceUtils.getBoolean(R.bool.MembershipCardBlackTextHasShadow)
        }

    companion object {

        fun of(@StringRes barcodeStrInt: Int): MembershipCardTextColorType {
            // Matching is on the exact enum name, so the resource must read WHITE or BLACK. Any
            // other text, including a different letter case, throws.
            return when (ResourceUtils.getString(barcodeStrInt)) {
                WHITE.name -> WHITE
                BLACK.name -> BLACK
                else       -> throw IllegalArgumentException("\"[${MembershipCardTextColorType.values().joinToString(",")}]\" are allowed")
            }
        }
    }
}
