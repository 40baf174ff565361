package jp.elteFen.datamodel.extensions

import jp.elteFen.datamodel.ThumbnailRatio

/**
 * Width divided by height.
 */
val ThumbnailRatio.aspectRatio: Float
    get() = width.toFloat() / height
