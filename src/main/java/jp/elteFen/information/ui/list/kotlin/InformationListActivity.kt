/*
 * Hosts the information list screen. It gives the base activity its layout, its container id and a
 * new InformationListFragment, and it styles the toolbar. The companion builds the explicit Intent
 * that opens the screen.
 */
package jp.elteFen.information.ui.list.kotlin

import android.content.Intent
import androidx.fragment.app.Fragment
import jp.elteFen.app.MyApplication
import jp.elteFen.app.R
import jp.elteFen.core.databinding.ActivityEapModalBinding
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.core.ui.kotlin.FragmentContainerActivity

class InformationListActivity : FragmentContainerActivity<ActivityEapModalBinding>() {
    override val viewResourceId: Int = R.layout.activity_eap_modal
    override val containerViewResourceId: Int = R.id.content

    override fun setupViews() {
        binding.toolbar.title = ResourceUtils.getString(R.string.sidemenu_information)
        binding.toolbar.setNavigationIcon(R.drawable.ic_close_accent_24dp)
        // The navigation icon calls onBackPressed, so the close icon closes the screen the same
        // way the back key does.
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun createFragment(): Fragment {
        return InformationListFragment()
    }

    companion object {
        fun createIntent(): Intent {
            val intent = Intent()
            // The intent targets the application context rather than an Activity, so it can be
            // built from anywhere, but the caller still has to start it.
            intent.setClass(MyApplication.getInstance(), InformationListActivity::class.java)
            return intent
        }
    }
}
