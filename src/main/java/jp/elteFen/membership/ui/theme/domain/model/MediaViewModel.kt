/*
 * Wraps one theme media item as a row of the theme list, reporting the Media view type to
 * ThemeListAdapter. Rows come from a server ThemeContent (one per media entry), from a
 * ThemeManager download record, or from built-in placeholders with mediaId -1. Downloaded, applied
 * and edit-mode states are not stored here: they are read from ThemeManager on every call, so
 * results can change between calls.
 */
package jp.elteFen.membership.ui.theme.domain.model

import android.net.Uri
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.net.toUri
import jp.elteFen.app.R
import jp.elteFen.app.manager.ThemeManager
import jp.elteFen.datamodel.ThemeContent
import jp.elteFen.datamodel.ThemeMediaType
import jp.elteFen.membership.ui.theme.ThemeListAdapter

data class MediaViewModel(
    val contentId: String,
    val contentTitle: String,
    val contentThumbnailUrl: String?,
    val contentAvailableDate: String,
    val mediaId: Int,
    val fileName: String,
    val fileSize: Int,
    val mediaThumbnailUrl: String?,
    val mediaType: Int,
    val expirationDateTime: Long,
    val newFlg: Boolean,
) : BaseViewModel {

    override val viewType: ThemeListAdapter.ViewType
        get() = ThemeListAdapter.ViewType.Media

    companion object {

        /**
         * Content-level fields are copied into every row, so a content with three media yields
         * three rows sharing contentId and title; an empty mediaList yields an empty list.
         */
        fun newInstanceList(content: ThemeContent): List<MediaViewModel> =
            content.mediaList.map { media ->
                MediaViewModel(
                    content.contentId,
                    content.contentTitle,
                    content.contentThumbnailUrl,
                    content.availableDate,
                    media.mediaId,
                    media.fileName,
                    media.fileSize,
                    media.mediaThumbnailUrl,
                    media.mediaType,
                    media.expirationDateTime,
                    media.newFlg
                )
            }

        /**
         * fileSize and newFlg are fixed at 0 and false here rather than read from the record.
         */
        fun newInstance(content: ThemeManager.DownloadMediaRecord): MediaViewModel =
            MediaViewModel(
                content.contentId,
                content.contentTitle,
                content.contentThumbnailUrl,
                content.contentAvailableDate,
                content.mediaId,
                content.mediaFileName,
                0,
                content.mediaThumbnailUrl,
                content.mediaType,
                content.expirationDatetime,
                false
            )

        /**
         * All three placeholders use mediaId -1, which isDefaultMedia recognises. They differ only
         * in fileName and mediaType, which selects their title and fallback thumbnail.
         */
        fun defaultThemeMediaList(): List<MediaViewModel> {
            return listOf(
                MediaViewModel(
                    "",
                    "",
                    null,
                    "",
                    -1,
                    "サンプルカード　会員証",
                    0,
                    null,
                    ThemeMediaType.Card.value,
                    0L,
                    false
                ),
                MediaViewModel(
                    "",
                    "",
                    null,
                    "",
                    -1,
                    "サンプルウォレット　バーコード画面",
                    0,
                    null,
                    ThemeMediaType.PayBackground.value,
                    0L,
                    false
                ),
                MediaViewModel(
                    "",
                    "",
                    null,
                    "",
                    -1,
                    "サンプルウォレット　音声",
                    0,
                    null,
                    ThemeMediaType.PaySound.value,
                    0L,
                    false
                )
            )
        }
    }

    /**
     * Joins contentId and mediaId with an underscore, e.g. "abc" and 7 give "abc_7"; placeholders
     * give "_-1".
     */
    fun analyticsLabel(): String = String.format("%s_%s", contentId, mediaId)

    fun title(): CharSequence? {
        // Returns null when mediaType matches no ThemeMediaType value.
        return ThemeMediaType.values().find { it.value == mediaType }?.title
    }

    fun hasMedia(): Boolean {
        // Placeholders count as present without a ThemeManager lookup; other rows need a stored
        // record for their mediaId.
        return isDefaultMedia || ThemeManager.hasRecord(mediaId)
    }

    fun thumbnailUri(): Uri? {
        // Any Throwable from parsing yields null, the same result as a missing URL.
        return try {
            mediaThumbnailUrl?.let { it.toUri() }
        } catch (t: Throwable) {
            null
        }
    }

    @DrawableRes
    fun defaultThumbnailResourceId(): Int {
        // Only Card and PaySound get their own drawable; every other type, including unknown
        // values, falls back to the pay image.
        return when (ThemeMediaType.values().find { it.value == mediaType }) {
            ThemeMediaType.Card -> {
                R.drawable.theme_card_noimg
            }
            ThemeMediaType.PaySound -> {
                R.drawable.theme_pay_sound_noimg
            }
            else -> {
                R.drawable.theme_pay_noimg
            }
        }
    }

    /* SWITCH/DELETE 切り替え　使用時　*/

    fun checkVisibility(editable: Boolean): Int {
        // In edit mode a stored record shows the control (VISIBLE) and no record hides it but
        // keeps its space (INVISIBLE); outside edit mode it is GONE.
        return if (editable && ThemeManager.hasRecord(mediaId)) {
            View.VISIBLE
        } else if (editable && !ThemeManager.hasRecord(mediaId)) {
            View.INVISIBLE
        } else View.GONE

    }

    fun isDeleteTarget(editable: Boolean): Boolean {
        // True only in edit mode for media with a stored record.
        return this.checkVisibility(editable) == View.VISIBLE
    }

    private fun isMatch(themeMediaType: ThemeMediaType): Boolean {
        return mediaType == themeMediaType.value
    }

    val isSoundMedia: Boolean
        get() = isMatch(ThemeMediaType.PaySound)

    val isCurrentMedia: Boolean
        get() {
            // Matches when ThemeManager's applied id for this row's media type equals this
            // mediaId.
            return ThemeManager.appliedMediaId(mediaType) == mediaId
        }

    val isDefaultMedia: Boolean
        get() {
            return mediaId == -1
        }
}
