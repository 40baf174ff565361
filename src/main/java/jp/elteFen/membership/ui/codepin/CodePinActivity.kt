/*
 * Hosts the code/PIN restore screen: a container activity whose toolbar gets the restore title and
 * a close icon that acts as back, and whose container is filled with a new CodePinFragment.
 */
package jp.elteFen.membership.ui.codepin

import android.content.Intent
import androidx.fragment.app.Fragment
import jp.elteFen.app.MyApplication
import jp.elteFen.app.R
import jp.elteFen.app.databinding.CodePinActivityBinding
import jp.elteFen.core.ui.kotlin.FragmentContainerActivity

class CodePinActivity :
        FragmentContainerActivity<CodePinActivityBinding>() {

    companion object {
        /**
         * Builds the intent from the application instance rather than from a caller's context, so
         * any caller can obtain it without holding a context; launching it is left to the caller.
         */
        fun createIntent(): Intent = Intent(MyApplication.getInstance(), CodePinActivity::class.java)
    }

    override val viewResourceId: Int = R.layout.code_pin_activity

    override val containerViewResourceId: Int = R.id.container

    override fun setupViews() {
        binding.toolbar.setTitle(R.string.restore_display_bar_title)
        binding.toolbar.setNavigationIcon(R.drawable.ic_close_accent_24dp)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun createFragment(): Fragment {
        return CodePinFragment()
    }
}
