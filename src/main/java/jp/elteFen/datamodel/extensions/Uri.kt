package jp.elteFen.datamodel.extensions

import android.net.Uri
import jp.elteFen.core.toolkit.net.URLUtils

/**
 * Whether this is a web address (http or https scheme).
 */
fun Uri.isHttp(): Boolean = URLUtils.isHttp(this)
