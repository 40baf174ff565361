/*
 * Reads integer, string, boolean, color, dimension and string-array resources through the
 * application instance returned by EAPBaseApplication.getInstance(), so callers need no Context of
 * their own. Each call looks the value up at call time.
 */
package jp.elteFen.core.toolkit.str

import androidx.annotation.ArrayRes
import androidx.annotation.BoolRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.IntegerRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import jp.elteFen.core.EAPBaseApplication

object ResourceUtils {

    fun getInteger(@IntegerRes resId: Int): Int {
        return EAPBaseApplication.getInstance().resources.getInteger(resId)
    }

    fun getString(@StringRes resId: Int, vararg any: Any): String {
        return EAPBaseApplication.getInstance().resources.getString(resId, *any)
    }

    fun getBoolean(@BoolRes resId: Int): Boolean {
        return EAPBaseApplication.getInstance().resources.getBoolean(resId)
    }

    fun getColor(@ColorRes resId: Int): Int {
        // ContextCompat picks the right color lookup for the running API level, resolving against
        // the application context.
        return ContextCompat.getColor(EAPBaseApplication.getInstance(), resId)
    }

    fun getDimensionPixelSize(@DimenRes resId: Int): Int {
        // Converts the dimension to whole pixels for the current density, rounding the scaled
        // value.
        return EAPBaseApplication.getInstance().resources.getDimensionPixelSize(resId)
    }

    fun getStringArray(@ArrayRes resId: Int): Array<String> {
        return EAPBaseApplication.getInstance().resources.getStringArray(resId)
    }

}
