/*
 * Hosts the coupon detail screen in an activity with a toolbar and builds its single fragment from
 * the launching intent. Callers get the intent from one of the two createIntent factories, passing
 * either a full coupon or only its id. createFragment then passes whichever extra it finds to the
 * matching fragment factory. The toolbar's navigation icon acts as back, and title changes are
 * shown on the toolbar.
 */
package jp.elteFen.coupon.kotlin.ui.detail

import android.content.Intent

import androidx.fragment.app.Fragment

import jp.elteFen.app.MyApplication
import jp.elteFen.app.R
import jp.elteFen.core.databinding.ActivityEapModalBinding
import jp.elteFen.core.ui.kotlin.FragmentContainerActivity
import jp.elteFen.core.ui.kotlin.StartupDelaySetting
import jp.elteFen.datamodel.Coupon

class CouponDetailActivity : FragmentContainerActivity<ActivityEapModalBinding>(), StartupDelaySetting {

    override val viewResourceId = R.layout.activity_eap_modal
    override val containerViewResourceId: Int = R.id.content

    override fun setupViews() {
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_accent_24dp)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    override fun createFragment(): Fragment {
        val intent = intent ?: throw IllegalStateException("intent must be needed.")
        // The coupon extra takes precedence, so the id is ignored when both extras are present. An
        // intent carrying neither extra makes fragment creation throw.
        return when {
            intent.hasExtra(KEY_COUPON) ->
                CouponDetailFragment.newInstance(
                        intent.getParcelableExtra(KEY_COUPON)
                )
            intent.hasExtra(KEY_COUPON_ID) ->
                CouponDetailFragment.newInstance(
                        intent.extras!!.getLong(KEY_COUPON_ID)
                )
            else -> throw IllegalStateException("either coupon or couponId must be needed")
        }

    }

    /**
     * Only a non-null title reaches the toolbar. A null title leaves the current toolbar title as
     * it is, and the superclass method is never called.
     */
    override fun setTitle(title: CharSequence?) {
        title?.let {
            binding.toolbar.setTitle(it)
        }
    }

    companion object {
        private const val KEY_COUPON = "key_coupon"
        private const val KEY_COUPON_ID = "key_coupon_id"

        fun createIntent(coupon: Coupon): Intent =
                Intent(MyApplication.getInstance(), CouponDetailActivity::class.java).also {
                    it.putExtra(KEY_COUPON, coupon)
                }

        fun createIntent(couponId: Long): Intent =
                Intent(MyApplication.getInstance(), CouponDetailActivity::class.java).also {
                    it.putExtra(KEY_COUPON_ID, couponId)
                }
    }

}
