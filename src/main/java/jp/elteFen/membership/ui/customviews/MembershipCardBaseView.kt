/*
 * Base for membership card views showing a member's card background and barcode. setMembership
 * loads both images and stores the member and the loaded bitmaps in shared preferences.
 * restoreMember later rebuilds the card from stored values without loading. Subclasses supply the
 * image views, text views and member binding.
 */
package jp.elteFen.membership.ui.customviews

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import jp.elteFen.app.R
import jp.elteFen.app.manager.ThemeManager
import jp.elteFen.core.toolkit.image.MGReImageLoader
import jp.elteFen.core.toolkit.image.MGReImageLoaderInterface
import jp.elteFen.core.toolkit.sp.PrefsKey
import jp.elteFen.core.toolkit.sp.SharedPreferencesManager
import jp.elteFen.core.toolkit.view.CustomFontOutlineTextView
import jp.elteFen.datamodel.Membership
import jp.elteFen.datamodel.extensions.getMember
import jp.elteFen.datamodel.extensions.putMember
import jp.elteFen.membership.domain.model.MembershipCardTextColorType

abstract class MembershipCardBaseView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val prefs = SharedPreferencesManager.getInstance()

    var cardClickListener: View.OnClickListener? = null

    abstract val cardImage: ImageView

    abstract val barcodeImage: ImageView

    abstract val textViews: Array<AppCompatTextView>

    abstract fun setMember(member: Membership.Member)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Reads cardClickListener at click time, so it may be assigned before or after attach;
        // while it is null, clicks do nothing.
        cardImage.setOnClickListener {
            cardClickListener?.onClick(it)
        }

        // The colour type comes from a string resource. Every text view gets its colour, and the
        // shadow is cleared when the type has none. Outline text views always lose the shadow and
        // get the member-card stroke.
        val textColorType = MembershipCardTextColorType.of(R.string.membership_card_text_color_type)
        textViews.forEach {
            it.setTextColor(textColorType.getColor())
            if (!textColorType.hasShadow) {
                it.setShadowLayer(0F, 0F, 0F, textColorType.getColor())
            }
            if (it is CustomFontOutlineTextView) {
                it.setShadowLayer(0F, 0F, 0F, textColorType.getColor())
                it.setStroke(CustomFontOutlineTextView.StrokeType.MemberCard)
            }
        }
    }

    fun setMembership(member: Membership.Member, rank: Membership.Rank) {
        visibility = ConstraintLayout.VISIBLE
        setMember(member)
        // Stored so restoreMember can show the member later.
        prefs.putMember(member)
        // A theme-applied card image takes precedence over the rank's background image.
        val bgImage = ThemeManager.appliedCardImageUri() ?: rank.current.backgroundImage
        MGReImageLoader.loadAsBitmap(context, bgImage).intoAsBitmap(cardImage, object : MGReImageLoaderInterface.TransformCallback {
            override fun onTransform(bitmap: Bitmap) {
                // Cache only the rank's own background, not a theme override
                if (bgImage == rank.current.backgroundImage) {
                    prefs.put(PrefsKey.PREFS_MEMBERSHIP_IMG, bitmap)
                }
            }

            override fun onFailure() {}
        })
        // The barcode bitmap is stored on every successful load, for restoreMember.
        MGReImageLoader.loadAsBitmap(context, member.code.barcodeImage).intoAsBitmap(barcodeImage, object : MGReImageLoaderInterface.TransformCallback {
            override fun onTransform(bitmap: Bitmap) {
                prefs.put(PrefsKey.PREFS_MEMBERSHIP_BR, bitmap)
            }

            override fun onFailure() {}
        })
    }

    fun refreshCardImageIfNeeded() {
        // Replaces the image only when a theme card bitmap exists; otherwise the current image
        // stays.
        ThemeManager.appliedCardBitmap()?.let { cardImage.setImageBitmap(it) }
    }

    /**
     * Shows the card and returns true only when a stored member, a theme card bitmap and a stored
     * barcode all exist. If any is null, the view is left untouched and false is returned. The
     * card bitmap comes from the theme, not from the stored rank background.
     */
    fun restoreMember(): Boolean {
        val member = prefs.getMember()
        // This local shadows the cardImage property, hence this.cardImage below.
        val cardImage = ThemeManager.appliedCardBitmap()
        val brImage = prefs.getBitmap(PrefsKey.PREFS_MEMBERSHIP_BR)
        return if (member != null && cardImage != null && brImage != null) {
            visibility = ConstraintLayout.VISIBLE
            setMember(member)
            this.cardImage.setImageBitmap(cardImage)
            barcodeImage.setImageBitmap(brImage)
            true
        } else {
            false
        }
    }
}
