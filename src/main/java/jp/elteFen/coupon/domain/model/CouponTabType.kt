/*
 * Coupon tab kinds whose titles index a string array by ordinal, so declaration order must match
 * the array.
 */
package jp.elteFen.coupon.domain.model

import jp.elteFen.app.R
import jp.elteFen.core.toolkit.str.ResourceUtils

enum class CouponTabType {
    ACTIVE,
    INACTIVE;

    val title: String
        get() = ResourceUtils.getStringArray(R.array.coupon_tab_names)[ordinal]
}
