package jp.elteFen.datamodel

import jp.elteFen.core.data.DataModel

/**
 * The banners shown above a content list.
 */
data class BannerList(
    val banners: List<Banner>
) : DataModel
