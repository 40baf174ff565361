/*
 * Shows one payment notification result. The notification travels as a Parcelable under a single
 * key, either through createIntent and createFromIntent or through newInstance, and onCreate reads
 * it back before any view work. Once the view exists, the presenter calls back setupViews, which
 * picks a themed background or falls back to a default one. It then fills in the title, message,
 * amount and deal details.
 */
package jp.elteFen.membership.ui.payment.notification

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import java.security.InvalidParameterException
import jp.elteFen.app.R
import jp.elteFen.app.databinding.PaymentNotificationBinding
import jp.elteFen.app.manager.ThemeManager
import jp.elteFen.core.toolkit.str.DateFormatUtils
import jp.elteFen.core.ui.kotlin.FragmentBase
import jp.elteFen.datamodel.PaymentNotification

class PaymentNotificationFragment : FragmentBase<PaymentNotificationContract.View, PaymentNotificationContract.Presenter, PaymentNotificationBinding>(), PaymentNotificationContract.View {

    companion object {

        /**
         * The date pattern uses Japanese year, month and day markers and a full-width space before
         * the time.
         */
        private const val DEAL_DATETIME_FORMAT = "yyyy年MM月dd日　HH:mm:ss"

        private const val KEY_DATA = "data"

        fun createIntent(data: PaymentNotification): Intent {
            return Intent().apply {
                putExtra(KEY_DATA, data)
            }
        }

        /**
         * Create Fragment from Intent which was created by [createIntent].
         */
        fun createFromIntent(intent: Intent): PaymentNotificationFragment {
            // An intent without extras throws NullPointerException here, before the key check
            // runs.
            val bundle = intent.extras!!
            if (!bundle.containsKey(KEY_DATA)) throw InvalidParameterException("data must be set in intent")
            return PaymentNotificationFragment().apply {
                arguments = Bundle().apply {
                    // The parcel is copied into a fresh arguments bundle, so the fragment survives
                    // being recreated without the intent.
                    putParcelable(KEY_DATA, intent.extras!!.getParcelable(KEY_DATA))
                }
            }
        }

        fun newInstance(data: PaymentNotification): PaymentNotificationFragment {
            return PaymentNotificationFragment().apply {
                arguments = bundleOf(
                        KEY_DATA to data
                )
            }
        }

    }

    override val viewResourceId: Int = R.layout.payment_notification

    override fun createPresenter(): PaymentNotificationContract.Presenter {
        return PaymentNotificationPresenter(this)
    }

    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var paymentNotification: PaymentNotification

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        paymentNotification = arguments?.getParcelable(KEY_DATA)
                ?: throw IllegalStateException("arguments must be set.")
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated()
    }

    override fun setupViews() {
        val context = binding.root.context
        val backgroundDrawable = ThemeManager.appliedPayBackground(context)
        if (backgroundDrawable != null) {
            binding.scrollView.background = backgroundDrawable
        } else {
            binding.scrollView.setBackgroundResource(R.drawable.ic_payment_information_bg)
        }

        binding.apply {
            title.text = paymentNotification.resultInfo?.title
            message.text = paymentNotification.resultInfo?.message
            // When resultInfo or its amount is missing, the amount shows 0.
            amount.text = getString(R.string.payment_amount_format, paymentNotification.resultInfo?.amount ?: 0)
            // Null entries are dropped before the entries are joined with newlines, so a missing
            // store name leaves only the date line.
            dealInformation.text = listOf(
                    paymentNotification.resultInfo?.storeName,
                    DateFormatUtils.format(paymentNotification.resultInfo?.dealDateTime?.time, DEAL_DATETIME_FORMAT)
            ).filterNotNull().joinToString("\n")
            // Closes the hosting activity, not just this fragment.
            closeBtn.setOnClickListener { activity?.finish() }
        }
    }

}
