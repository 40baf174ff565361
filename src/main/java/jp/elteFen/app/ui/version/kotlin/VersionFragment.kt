/*
 * Shows the version screen. The app version, the stored card id and the bundled license text are
 * packed into a VersionModel and bound to the version layout.
 */
package jp.elteFen.app.ui.version.kotlin

import android.os.Bundle
import android.view.View

import jp.co.lanches.engagementanalytics.ScreenView
import jp.elteFen.app.R
import jp.elteFen.app.databinding.VersionBinding
import jp.elteFen.app.domain.model.VersionModel
import jp.elteFen.core.toolkit.sp.SharedPreferencesManager
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.core.toolkit.version.EAPUtility
import jp.elteFen.core.ui.kotlin.BasicFragment

class VersionFragment : BasicFragment<VersionBinding>() {

    override val viewResourceId: Int = R.layout.version

    /**
     * Runs at construction, so the analytics category and screen are set before any lifecycle
     * callback.
     */
    init {
        val category = ResourceUtils.getString(R.string.ga_version)
        val screenView = ScreenView(ResourceUtils.getString(R.string.ga_version_ea))
        setScreen(category, screenView)
    }

    /**
     * Reads the whole license.txt asset on first use, which happens in onViewCreated while
     * resources are available. Later accesses reuse the same string.
     */
    private val license by lazy {
        resources.assets.open("license.txt").bufferedReader().readText()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.version = VersionModel(EAPUtility.version, SharedPreferencesManager.getInstance().cardId, license)
    }

}
