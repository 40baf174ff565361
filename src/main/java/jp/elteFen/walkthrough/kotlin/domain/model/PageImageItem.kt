/*
 * Holds the data for a walkthrough page that also shows an image, alongside its button, screen
 * name and screen view.
 */
package jp.elteFen.walkthrough.kotlin.domain.model

import android.os.Parcelable

import jp.co.lanches.engagementanalytics.ScreenView

import kotlinx.parcelize.Parcelize

/**
 * Every field but title must be given, and title is null when omitted.
 */
@Parcelize
data class PageImageItem(
    val image: Int,
    override val buttonItem: ButtonItem,
    override val screenName: String?,
    override val screenView: ScreenView?,
    override val title: String? = null
) : Page, Parcelable
