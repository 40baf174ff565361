// Stand-in for the engagement analytics SDK (see EngagementAnalytics): what a send service gets.
package jp.co.lanches.engagementanalytics

data class LogItem(
    val category: String? = null,
    val action: String? = null,
    val label: String? = null,
    val value: String? = null,
    val screen: String? = null,
    val userId: String? = null,
    val ext: Map<Ext.Type, String?> = emptyMap()
)
