/*
 * Full-screen modal that shows the payment barcode fragment. It gives its container base class the
 * modal layout, the container view id and the fragment, and setupViews styles the toolbar and the
 * header logo.
 */
package jp.elteFen.membership.ui.payment.information

import android.view.View
import androidx.fragment.app.Fragment
import jp.elteFen.app.R
import jp.elteFen.core.databinding.ActivityEapModalBinding
import jp.elteFen.core.ui.kotlin.FragmentContainerActivity

/**
 * 決済時のバーコード表示スクリーン
 */
class PaymentInformationActivity : FragmentContainerActivity<ActivityEapModalBinding>() {
    override val viewResourceId: Int = R.layout.activity_eap_modal

    override val containerViewResourceId: Int = R.id.content

    override fun setupViews() {
        binding.toolbar.run {
            setNavigationIcon(R.drawable.ic_close_accent_24dp)
            // The close icon ends the activity, which also ends the hosted fragment.
            setNavigationOnClickListener { finish() }
        }

        binding.iconImage.run {
            visibility = View.VISIBLE
            // Only top and bottom padding come from dimension resources, so the logo keeps zero
            // horizontal padding.
            setPadding(
                0,
                resources.getDimensionPixelSize(R.dimen.pay_toolbar_margin_top),
                0,
                resources.getDimensionPixelSize(R.dimen.pay_toolbar_margin_bottom)
            )
            setImageResource(R.drawable.ic_payment_logo)
        }
    }

    override fun createFragment(): Fragment {
        return PaymentInformationFragment.newInstance()
    }
}
