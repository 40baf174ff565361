/*
 * Shows the version screen. FragmentContainerActivity places the fragment from createFragment into
 * the view with id container inside version_activity, and setupViews sets the toolbar title from a
 * string resource.
 */
package jp.elteFen.app.ui.version.kotlin

import androidx.fragment.app.Fragment
import jp.elteFen.app.R
import jp.elteFen.app.databinding.VersionActivityBinding
import jp.elteFen.core.ui.kotlin.FragmentContainerActivity

/**
 * Hosts VersionFragment under a toolbar titled with the side-menu label.
 */
class VersionActivity : FragmentContainerActivity<VersionActivityBinding>() {

    override val viewResourceId: Int = R.layout.version_activity
    override val containerViewResourceId = R.id.container

    override fun setupViews() {
        binding.toolbar.setTitle(R.string.sidemenu_version)
    }

    /**
     * Returns a fresh VersionFragment on each call.
     */
    override fun createFragment(): Fragment = VersionFragment()
}
