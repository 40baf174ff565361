// Stand-in for the engagement analytics SDK (see EngagementAnalytics): its log output.
package jp.co.lanches.engagementanalytics.logger

interface Logger {
    fun log(message: String)
    fun logWarn(message: String)
    fun logWarn(throwable: Throwable)
}
