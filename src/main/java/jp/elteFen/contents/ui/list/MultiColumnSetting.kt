/*
 * Parcelable layout setting for a multi-column list: column count, cell spacing in pixels and a
 * grid flag.
 */
package jp.elteFen.contents.ui.list

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MultiColumnSetting(
    val numColumns: Int = 2, //列数
    val marginPx: Int = 0, //セル間隔pixel
    val isGridDesign: Boolean = false //グリッドデザインかどうか
) : Parcelable
