/*
 * Holds display data for one theme content row, built either from a ThemeContent or as a fixed
 * default entry. The default entry has no thumbnail, and its expires-soon flag is false.
 */
package jp.elteFen.membership.ui.theme.domain.model

import android.net.Uri
import jp.elteFen.app.R
import jp.elteFen.datamodel.ThemeContent
import jp.elteFen.membership.ui.theme.ThemeListAdapter

data class ContentViewModel(
    /**
     * Name.
     */
    val name: String,

    /**
     * Thumbnail url.
     */
    val thumbnailUrl: String? = null,

    /**
     * 有効期限（ラベル）
     */
    val dateLabel: String? = null,

    /**
     * 有効期限間近フラグ
     */
    val expiresSoonFlg: Boolean = false
) : BaseViewModel {

    override val viewType = ThemeListAdapter.ViewType.Content

    fun thumbnailUri(): Uri? {
        // A null URL, or one that Uri.parse throws on, gives null, so the caller can fall back to
        // defaultThumbnailResourceId.
        return thumbnailUrl?.let {
            try {
                Uri.parse(it)
            } catch (e: Throwable) {
                null
            }
        }
    }

    fun defaultThumbnailResourceId() = R.drawable.theme_content_noimg

    companion object {

        fun newInstance(content: ThemeContent): ContentViewModel {
            return ContentViewModel(
                content.contentTitle, content.contentThumbnailUrl, content.availableDate,
                content.expiresSoonFlg
            )
        }

        fun defaultContent(): ContentViewModel {
            val defaultContentTitle = "ミライ基本セット"
            val defaultDateLabel = "有効期間-期限なし"
            // The thumbnail is null, so thumbnailUri returns null for this entry.
            return ContentViewModel(defaultContentTitle, null, defaultDateLabel)
        }

    }

}
