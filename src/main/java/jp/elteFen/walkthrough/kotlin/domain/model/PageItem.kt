/*
 * Holds the data for a walkthrough page without an image: button, screen name, screen view and
 * optional title.
 */
package jp.elteFen.walkthrough.kotlin.domain.model

import android.os.Parcelable

import jp.co.lanches.engagementanalytics.ScreenView

import kotlinx.parcelize.Parcelize

/**
 * Only title has a default, which is null.
 */
@Parcelize
data class PageItem(
    override val buttonItem: ButtonItem,
    override val screenName: String?,
    override val screenView: ScreenView?,
    override val title: String? = null
) : Page, Parcelable
