/*
 * Provides the data binding attribute barcode_image_fit_layout, which sizes the barcode view from
 * the coupon barcode's type. QR codes take the QR height and width dimensions; EAN13, CODE128,
 * CODABAR and UNKNOWN all take the linear barcode dimensions. Every type gets default_margin as
 * top and bottom margin.
 */
package jp.elteFen.coupon.kotlin.ui.detail.barcodecoupon

import android.view.View
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import jp.elteFen.app.R
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.datamodel.CouponContent
import jp.elteFen.membership.domain.model.BarcodeType
import kotlin.jvm.JvmStatic

object BarcodeCouponViewBindingAdapter {

    @BindingAdapter("barcode_image_fit_layout")
    @JvmStatic
    fun barcodeImageFitLayout(view: View, barcode: CouponContent.Barcode?) {
        // A null barcode leaves the view's layout params untouched.
        barcode ?: return
        val params = view.layoutParams
        // Used as an expression, the when must cover every BarcodeType, so a new type will not
        // compile until it gets a size here.
        params.height = when (barcode.type) {
            BarcodeType.EAN13,
            BarcodeType.CODE128,
            BarcodeType.CODABAR -> ResourceUtils.getDimensionPixelSize(R.dimen.coupon_barcode_height)
            BarcodeType.QR -> ResourceUtils.getDimensionPixelSize(R.dimen.coupon_qr_height)
            BarcodeType.UNKNOWN -> ResourceUtils.getDimensionPixelSize(R.dimen.coupon_barcode_height)
        }
        params.width = when (barcode.type) {
            BarcodeType.EAN13,
            BarcodeType.CODE128,
            BarcodeType.CODABAR -> ResourceUtils.getDimensionPixelSize(R.dimen.coupon_barcode_width)
            BarcodeType.QR -> ResourceUtils.getDimensionPixelSize(R.dimen.coupon_qr_width)
            BarcodeType.UNKNOWN -> ResourceUtils.getDimensionPixelSize(R.dimen.coupon_barcode_width)
        }
        // All branches give the same value today; splitting per type keeps the shape of the size
        // rules.
        val margin = when(barcode.type) {
            BarcodeType.EAN13,
            BarcodeType.CODE128,
            BarcodeType.CODABAR -> ResourceUtils.getDimensionPixelSize(R.dimen.default_margin)
            BarcodeType.QR -> ResourceUtils.getDimensionPixelSize(R.dimen.default_margin)
            BarcodeType.UNKNOWN -> ResourceUtils.getDimensionPixelSize(R.dimen.default_margin)
        }
        (view.layoutParams as ViewGroup.MarginLayoutParams).apply{
            topMargin = margin
            bottomMargin = margin
        }
    }
}
