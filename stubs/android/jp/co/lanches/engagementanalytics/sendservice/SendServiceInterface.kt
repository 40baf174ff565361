// Stand-in for the engagement analytics SDK (see EngagementAnalytics): a service that logs are
// passed on to.
package jp.co.lanches.engagementanalytics.sendservice

import jp.co.lanches.engagementanalytics.LogItem
import jp.co.lanches.engagementanalytics.logger.Logger

interface SendServiceInterface {
    var logger: Logger?
    fun recordLog(log: LogItem)
    fun flush()
}
