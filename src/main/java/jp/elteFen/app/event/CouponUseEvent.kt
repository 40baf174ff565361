package jp.elteFen.app.event

import jp.elteFen.datamodel.CouponUse

/**
 * クーポンを使用した
 */
class CouponUseEvent(val couponUse: CouponUse)
