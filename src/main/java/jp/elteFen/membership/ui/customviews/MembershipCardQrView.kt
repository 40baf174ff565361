/*
 * Inflates the QR card layout into itself and exposes its card image, barcode image and text views
 * to MembershipCardBaseView through the overridden properties; setMember hands the member to the
 * layout binding.
 */
package jp.elteFen.membership.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import jp.elteFen.app.R
import jp.elteFen.app.databinding.MembershipCardQrBinding
import jp.elteFen.datamodel.Membership

/**
 * The card view for QR barcodes; the same as [MembershipCardEan13View] on the QR layout.
 */
class MembershipCardQrView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : MembershipCardBaseView(context, attrs, defStyleAttr) {

    /**
     * Assigned in init, which runs after the base class constructor, so the overridden getters
     * below can be used only once construction is done.
     */
    val binding: MembershipCardQrBinding

    override val cardImage: ImageView
        get() = binding.cardImage

    override val barcodeImage: ImageView
        get() = binding.barcodeImage

    override val textViews: Array<AppCompatTextView>
        get() = arrayOf(
            binding.nameLabel,
            binding.nameValue,
            binding.idLabel,
            binding.idValue
        )

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.membership_card_qr,
            this,
            true
        )
    }

    override fun setMember(member: Membership.Member) {
        binding.member = member
    }
}
