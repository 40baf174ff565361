/*
 * Forwards selected engagement log items to Adjust: each recorded item is matched against the
 * AdjustEventToken entries, and a matching token's event is sent at once if the stored
 * walkthrough-completion flag allows it.
 */
package jp.elteFen.app.service

import jp.co.lanches.engagementanalytics.LogItem
import jp.co.lanches.engagementanalytics.logger.Logger
import jp.co.lanches.engagementanalytics.sendservice.SendServiceInterface
import jp.elteFen.app.manager.AdjustManager
import jp.elteFen.core.toolkit.log.EAPLogger
import jp.elteFen.core.toolkit.sp.PrefsKey
import jp.elteFen.core.toolkit.sp.SharedPreferencesManager

/**
 * ログサービスサービスの実装例
 * 特定のロギングをadjustに送信する.
 * isCompleteWalkthrough にcompleteが一致する場合のみ処理する.
 */
class AdjustSendService(override var logger: Logger? = null) : SendServiceInterface {
    override fun recordLog(log: LogItem) {
        EAPLogger.d("### logItem : $log")
        // adjust用にTokenを設定しているものを対象
        val token = AdjustManager.AdjustEventToken.values().firstOrNull {
            it.shouldTrackingOnRecordLog
                    && log.action == it.logItemAction
                    && log.category == it.logItemCategory
                    && (it.logItemLabel == null || log.label == it.logItemLabel)
        }

        // Sends only when the token's isCompleteWalkthrough equals the stored flag (false if
        // unset), so a token marked false fires only before the walkthrough is completed.
        if (token != null
            && token.isCompleteWalkthrough
            == SharedPreferencesManager.getInstance().get(PrefsKey.PREFS_COMPLETE_WALKTHROUGH, false)
        ) {
            // Tracking
            AdjustManager.sendEvent(token)
        }
    }

    /**
     * Nothing is buffered, so there is nothing to flush.
     */
    override fun flush() {
    }
}
