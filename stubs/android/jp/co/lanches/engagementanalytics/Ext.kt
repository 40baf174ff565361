// Stand-in for the engagement analytics SDK (see EngagementAnalytics): extra values sent with
// every later log.
package jp.co.lanches.engagementanalytics

object Ext {
    enum class Type {
        EXT1
    }
}
