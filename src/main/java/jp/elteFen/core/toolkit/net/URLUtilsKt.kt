@file:JvmName("URLUtilsKt")

package jp.elteFen.core.toolkit.net

import android.net.Uri
import jp.elteFen.core.toolkit.sp.SharedPreferencesManager

/**
 * get new instance of Uri with [targetStr] replaced in the path, queries and fragment by the user code.
 * @param [targetStr] text to be replaced
 * @return If code is empty, return this. If this is opaque, return this
 * */
fun Uri.replaceWithUserCode(
    targetStr: String = "__CODE__",
    prefs: SharedPreferencesManager = SharedPreferencesManager.getInstance()
): Uri {
    val builder = buildUpon()
    val userCode = prefs.userCode
    // The original Uri is returned unchanged when no user code is stored or the Uri is opaque,
    // since only hierarchical URIs have a path and query.
    if (userCode.isNullOrEmpty()) return this
    if (isOpaque) return this
    path?.let {
        val builtPath = it.replace(targetStr, userCode)
        builder.path(builtPath)
    }
    val queryParameterNames = queryParameterNames
    if (queryParameterNames.isNotEmpty()) {
        // The query is rebuilt name by name; a repeated parameter keeps only its first value.
        builder.clearQuery()
        queryParameterNames.forEach { name ->
            val queryValue = getQueryParameter(name)?.replace(targetStr, userCode) ?: ""
            builder.appendQueryParameter(name, queryValue)
        }
    }
    fragment?.let {
        val builtFragment = it.replace(targetStr, userCode)
        builder.fragment(builtFragment)
    }
    return builder.build()
}
