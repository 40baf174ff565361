package jp.elteFen.app.event

/**
 * チケット画面を再取得させる
 */
class CouponListRefreshRequestEvent
