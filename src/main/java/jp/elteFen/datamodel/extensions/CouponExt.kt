/*
 * Turns Coupon fields into display text and color values, formatting dates with DateFormatUtils
 * and filling string and color resources through ResourceUtils. Properties on a nullable receiver
 * return null for a null coupon or a missing field. Colors follow usableStatus: COMING_SOON is
 * green, END_SOON is red and every other status is gray.
 */
package jp.elteFen.datamodel.extensions

import jp.elteFen.app.R
import jp.elteFen.core.toolkit.str.DateFormatUtils
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.datamodel.Coupon
import jp.elteFen.datamodel.UsableStatus

val Coupon?.usablePeriod: CharSequence?
  get() {
    return this?.let {
      // A null usableEndAt fills the end slot with an empty string rather than making the whole
      // result null.
      ResourceUtils.getString(
          R.string.coupon_detail_start_end,
          DateFormatUtils.defaultDateFormat(usableStartAt.time),
          usableEndAt?.time?.let { DateFormatUtils.defaultDateFormat(it) } ?: ""
      )
    }
  }

val Coupon?.usablePeriodTime: CharSequence?
  get() {
    return this?.let {
      ResourceUtils.getString(
          R.string.coupon_detail_start_end,
          DateFormatUtils.defaultDateTimeFormat(usableStartAt.time),
          usableEndAt?.time?.let { DateFormatUtils.defaultDateTimeFormat(it) } ?: ""
      )
    }
  }

val Coupon?.lastUsedAtFormatted: CharSequence?
  get() {
    return this?.let {
      lastUsedAt?.let {
        ResourceUtils.getString(
            R.string.coupon_detail_last_used_at,
            DateFormatUtils.defaultDateTimeFormat(it.time)
        )
      }
    }
  }

val Coupon.usableStatusTextColor: Int
  get() {
    val color = when (usableStatus) {
      UsableStatus.COMING_SOON -> R.color.coupon_text_color_green
      UsableStatus.END_SOON -> R.color.coupon_text_color_red
      else -> R.color.coupon_text_color_gray
    }
    return ResourceUtils.getColor(color)
  }


val Coupon.usablePeriodDateStart: CharSequence
  get() {
    // With an end date the bare start date is returned, and usablePeriodDateEnd supplies the end;
    // without one the start is wrapped in the coupon_period_only_start string.
    return usableEndAt?.let {
      DateFormatUtils.defaultDateFormat(usableStartAt.time)
    } ?: ResourceUtils.getString(
        R.string.coupon_period_only_start,
        DateFormatUtils.defaultDateFormat(usableStartAt.time)
    )
  }

/**
 * Unlike usableStatusTextColor, END_SOON stays gray here; only the end-date color turns red.
 */
val Coupon.usablePeriodDateStartColor: Int
  get() {
    val color = when (usableStatus) {
      UsableStatus.COMING_SOON -> R.color.coupon_text_color_green
      else -> R.color.coupon_text_color_gray
    }
    return ResourceUtils.getColor(color)
  }

val Coupon.usablePeriodDateEnd: CharSequence?
  get() {
    return usableEndAt?.let {
      ResourceUtils.getString(R.string.coupon_period_end, DateFormatUtils.defaultDateFormat(it.time))

    }
  }

val Coupon.usablePeriodDateEndColor: Int
  get() {
    // With no end date the color is gray whatever the status, so END_SOON cannot turn a missing
    // end red.
    usableEndAt ?: return ResourceUtils.getColor(R.color.coupon_text_color_gray)
    val color = when (usableStatus) {
      UsableStatus.END_SOON -> R.color.coupon_text_color_red
      else -> R.color.coupon_text_color_gray
    }
    return ResourceUtils.getColor(color)
  }

val Coupon?.couponBarcodeCodeWithTitle: CharSequence?
  get() {
    return this?.let {
      // Null when the coupon has no barcode; memberCodeWithTitle does the same with memberBarcode.
      barcode?.let {
        ResourceUtils.getString(R.string.coupon_barcode_coupon_code, it.code)
      }

    }
  }

val Coupon?.memberCodeWithTitle: CharSequence?
  get() {
    return this?.let {
      memberBarcode?.let {
        ResourceUtils.getString(R.string.coupon_barcode_member_code, it.code)
      }
    }
  }
