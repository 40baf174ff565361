// Stand-in for the engagement analytics SDK (see EngagementAnalytics): one shown screen.
package jp.co.lanches.engagementanalytics

data class ScreenView @JvmOverloads constructor(
    val name: String,
    val title: String? = null,
    val id: String? = null
)
