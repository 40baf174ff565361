// Stand-in for the engagement analytics SDK (see EngagementAnalytics): one shown screen. Parcelable,
// as the walkthrough's page items carry one.
package jp.co.lanches.engagementanalytics

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ScreenView @JvmOverloads constructor(
    val name: String,
    val title: String? = null,
    val id: String? = null
) : Parcelable
