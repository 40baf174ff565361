/*
 * Hosts ThemeListFragment in a modal layout whose toolbar close icon finishes the activity.
 * createIntent builds the launch intent from the application instance, so callers do not need
 * their own Context.
 */
package jp.elteFen.membership.ui.theme

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import jp.elteFen.app.MyApplication
import jp.elteFen.app.R
import jp.elteFen.core.databinding.ActivityEapModalBinding
import jp.elteFen.core.ui.kotlin.FragmentContainerActivity

class ThemeListActivity : FragmentContainerActivity<ActivityEapModalBinding>() {

    companion object {
        fun createIntent(): Intent {
            return Intent(MyApplication.getInstance(), ThemeListActivity::class.java)
        }
    }

    /**
     * These three fields stay null until setupViews copies them from the binding, and they can be
     * set only inside this class.
     */
    var toolbar: Toolbar? = null
        private set
    var navigationTextButton: TextView? = null
        private set
    var optionMenuTextButton: TextView? = null
        private set

    override val viewResourceId = R.layout.activity_eap_modal

    override val containerViewResourceId = R.id.content

    override fun createFragment(): ThemeListFragment {
        return ThemeListFragment.newInstance()
    }

    override fun setupViews() {
        toolbar = binding.toolbar
        navigationTextButton = binding.navigationTextButton
        optionMenuTextButton = binding.optionMenuTextButton
        binding.toolbar.setNavigationIcon(R.drawable.ic_close_accent_24dp)
        // The close icon ends the activity directly; the fragment receives no separate callback
        // for it.
        binding.toolbar.setNavigationOnClickListener(View.OnClickListener { finish() })
    }
}
