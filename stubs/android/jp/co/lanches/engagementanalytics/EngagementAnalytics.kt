// Stand-in for the engagement analytics SDK, which no package registry serves. It keeps the
// members this app calls: it records every screen view and event it is given and passes each one
// on, as a LogItem, to the send services added to it.
package jp.co.lanches.engagementanalytics

import android.content.Context
import androidx.annotation.XmlRes
import jp.co.lanches.engagementanalytics.logger.Logger
import jp.co.lanches.engagementanalytics.sendservice.SendServiceInterface

class EngagementAnalytics private constructor(
    var userInfo: UserInfo,
    val debug: Boolean
) {
    private val services = mutableListOf<SendServiceInterface>()
    private val extraValues = mutableMapOf<Ext.Type, String?>()

    /** Every log recorded so far, oldest first. */
    val logs = mutableListOf<LogItem>()

    fun addService(service: SendServiceInterface) {
        service.logger = logger
        services.add(service)
    }

    fun trackingPage(screenView: ScreenView) {
        record(LogItem(screen = screenView.name, label = screenView.title, value = screenView.id))
    }

    fun trackingEvent(event: Event) {
        record(LogItem(category = event.category, action = event.action, label = event.label, value = event.value))
    }

    fun setExtraValue(type: Ext.Type, value: String?) {
        extraValues[type] = value
    }

    fun flush() {
        services.forEach { it.flush() }
    }

    private fun record(log: LogItem) {
        val item = log.copy(userId = userInfo.userId, ext = extraValues.toMap())
        if (debug) logger?.log("record $item")
        logs.add(item)
        services.forEach { it.recordLog(item) }
    }

    companion object {
        var logger: Logger? = null

        @JvmStatic
        fun initialize(context: Context, @XmlRes config: Int, userInfo: UserInfo, debug: Boolean): EngagementAnalytics {
            return EngagementAnalytics(userInfo, debug)
        }

        @JvmStatic
        fun tokenToEngagementAnalyticsUser(token: String): UserInfo = UserInfo(token)
    }
}
