/*
 * Hosts the restore screen: the activity builds its single fragment from the launching intent and
 * wires the toolbar close icon to back navigation. Callers start it through the two companion
 * factories, which put the entry-point type into the intent that the fragment then requires.
 */
package jp.elteFen.membership.ui.restore

import android.content.Intent
import androidx.fragment.app.Fragment
import jp.elteFen.app.MyApplication
import jp.elteFen.app.R
import jp.elteFen.app.databinding.ActivityRestoreBinding
import jp.elteFen.core.ui.kotlin.FragmentContainerActivity
import jp.elteFen.core.ui.kotlin.StartupCancelSetting

class RestoreActivity : FragmentContainerActivity<ActivityRestoreBinding>(), StartupCancelSetting {

    override val viewResourceId: Int = R.layout.activity_restore
    override val containerViewResourceId = R.id.container

    override fun setupViews() {
        binding.toolbar.setTitle(R.string.restore_recovery_bar_title)
        binding.toolbar.setNavigationIcon(R.drawable.ic_close_accent_24dp)
        binding.toolbar.setNavigationOnClickListener { _ ->
            onBackPressed()
        }
    }

    /**
     * The intent must carry the type extra set by the factories below, otherwise createFromIntent
     * throws.
     */
    override fun createFragment(): Fragment =
        RestoreFragment.createFromIntent(intent)

    companion object {

        // Both factories differ only in the Type they store; setClass targets this activity using
        // the application as context.
        fun createIntentForWalkThrough(): Intent {
            val intent = RestoreFragment.createIntent(RestoreFragment.Type.WALK_THROUGH)
            intent.setClass(MyApplication.getInstance(), RestoreActivity::class.java)
            return intent
        }

        fun createIntentForSideMenu(): Intent {
            val intent = RestoreFragment.createIntent(RestoreFragment.Type.SIDE_MENU)
            intent.setClass(MyApplication.getInstance(), RestoreActivity::class.java)
            return intent
        }
    }
}
