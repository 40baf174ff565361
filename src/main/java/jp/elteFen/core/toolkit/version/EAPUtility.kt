package jp.elteFen.core.toolkit.version

import jp.elteFen.core.EAPBaseApplication

object EAPUtility {
    /**
     * The app's version name ("" when the package has none).
     */
    @JvmStatic
    val version: String
        get() = EAPBaseApplication.getInstance().let {
            it.packageManager.getPackageInfo(it.packageName, 0).versionName ?: ""
        }
}
