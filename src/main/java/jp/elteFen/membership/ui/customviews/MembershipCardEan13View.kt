/*
 * A concrete card view that inflates the EAN-13 card layout into itself and exposes its card
 * image, barcode image and name and ID labels to the base class. Member data reaches the layout
 * through data binding.
 */
package jp.elteFen.membership.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import jp.elteFen.app.R
import jp.elteFen.app.databinding.MembershipCardEan13Binding
import jp.elteFen.datamodel.Membership

class MembershipCardEan13View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : MembershipCardBaseView(context, attrs, defStyleAttr) {

    val binding: MembershipCardEan13Binding

    override val cardImage: ImageView
        get() = binding.cardImage

    override val barcodeImage: ImageView
        get() = binding.barcodeImage

    /**
     * The getter builds a new array on each access; the base class colours these four views on
     * attach.
     */
    override val textViews: Array<AppCompatTextView>
        get() = arrayOf(
            binding.nameLabel,
            binding.nameValue,
            binding.idLabel,
            binding.idValue
        )

    init {
        // Inflated with attachToParent true, so the layout's views become children of this view;
        // this init runs before any attach reads the getters above.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.membership_card_ean13,
            this,
            true
        )
    }

    override fun setMember(member: Membership.Member) {
        binding.member = member
    }
}
