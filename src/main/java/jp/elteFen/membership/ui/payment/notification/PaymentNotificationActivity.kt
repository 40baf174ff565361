/*
 * Hosts a PaymentNotificationFragment inside a modal screen. createIntent first builds the
 * fragment's intent, which carries the notification as an extra, and then points it at this
 * activity. createFragment later passes the launching intent back to the fragment factory.
 * setupViews gives the toolbar a close icon that finishes the activity and shows a padded payment
 * logo.
 */
package jp.elteFen.membership.ui.payment.notification

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import jp.elteFen.app.MyApplication
import jp.elteFen.app.R
import jp.elteFen.core.databinding.ActivityEapModalBinding
import jp.elteFen.core.ui.kotlin.FragmentContainerActivity
import jp.elteFen.datamodel.PaymentNotification

class PaymentNotificationActivity : FragmentContainerActivity<ActivityEapModalBinding>() {

    companion object {

        fun createIntent(data: PaymentNotification): Intent {
            val intent = PaymentNotificationFragment.createIntent(data)
            intent.setClass(MyApplication.getInstance(), PaymentNotificationActivity::class.java)
            return intent
        }

    }

    override val viewResourceId: Int = R.layout.activity_eap_modal

    override val containerViewResourceId: Int = R.id.content

    override fun setupViews() {
        binding.toolbar.setNavigationIcon(R.drawable.ic_close_accent_24dp)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        (binding.iconImage as ImageView).also {
            it.visibility = View.VISIBLE
            it.setPadding(0,
                    resources.getDimensionPixelSize(R.dimen.pay_toolbar_margin_top),
                    0,
                    resources.getDimensionPixelSize(R.dimen.pay_toolbar_margin_bottom)
            )
            it.setImageResource(R.drawable.ic_payment_logo)
        }
    }

    override fun createFragment(): Fragment {
        // The launching intent must come from createIntent, because createFromIntent also throws
        // when the data extra is missing.
        val intent = intent ?: throw IllegalStateException("intent must be needed.")
        return PaymentNotificationFragment.createFromIntent(intent)
    }

}
