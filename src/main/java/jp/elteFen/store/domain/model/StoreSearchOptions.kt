package jp.elteFen.store.domain.model

import android.os.Parcelable
import jp.elteFen.datamodel.Prefecture
import kotlinx.parcelize.Parcelize

/**
 * 店舗検索の条件。都道府県かフリーワードのどちらか一方を持つ。
 */
@Parcelize
data class StoreSearchOptions(val prefecture: Prefecture?, val query: String?) : Parcelable
