// Stand-in for the engagement analytics SDK (see EngagementAnalytics): one user action.
package jp.co.lanches.engagementanalytics

data class Event @JvmOverloads constructor(
    val category: String,
    val action: String,
    val label: String? = null,
    val value: String? = null
)
