package jp.elteFen.app.event

/**
 * お気に入り店舗が変わった事を知らせるイベント
 */
data class RxFavoriteStoresChangeEvent(val favoriteStoreCodes: List<String>)
