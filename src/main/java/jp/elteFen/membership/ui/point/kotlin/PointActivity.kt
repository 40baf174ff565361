/*
 * Hosts PointFragment in a modal-style container whose toolbar shows the point list title,
 * formatted with the point name string, and a close icon that finishes the activity.
 */
package jp.elteFen.membership.ui.point.kotlin

import android.content.Intent
import androidx.fragment.app.Fragment
import jp.elteFen.app.MyApplication
import jp.elteFen.app.R
import jp.elteFen.core.databinding.ActivityEapModalBinding
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.core.ui.kotlin.FragmentContainerActivity

/**
 * The point history screen (side menu "point list").
 */
class PointActivity : FragmentContainerActivity<ActivityEapModalBinding>() {

    override val viewResourceId: Int = R.layout.activity_eap_modal

    override val containerViewResourceId: Int = R.id.content

    override fun setupViews() {
        binding.toolbar.title = ResourceUtils.getString(R.string.sidemenu_membership_point_list, ResourceUtils.getString(R.string.point_name))
        binding.toolbar.setNavigationIcon(R.drawable.ic_close_accent_24dp)
        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    override fun createFragment(): Fragment = PointFragment()

    companion object {
        // Built on the application context, so it can be created without an Activity at hand.
        fun createIntent(): Intent = Intent(MyApplication.getInstance(), PointActivity::class.java)
    }
}
