package jp.elteFen.store.domain.model

/**
 * 店舗検索結果のセクション見出し（市区町村）。
 */
data class StoreSearchSectionHeader(val city: String)
