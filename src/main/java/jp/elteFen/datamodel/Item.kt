package jp.elteFen.datamodel

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.elteFen.core.data.DataModel
import kotlinx.parcelize.Parcelize

/**
 * An item of the catalogue: either a list entry ([ItemSummary]) or the full [ItemDetail].
 */
interface Item : DataModel, Parcelable {
    val id: Long
    val itemCode: String?
    val name: String
    val subText: String?
    val price: Price

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Price(
        val regular: String,
        val sale: String?,
        @Json(name = "tax_notation")
        val taxNotation: String?
    ) : DataModel, Parcelable {
        /**
         * The price to show: the sale price while there is one, else the regular price.
         */
        val price: String
            get() = sale ?: regular
    }

    /**
     * Parcel layout: name, then background colour.
     */
    @JsonClass(generateAdapter = true)
    data class Label(
        val name: String,
        @Json(name = "background_color")
        val backgroundColor: String
    ) : DataModel, Parcelable {
        companion object CREATOR : Parcelable.Creator<Label> {
            override fun createFromParcel(parcel: Parcel): Label {
                return Label(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Label?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(backgroundColor)
        }
    }

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Category(
        val id: Long,
        val code: String?,
        val name: String
    ) : DataModel, Parcelable
}
