/*
 * Derives display values for a News item. The poster and the default thumbnail ratio both come
 * from the first media entry. The link label falls back to a string resource, and the card title
 * shows unless a picture card style turns it off.
 */
package jp.elteFen.datamodel.extensions

import jp.elteFen.app.R
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.datamodel.ExternalContentType
import jp.elteFen.datamodel.Media
import jp.elteFen.datamodel.News
import jp.elteFen.datamodel.ThumbnailRatio
import jp.elteFen.datamodel.ViewType

/**
 * 画像トランジション: 有効/無効フラグ
 *
 * @return 可否
 */
fun News.isImageTransitionAvailable(): Boolean {
  // Only native views that have a poster qualify, and blog external content is excluded whenever a
  // url is also set.
  return viewType == ViewType.NATIVE &&
      this.poster != null &&
      !(externalContent?.externalContentType == ExternalContentType.BLOG && url != null)
}
val News.defaultThumbnailRatio: ThumbnailRatio?
  get() {
    return media.getOrNull(0)?.let {
      ThumbnailRatio(it.width, it.height)
    }
  }

val News?.poster: Media?
  get() {
    return this?.media?.getOrNull(0)
  }

val News?.displayLinkLabel: CharSequence
  get() {
    return this?.linkLabel ?:
      ResourceUtils.getString(R.string.content_detail_btn_title)
  }

/**
 * カード型ニュースのタイトル文字の表示可否のフラグ
 */
val News?.displayPictureCardTitle: Boolean
  get() {
    return if (this != null && pictureCardStyle != null) {
      pictureCardStyle.displayTitle
    } else {
      true
    }
  }
