/*
 * Shows the payment barcode screen: a base64 barcode image with its token and balance, the member
 * barcode read from shared preferences, and a mm:ss countdown. Lifecycle callbacks forward to the
 * presenter, which drives the view through the contract. One Runnable, built lazily and cached in
 * timer, reposts itself every second on the main-thread handler while the barcode is available.
 * The same instance is handed to removeCallbacks to stop it. Screen brightness is toggled on every
 * start, and a PaymentSuccessEvent from the event bus closes the activity.
 */
package jp.elteFen.membership.ui.payment.information

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.WindowManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.Calendar
import jp.elteFen.app.R
import jp.elteFen.app.databinding.PaymentInformationBinding
import jp.elteFen.app.event.PaymentSuccessEvent
import jp.elteFen.app.manager.ThemeManager
import jp.elteFen.core.toolkit.rx.RxEventBus
import jp.elteFen.core.toolkit.sp.PrefsKey
import jp.elteFen.core.toolkit.sp.SharedPreferencesManager
import jp.elteFen.core.toolkit.str.DateFormatUtils
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.core.ui.kotlin.FragmentBase
import jp.elteFen.datamodel.PaymentInformation
import jp.elteFen.datamodel.extensions.getMember

class PaymentInformationFragment : FragmentBase<PaymentInformationContract.View, PaymentInformationContract.Presenter, PaymentInformationBinding>(), PaymentInformationContract.View {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    override lateinit var baseDate: Calendar

    /**
     * Holds the event-bus subscription added in subscribeEvents and is disposed in onDestroyView.
     */
    private val disposable = CompositeDisposable()

    // 残り時間タイマー用（停止できるよう同じ Handler と Runnable を使う）
    private val timerHandler = Handler(Looper.getMainLooper())
    /**
     * Null until timerRunnable first runs and stores the Runnable it builds.
     */
    private var timer: Runnable? = null
    override val viewResourceId: Int = R.layout.payment_information

    override fun createPresenter() = PaymentInformationPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.onCreate()
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.updateBtn.setOnClickListener { presenter.onClickUpdateButton(it) }

        setBackground(view.context)

        // The Boolean result is ignored; if the member or the stored bitmap is missing, the member
        // views stay unbound.
        showMemberBarcode()

        presenter.onViewCreated()
    }

    override fun onStart() {
        super.onStart()
        toggleScreenBrightness()

        presenter.onStart()
    }

    override fun onStop() {
        // The presenter is notified before the base class stops.
        presenter.onStop()

        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposable.dispose()
    }

    override fun subscribeEvents() {
        disposable.add(RxEventBus.toFlowable(PaymentSuccessEvent::class.java).observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                activity?.finish()
            })
    }

    override fun setInformation(information: PaymentInformation) {
        binding.barcodeNo.text = information.payment.vdToken
        binding.balance.text = ResourceUtils.getString(R.string.payment_amount_format, information.payment.balance)
        binding.barcodeImage.setImageBitmap(
            try {
                // Drops everything up to and including the first comma, such as a data URI prefix;
                // with no comma, indexOf gives -1, so substring(0) decodes the whole string.
                val data = information.payment.barcodeImage.substring(
                    information.payment.barcodeImage
                        .indexOf(",") + 1
                )
                val imageBytes = Base64.decode(data, Base64.DEFAULT)
                BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
            } catch (e: Throwable) {
                null
            }
        )
    }

    override fun startTimerIfNeeded() {
        // The time is computed once and used both to redraw and to decide whether to schedule the
        // next tick.
        val time = presenter.calculateTime()
        refreshInformation(time)
        if (presenter.barcodeAvailable(time)) {
            timerHandler.postDelayed(timerRunnable(), 1000)
        } else {
            // Once the barcode is unavailable, any pending tick is removed, so the countdown
            // stops.
            stopTimer()
        }
    }

    override fun stopTimer() {
        timerHandler.removeCallbacks(timerRunnable())
    }

    override fun refreshInformation(time: Calendar) {
        binding.timer.text = DateFormatUtils.format(time.timeInMillis, "mm:ss")
        val available = presenter.barcodeAvailable(time)
        // While available, the image and number show, the message is hidden and the update button
        // is disabled; otherwise the reverse, so an update can only be requested after expiry. The
        // image turns INVISIBLE and keeps its space, while the number turns GONE.
        binding.barcodeImage.visibility = if (available) android.view.View.VISIBLE else android.view.View.INVISIBLE
        binding.barcodeNo.visibility = if (available) android.view.View.VISIBLE else android.view.View.GONE
        binding.message.visibility = if (available) android.view.View.GONE else android.view.View.VISIBLE
        binding.updateBtn.isEnabled = !available
    }

    override fun showProgress() {
        binding.progress.visibility = android.view.View.VISIBLE
    }

    override fun hideProgress() {
        binding.progress.visibility = android.view.View.GONE
    }

    override fun toggleScreenBrightness() {
        activity?.run {
            val lp = window.attributes
            // Flips between full brightness and no override; a window already at 1.0 goes back to
            // the system brightness.
            if (lp.screenBrightness == 1.0f) {
                lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
                window.attributes = lp
            } else {
                lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
                window.attributes = lp
            }
        }
    }

    override fun resetScreenBrightness() {
        activity?.run {
            val lp = window.attributes
            // Clears the override in every case, unlike the toggle above.
            lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
            window.attributes = lp
        }
    }

    private fun showMemberBarcode(): Boolean {
        val instance = SharedPreferencesManager.getInstance()
        val member = instance.getMember()
        val bitmap = instance.getBitmap(PrefsKey.PREFS_MEMBERSHIP_BR)
        return if (member == null || bitmap == null) {
            false
        } else {
            binding.member = member
            binding.memberBarcodeImage.setImageBitmap(bitmap)
            true
        }
    }

    private fun setBackground(context: Context) {
        val background = ThemeManager.appliedPayBackground(context)
        // Falls back to the bundled drawable when the theme gives no pay background.
        if (background != null) {
            binding.paymentInformationBg.background = background
        } else {
            binding.paymentInformationBg.setBackgroundResource(R.drawable.ic_payment_information_bg)
        }
    }

    /**
     * Returns the cached Runnable or builds and caches one, so postDelayed and removeCallbacks
     * always see the same object.
     */
    private fun timerRunnable(): Runnable = timer ?: Runnable {
        val time = presenter.calculateTime()
        // This check guards only this redraw; startTimerIfNeeded below refreshes the views and
        // reschedules regardless.
        if (isVisible) {
            refreshInformation(time)
        }
        startTimerIfNeeded()
    }.also { timer = it }

    companion object {
        fun newInstance(): PaymentInformationFragment {
            return PaymentInformationFragment()
        }
    }
}
