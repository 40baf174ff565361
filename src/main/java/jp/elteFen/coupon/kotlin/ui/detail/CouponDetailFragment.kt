/*
 * Implements the coupon detail view. It takes the coupon, or only its id, from saved state or
 * arguments, binds the coupon to the layout, and turns presenter calls into dialogs, button state
 * and analytics events. In onViewCreated it hands the id, which may be null, to the presenter
 * created by createPresenter. The use button forwards clicks to the presenter, and accepting the
 * confirmation dialog calls onClickAccept. The host activity finishes with RESULT_OK either after
 * the used-message dialog is confirmed or after the barcode dialog is dismissed.
 */
package jp.elteFen.coupon.kotlin.ui.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import jp.co.lanches.engagementanalytics.Event
import jp.co.lanches.engagementanalytics.ScreenView
import jp.elteFen.app.R
import jp.elteFen.app.databinding.FragmentCouponDetailBinding
import jp.elteFen.core.toolkit.log.EAPLogger
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.core.toolkit.widget.AlertDialogFragment
import jp.elteFen.core.ui.kotlin.FragmentBase
import jp.elteFen.coupon.kotlin.ui.detail.barcodecoupon.BarcodeCouponDialog
import jp.elteFen.datamodel.Coupon
import jp.elteFen.googlefirebaseanalytics.GAEvent

