/*
 * Hosts the account connection screen. The activity reads two boolean extras from the intent that
 * launched it and uses the walkthrough flag to pick the toolbar icon. It passes both flags
 * unchanged as arguments to the AccountConnectionFragment it creates. Callers should build the
 * intent with createIntent so that the extra keys match the ones the activity and the fragment
 * read back.
 */
package jp.elteFen.membership.ui.account.connection

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import jp.elteFen.app.MyApplication
import jp.elteFen.app.R
import jp.elteFen.core.databinding.ActivityEapModalBinding
import jp.elteFen.core.ui.kotlin.FragmentContainerActivity

class AccountConnectionActivity : FragmentContainerActivity<ActivityEapModalBinding>() {
    override val viewResourceId: Int = R.layout.activity_eap_modal
    /**
     * The walkthrough flag shows an arrow icon instead of a close icon, but either icon only
     * finishes this activity when tapped.
     */
    override fun setupViews() {
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(
            if (isFromWalkThrough) R.drawable.ic_arrow_left else R.drawable.ic_close_accent_24dp
        )
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
    }

    /**
     * The fragment reads these same keys from its arguments, so renaming a companion constant
     * changes both sides together.
     */
    override fun createFragment(): AccountConnectionFragment = AccountConnectionFragment().apply {
        arguments = Bundle().apply {
            putBoolean(IS_CALLED_FROM_WALKTHROUGH, isFromWalkThrough)
            putBoolean(IS_CALLED_FROM_DEEPLINK, isCalledFromDeepLink)
        }
    }

    override val containerViewResourceId: Int = R.id.content

    /**
     * Lazy, so the intent is read on first use; a missing extra reads as false.
     */
    private val isFromWalkThrough: Boolean by lazy {
        intent.getBooleanExtra(IS_CALLED_FROM_WALKTHROUGH, false)
    }

    private val isCalledFromDeepLink: Boolean by lazy {
        intent.getBooleanExtra(IS_CALLED_FROM_DEEPLINK, false)
    }

    companion object {
        const val IS_CALLED_FROM_WALKTHROUGH = "isCalledFromWalkThrough"
        const val IS_CALLED_FROM_DEEPLINK = "isCalledFromDeepLink"
        /**
         * The intent targets the application instance rather than a calling activity. The
         * deep-link flag defaults to false, so createIntent(false), as the navigation module calls
         * it, yields two false flags.
         */
        fun createIntent(isCalledFromWalkThrough: Boolean, isCalledFromDeepLink: Boolean = false) = Intent(MyApplication.getInstance(), AccountConnectionActivity::class.java)
            .putExtra(IS_CALLED_FROM_WALKTHROUGH, isCalledFromWalkThrough)
            .putExtra(IS_CALLED_FROM_DEEPLINK, isCalledFromDeepLink)
    }
}
