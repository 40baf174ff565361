/*
 * Shows a coupon's barcode in a popup dialog that raises screen brightness while resumed, ignores
 * the back key, and asks for confirmation before closing. Lifecycle callbacks forward to the
 * presenter, which calls back into setupViews, makeScreenBrighter and unsetScreenBrightness. The
 * close button goes through the presenter, which picks the confirmation text; confirming reaches
 * close(). The parent fragment is notified of every dismissal if it implements OnDismissListener,
 * and isExplicitFinish keeps a close() from notifying it twice.
 */
package jp.elteFen.coupon.kotlin.ui.detail.barcodecoupon

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.WindowManager
import jp.co.lanches.engagementanalytics.ScreenView
import jp.elteFen.app.R
import jp.elteFen.app.databinding.BarcodeCouponDialogBinding
import jp.elteFen.app.ui.dialog.PopupDialog
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.core.toolkit.widget.AlertDialogFragment
import jp.elteFen.datamodel.Coupon
import jp.elteFen.util.setOnDebounceClickListener

class BarcodeCouponDialog : PopupDialog<BarcodeCouponDialogContract.View,
        BarcodeCouponDialogContract.Presenter, BarcodeCouponDialogBinding, Coupon>(),
        BarcodeCouponDialogContract.View {

    override val viewResourceId: Int = R.layout.barcode_coupon_dialog

    /**
     * Lets the presenter read the coupon's usage rule without touching the dialog's base-class
     * data.
     */
    override val coupon: Coupon
        get() = data

    // ダイアログが閉じた事を親Fragmentに通知するためのリスナー
    interface OnDismissListener {
        fun onBarcodeDialogDismiss()
    }

    /**
     * Reports the screen to tracking with a name formatted from the coupon id, and a ScreenView
     * carrying the title and the id as text.
     */
    override fun setScreen() =
            setScreen(ResourceUtils.getString(R.string.ga_coupon_barcode, data.id),
                    ScreenView(ResourceUtils.getString(R.string.ga_coupon_barcode_ea),
                            data.title, data.id.toString()))

    // close() で明示的に閉じたか
    // false: 明示的ではない事を表す
    private var isExplicitFinish = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the presenter re-triggers setupViews each time.
        presenter.onStart()
    }

    override fun onResume() {
        super.onResume()
        // Set again on each resume; returning true for the back key consumes both its down and up
        // events, while other keys pass through.
        dialog?.setOnKeyListener { _, keyCode, _ ->
            // 戻るボタンを無効化
            keyCode == KeyEvent.KEYCODE_BACK
        }
        presenter.onResume()
    }

    override fun onPause() {
        // Brightness is restored before super so the activity window is reset while the dialog is
        // still pausing.
        presenter.onPause()
        super.onPause()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Only dismissals that did not go through close() reach here unhandled; close() already
        // notified the parent.
        if (!isExplicitFinish) {
            (parentFragment as? OnDismissListener)?.onBarcodeDialogDismiss()
        }
    }

    override fun setupViews() {
        // The click listener is attached only when isViewRestored is false.
        if (isViewRestored) return
        // Debounced so repeated taps don't stack several confirmation alerts.
        binding.closeBtn.setOnDebounceClickListener {
            presenter.onClickClose()
        }
    }

    override fun close() {
        // Set before dismiss() so the resulting onDismiss skips its own notification, and the
        // parent is told exactly once below.
        isExplicitFinish = true
        dismiss()
        (parentFragment as? OnDismissListener)?.onBarcodeDialogDismiss()
    }

    override fun showCloseConfirmationMessageUnlimited() =
            showCloseConfirmationMessageInternal(ResourceUtils.getString(R.string.coupon_barcode_confirmation_message_to_close_dialog_unlimited))

    override fun showCloseConfirmationMessage() =
            showCloseConfirmationMessageInternal(ResourceUtils.getString(R.string.coupon_barcode_confirmation_message_to_close_dialog))

    private fun showCloseConfirmationMessageInternal(message: String) {
        // Without being attached there is no usable childFragmentManager to show the alert on.
        if (!isAdded) return
        val fragment = AlertDialogFragment.newInstance(null,
                message,
                ResourceUtils.getString(R.string.dialog_ok),
                ResourceUtils.getString(R.string.dialog_cancel))
        fragment.setDialogListener(object : AlertDialogFragment.DialogListener {
            override fun onPositiveButtonClick() {
                // The presenter answers by calling close(), which dismisses this whole dialog.
                presenter.onClickConfirmYes()
                fragment.dismissAllowingStateLoss()
            }

            override fun onNegativeButtonClick() {
                fragment.dismissAllowingStateLoss()
            }
        })
        // Not cancelable, so only OK or Cancel closes the alert.
        fragment.isCancelable = false
        fragment.show(childFragmentManager, fragment.tag)
    }

    override fun makeScreenBrighter() = setScreenBrightness(true)

    override fun unsetScreenBrightness() = setScreenBrightness(false)

    override fun bind() {
        binding.coupon = this.data
    }

    override fun createPresenter(): BarcodeCouponDialogContract.Presenter =
            BarcodeCouponDialogPresenter(this)

    /**
     * Changes the hosting activity's window, not the dialog's; BRIGHTNESS_OVERRIDE_NONE hands
     * brightness back to the user setting.
     */
    private fun setScreenBrightness(setMax: Boolean) {
        activity?.let {
            val lp = it.window.attributes
            lp.screenBrightness = if (setMax) {
                WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
            } else {
                WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
            }
            it.window.attributes = lp
        }
    }

    companion object {
        /**
         * The coupon is stored under the key "data" in the fragment arguments.
         */
        fun create(coupon: Coupon): BarcodeCouponDialog {
            return BarcodeCouponDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("data", coupon)
                }
            }
        }
    }
}
