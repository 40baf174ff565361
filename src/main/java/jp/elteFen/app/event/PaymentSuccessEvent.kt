package jp.elteFen.app.event

/**
 * 支払い完了で起動するイベント
 */
class PaymentSuccessEvent
