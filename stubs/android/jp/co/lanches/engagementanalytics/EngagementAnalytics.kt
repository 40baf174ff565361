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

    fun sendScreenView(screenView: ScreenView) {
        record(LogItem(screen = screenView.name, label = screenView.title, value = screenView.id))
    }

    fun sendScreenName(screenName: String, label: String?) = sendScreenView(ScreenView(screenName, label))

    fun sendEvent(event: Event) {
        record(LogItem(category = event.category, action = event.action, label = event.label, value = event.value))
    }

    fun sendEvent(category: String, action: String, label: String?, value: String?) =
        sendEvent(Event(category, action, label, value))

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

        private var instance: EngagementAnalytics? = null

        /** The instance that initialize made last. */
        @JvmStatic
        fun getInstance(): EngagementAnalytics =
            instance ?: throw IllegalStateException("EngagementAnalytics is not initialized")

        @JvmStatic
        fun initialize(context: Context, @XmlRes config: Int, userInfo: UserInfo, debug: Boolean): EngagementAnalytics {
            return EngagementAnalytics(userInfo, debug).also { instance = it }
        }

        @JvmStatic
        fun tokenToEngagementAnalyticsUser(token: String): UserInfo = UserInfo(token)
    }
}
