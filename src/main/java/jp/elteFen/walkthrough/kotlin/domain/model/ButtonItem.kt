package jp.elteFen.walkthrough.kotlin.domain.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * The look of a page's Next button and its text.
 */
@Parcelize
data class ButtonItem(
    val type: ButtonType,
    val title: String? = null
) : Parcelable
