/*
 * Holds one coupon decoded from JSON by Moshi's generated adapter, with @Json mapping snake_case
 * keys onto the properties, and carries it across Android Parcels. writeToParcel flattens every
 * field in a fixed order, and Creator.createFromParcel reads them back in that same order. Enums
 * travel as constant names, dates as serialized objects and barcodes as inline Barcode payloads,
 * so both methods must change together.
 */
package jp.elteFen.datamodel

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.elteFen.core.data.DataModel
import java.util.Date

@JsonClass(generateAdapter = true)
data class Coupon(
    override val id: Long,
    override val title: String,
    override val description: String,
    override val image: Uri,
    override val thumbnail: Uri,
    override val presentation: String,
    override val notes: String?,
    @Json(name = "available_stores_text") override val availableStoresText: String,
    @Json(name = "usage_rule") override val usageRule: UsageRule,
    @Json(name = "usage_rule_text") override val usageRuleText: String,
    @Json(name = "usable_status") override val usableStatus: UsableStatus,
    @Json(name = "usable_status_text") override val usableStatusText: String?,
    @Json(name = "usable_start_at") override val usableStartAt: Date,
    @Json(name = "usable_end_at") override val usableEndAt: Date?,
    @Json(name = "usable_flag") override val usableFlag: Boolean,
    @Json(name = "label_text") override val labelText: String?,
    @Json(name = "button_text") override val buttonText: String?,
    @Json(name = "last_used_at") override val lastUsedAt: Date?,
    override val barcode: CouponContent.Barcode?,
    @Json(name = "member_barcode") override val memberBarcode: CouponContent.Barcode?,
) : CouponContent, DataModel, Parcelable {
    /**
     * Returns 0 because none of the written values are file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Field order here is the wire format: the reader consumes values positionally with no keys,
     * so swapping two String writes would silently hand each value to the other property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeParcelable(image, flags)
        parcel.writeParcelable(thumbnail, flags)
        parcel.writeString(presentation)
        parcel.writeString(notes)
        parcel.writeString(availableStoresText)
        // Enums go by name and come back through valueOf, so a name that no longer matches a
        // constant makes reading throw IllegalArgumentException.
        parcel.writeString(usageRule.name)
        parcel.writeString(usageRuleText)
        parcel.writeString(usableStatus.name)
        parcel.writeString(usableStatusText)
        // A null usableEndAt or lastUsedAt is written as null and read back as null, so dates need
        // no presence flag.
        parcel.writeSerializable(usableStartAt)
        parcel.writeSerializable(usableEndAt)
        // Stored as an int: true becomes 1, and the reader treats any nonzero value as true.
        parcel.writeInt(if (usableFlag) 1 else 0)
        parcel.writeString(labelText)
        parcel.writeString(buttonText)
        parcel.writeSerializable(lastUsedAt)
        // Each optional barcode is preceded by a presence flag (0 = absent, 1 = present)
        if (barcode == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // Barcode writes its fields inline instead of through writeParcelable, so no class
            // name precedes them and the reader calls Barcode.CREATOR directly.
            barcode.writeToParcel(parcel, flags)
        }
        if (memberBarcode == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            memberBarcode.writeToParcel(parcel, flags)
        }
    }

    /**
     * The !! on required strings and Uris throws if the parcel holds null where the constructor
     * needs a value.
     */
    class Creator : Parcelable.Creator<Coupon> {
        override fun createFromParcel(parcel: Parcel) =
            Coupon(id = parcel.readLong(),
                title = parcel.readString()!!,
                description = parcel.readString()!!,
                image = parcel.readParcelable(Coupon::class.java.classLoader)!!,
                thumbnail = parcel.readParcelable(Coupon::class.java.classLoader)!!,
                presentation = parcel.readString()!!,
                notes = parcel.readString(),
                availableStoresText = parcel.readString()!!,
                usageRule = UsageRule.valueOf(parcel.readString()!!),
                usageRuleText = parcel.readString()!!,
                usableStatus = UsableStatus.valueOf(parcel.readString()!!),
                usableStatusText = parcel.readString(),
                usableStartAt = parcel.readSerializable() as Date,
                usableEndAt = parcel.readSerializable() as Date?,
                usableFlag = parcel.readInt() != 0,
                labelText = parcel.readString(),
                buttonText = parcel.readString(),
                lastUsedAt = parcel.readSerializable() as Date?,
                barcode = if (parcel.readInt() == 0) null else CouponContent.Barcode.CREATOR.createFromParcel(parcel),
                memberBarcode = if (parcel.readInt() == 0) null else CouponContent.Barcode.CREATOR.createFromParcel(parcel)
            )

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int) = kotlin.arrayOfNulls<Coupon?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Coupon> = Creator()
    }
}
