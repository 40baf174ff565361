// Stand-in for the engagement analytics SDK (see EngagementAnalytics): the user that logs are
// recorded for; null for an anonymous user.
package jp.co.lanches.engagementanalytics

class UserInfo(val userId: String? = null)
