/*
 * Wraps a FavoriteStore with a mutable selection flag for list UI and makes the pair parcelable.
 * writeToParcel and Creator.createFromParcel must use the same order: the store's fields first,
 * then the flag as an int.
 */
package jp.elteFen.store.domain.model

import android.os.Parcel
import android.os.Parcelable
import jp.elteFen.core.data.DataModel
import jp.elteFen.datamodel.FavoriteStore

/**
 * UI に表示するためのお気に入り店舗情報を保持する。
 * チェックが入っているかの情報も持っている。
 *
 */
data class FavoriteStoreViewModel(val favoriteStore: FavoriteStore, var isSelected: Boolean) : DataModel, Parcelable {

    /**
     * Flips the flag in place and returns the new value, so a false flag becomes true and true is
     * returned.
     */
    fun toggle(): Boolean {
        isSelected = !isSelected
        return isSelected
    }

    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(out: Parcel, flags: Int) {
        favoriteStore.writeToParcel(out, flags)
        out.writeInt(if (isSelected) 1 else 0)
    }
    class Creator : Parcelable.Creator<FavoriteStoreViewModel> {
        override fun createFromParcel(parcel: Parcel): FavoriteStoreViewModel {
            return FavoriteStoreViewModel(
                FavoriteStore.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<FavoriteStoreViewModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<FavoriteStoreViewModel> = Creator()

        /**
         * お気に入りでマークされた店舗情報を保持したモデルのリストへ変換する。
         */
        fun convert(favoriteStores: List<FavoriteStore>): List<FavoriteStoreViewModel> {
            // Every converted entry starts unselected, and an empty input yields an empty list.
            return favoriteStores.map {
                FavoriteStoreViewModel(it, false)
            }
        }
    }
}
