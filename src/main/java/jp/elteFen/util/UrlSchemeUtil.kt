/*
 * Derives the app's scheme strings from string resources on every access; the restart URL is the
 * scheme, then "://", then the restart path.
 */
package jp.elteFen.util

import jp.elteFen.app.R
import jp.elteFen.core.toolkit.str.ResourceUtils

object UrlSchemeUtil {
    val scheme get() = ResourceUtils.getString(R.string.app_scheme)
    val schemeWithSlashes get() = "$scheme://"
    val schemeRestart get() = schemeWithSlashes + ResourceUtils.getString(R.string.app_scheme_restart_path)
}
