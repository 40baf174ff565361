/*
 * Holds one favourite store. FavoriteStoreJsonAdapter reads it from JSON with store_code renamed,
 * and it is copied through a Parcel by hand in a fixed field order.
 */
package jp.elteFen.datamodel

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.elteFen.core.data.DataModel

/**
 * A store the member marked as favourite. Parcel layout: store code, name, address, favorited.
 */
@JsonClass(generateAdapter = true)
data class FavoriteStore(
    @Json(name = "store_code")
    val storeCode: String,
    val name: String,
    val address: String,
    val favorited: Boolean
) : DataModel, Parcelable {
    companion object CREATOR : Parcelable.Creator<FavoriteStore> {
        /**
         * The !! assertions rely on writeToParcel writing three non-null strings first. Reading in
         * any other order would swap fields.
         */
        override fun createFromParcel(parcel: Parcel): FavoriteStore {
            return FavoriteStore(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<FavoriteStore?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(storeCode)
        parcel.writeString(name)
        parcel.writeString(address)
        // The flag travels as an int, 1 or 0, and createFromParcel reads any non-zero value back
        // as true.
        parcel.writeInt(if (favorited) 1 else 0)
    }
}
