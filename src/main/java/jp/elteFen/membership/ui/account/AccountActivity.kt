/*
 * Hosts the account fragment inside a modal layout whose toolbar shows the membership title and a
 * close icon that finishes the activity. Callers build the launch intent with createIntent.
 * createFragment later rebuilds the fragment from that same intent, so the is-first flag travels
 * from the caller through the intent extras to the fragment arguments.
 */
package jp.elteFen.membership.ui.account

import android.content.Intent
import androidx.fragment.app.Fragment
import jp.elteFen.app.MyApplication
import jp.elteFen.app.R
import jp.elteFen.core.databinding.ActivityEapModalBinding
import jp.elteFen.core.ui.kotlin.FragmentContainerActivity

class AccountActivity : FragmentContainerActivity<ActivityEapModalBinding>() {
    override val viewResourceId: Int
        get() = R.layout.activity_eap_modal
    override val containerViewResourceId: Int
        get() = R.id.content

    override fun setupViews() {
        binding.toolbar.title = getString(R.string.membership_detail_title)
        binding.toolbar.setNavigationIcon(R.drawable.ic_close_accent_24dp)
        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    override fun createFragment(): Fragment {
        // The fragment's settings come only from the launch intent, so a missing intent fails here
        // instead of producing an unconfigured fragment.
        val intent = intent ?: throw IllegalStateException("intent must be needed.")

        return AccountFragment.createFromIntent(intent) as Fragment
    }

    companion object {
        fun createIntent(isFirst: Boolean) : Intent {
            // The fragment's factory puts the is-first extra in the intent, and this activity only
            // sets the target class, so the key name stays inside the fragment.
            val intent = AccountFragment.createIntent(isFirst)
            intent.setClass(MyApplication.getInstance(), AccountActivity::class.java)
            return intent
        }
    }
}
