/*
 * Defines the read-only coupon properties that Coupon implements, plus the nested Barcode value a
 * coupon can carry for its own code and for a member code. Barcode is Moshi-decodable and parcels
 * itself as code, image and type name, in that order.
 */
package jp.elteFen.datamodel

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import jp.elteFen.membership.domain.model.BarcodeType
import java.util.Date

interface CouponContent {
    val id: Long
    val title: String
    val description: String
    val image: Uri
    val thumbnail: Uri
    val presentation: String?
    val notes: String?
    val availableStoresText: String
    val usageRule: UsageRule
    val usageRuleText: String
    val usableStatus: UsableStatus
    val usableStatusText: String?
    val usableStartAt: Date
    val usableEndAt: Date?
    val usableFlag: Boolean
    val labelText: String?
    val buttonText: String?
    val lastUsedAt: Date?
    val barcode: Barcode?
    val memberBarcode: Barcode?

    @JsonClass(generateAdapter = true)
    data class Barcode(
        val code: String,
        val image: Uri,
        val type: BarcodeType
    ) : Parcelable {
        override fun describeContents() = 0

        // Writes no presence flag; when a barcode is optional, callers such as
        // Coupon.writeToParcel write one before calling this.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(code)
            parcel.writeParcelable(image, flags)
            parcel.writeString(type.name)
        }

        class Creator : Parcelable.Creator<Barcode> {
            /**
             * Reads in write order; BarcodeType.valueOf throws for a type name that matches no
             * constant.
             */
            override fun createFromParcel(parcel: Parcel) = Barcode(
                code = parcel.readString()!!,
                image = parcel.readParcelable(Barcode::class.java.classLoader)!!,
                type = BarcodeType.valueOf(parcel.readString()!!)
            )

            /**
             * Returns an array of nulls for the framework to fill.
             */
            override fun newArray(size: Int) = kotlin.arrayOfNulls<Barcode?>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Barcode> = Creator()
        }
    }
}
