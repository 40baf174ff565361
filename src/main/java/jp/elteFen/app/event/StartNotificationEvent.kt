package jp.elteFen.app.event

/**
 * プッシュ通知からMainActivityが起動された事を知らせるイベント
 */
class StartNotificationEvent
