/*
 * Null-tolerant URI scheme checks, plus a delegate to the Uri.replaceWithUserCode extension; a
 * null Uri or scheme yields false or null.
 */
package jp.elteFen.core.toolkit.net

import android.net.Uri

object URLUtils {
    fun isHttp(url: Uri?) =
        url?.scheme?.let {
            it.toLowerCase().startsWith("https") ||
                    it.toLowerCase().startsWith("http")
        } ?: false

    fun isIntent(url: Uri?) =
        url?.scheme?.let { it.startsWith("intent") } ?: false

    fun replaceWithUserCode(uri: Uri?): Uri? = uri?.replaceWithUserCode()
}