class CouponDetailFragment :
        FragmentBase<CouponDetailContract.View, CouponDetailContract.Presenter, FragmentCouponDetailBinding>(),
        BarcodeCouponDialog.OnDismissListener,
        CouponDetailContract.View {

    override val viewResourceId: Int = R.layout.fragment_coupon_detail

    /**
     * Every assignment of a non-null coupon reports a screen view built from that coupon's id and
     * title. Assigning null only clears the field.
     */
    override var coupon: Coupon? = null
        set(value) {
            field = value
            value?.let {
                val couponTitle = ResourceUtils.getString(R.string.ga_coupon_detail, it.id)
                val couponDetail = ScreenView(
                        ResourceUtils.getString(R.string.ga_coupon_detail_ea),
                        it.title,
                        it.id.toString()
                )
                setScreen(couponTitle, couponDetail)
            }

        }

    /**
     * Set only when the arguments hold an id. It stays null when a coupon object was supplied or
     * restored.
     */
    private var couponId: Long? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Order matters here. A coupon restored from saved state wins over the arguments. When the
        // arguments hold both keys, the id branch is taken and the coupon argument is ignored.
        when {
            savedInstanceState?.containsKey(KEY_COUPON) == true -> {
                coupon = savedInstanceState.getParcelable(KEY_COUPON)
            }
            arguments == null -> return
            arguments!!.containsKey(KEY_COUPON_ID) -> {
                couponId = arguments!!.getLong(KEY_COUPON_ID)
            }
            arguments!!.containsKey(KEY_COUPON) -> {
                coupon = arguments!!.getParcelable(KEY_COUPON)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated(couponId)
    }

    /**
     * Only the coupon is saved. Once a coupon has been saved, recreation takes the saved-state
     * branch in onCreate, so couponId stays null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        coupon?.let { outState.putParcelable(KEY_COUPON, it) }
    }

    /**
     * Dismissing the barcode dialog ends the screen with RESULT_OK and an empty result intent.
     */
    override fun onBarcodeDialogDismiss() {
        activity?.also {
            it.setResult(Activity.RESULT_OK, Intent())
            it.finish()
        }
    }

    override fun createPresenter() = CouponDetailPresenter(this)

    override fun setupViews() {
        // Nothing is bound or wired until a coupon is available.
        val coupon = this.coupon ?: return
        binding.apply {
            setCoupon(coupon)
            imageView.setAspectRatio(1f)
            useButton.setOnClickListener {
                presenter.onClickCoupon()
            }
        }
    }

    override fun showUseUnlimitedConfirmationDialog() {
        commonShowUseConfirmationDialog(ResourceUtils.getString(R.string.coupon_detail_consume_title))
    }

    override fun showUseConfirmationDialog() {
        commonShowUseConfirmationDialog(ResourceUtils.getString(R.string.coupon_detail_consume_title))
    }

    private fun commonShowUseConfirmationDialog(showMessage: String) {
        // The dialog goes through the child fragment manager, so nothing is shown while the
        // fragment is detached.
        if (!isAdded) return
        val fragment = AlertDialogFragment.newInstance(
                "",
                showMessage,
                ResourceUtils.getString(R.string.coupon_detail_yes),
                ResourceUtils.getString(R.string.coupon_detail_no)
        )
        // Because the dialog is not cancelable, the user must press yes or no. Pressing no sets
        // the use button back to enabled.
        fragment.isCancelable = false
        fragment.setDialogListener(object : AlertDialogFragment.DialogListener {
            override fun onPositiveButtonClick() {
                fragment.dialog?.dismiss()
                presenter.onClickAccept()
            }

            override fun onNegativeButtonClick() {
                fragment.dialog?.dismiss()
                // 使用ボタンを有効にする
                binding.useButton.isEnabled = true
            }
        })
        fragment.show(childFragmentManager, null)
    }

    override fun showUsedMessageDialogAndFinish(message: String) {
        // While detached, no dialog can be shown. The activity is therefore finished at once with
        // the same result that the dialog's yes button would give.
        if (!isAdded) {
            activity?.also {
                it.setResult(Activity.RESULT_OK, Intent())
                it.finish()
            }
            return
        }
        AlertDialogFragment
                .newInstance(
                        message,
                        ResourceUtils.getString(R.string.coupon_detail_yes)
                )
                .also {
                    it.isCancelable = false
                    it.setDialogListener(object : AlertDialogFragment.DialogListener {
                        // Yes finishes the dialog's host activity with RESULT_OK. The other button
                        // only closes the dialog and leaves the screen open.
                        override fun onPositiveButtonClick() {
                            it.dialog?.dismiss()
                            it.activity?.also { activity ->
                                activity.setResult(Activity.RESULT_OK, Intent())
                                activity.finish()
                            }
                        }

                        override fun onNegativeButtonClick() {
                            it.dialog?.dismiss()
                        }
                    })
                }
                .also { it.show(childFragmentManager, null) }
    }

    override fun showUnavailableBarcodeErrorMessage() {
        if (isAdded) {
            showAlert(ResourceUtils.getString(R.string.coupon_barcode_unable_to_retrieve_message))
        }
    }

    override fun showBarcodeCoupon() {
        // This does nothing when there is no coupon. When the fragment is detached, it only logs a
        // warning.
        coupon?.also {
            if (!isAdded) {
                EAPLogger.w("skipped to show barcode dialog because the fragment was not attached")
                return
            }
            BarcodeCouponDialog.create(it)
                    .show(childFragmentManager)
        }
    }

    override fun setButtonEnable(enable: kotlin.Boolean) {
        binding.useButton.isEnabled = enable
    }

    override fun sendUseCouponEvent(coupon: Coupon) {
        // One use sends two events with the same category and action strings. This one carries
        // only the coupon id, while the second also carries the title.
        val eventEA = GAEvent(
                ResourceUtils.getString(R.string.ga_event_coupon_id_coupon),
                ResourceUtils.getString(R.string.ga_event_coupon_use),
                coupon.id.toString()
        )
        val eventFA = Event(
                ResourceUtils.getString(R.string.ga_event_coupon_id_coupon),
                ResourceUtils.getString(R.string.ga_event_coupon_use),
                coupon.title,
                coupon.id.toString()
        )
        sendEvent(eventEA, eventFA)
    }

    companion object {
        /**
         * These keys serve both the fragment arguments and the saved state. KEY_COUPON is read
         * from both.
         */
        private const val KEY_COUPON = "key_coupon"
        private const val KEY_COUPON_ID = "key_coupon_id"

        /**
         * A null coupon still stores the key, so onCreate then sets coupon to null and setupViews
         * binds nothing.
         */
        fun newInstance(coupon: Coupon?) = CouponDetailFragment().also {
            it.arguments = Bundle().also { b ->
                b.putParcelable(KEY_COUPON, coupon)
            }
        }

        fun newInstance(couponId: Long) = CouponDetailFragment().also {
            it.arguments = Bundle().also { b ->
                b.putLong(KEY_COUPON_ID, couponId)
            }
        }
    }
}
