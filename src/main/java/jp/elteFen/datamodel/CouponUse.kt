/*
 * Holds coupon data that Moshi decodes from JSON and that Android can pass between components as a
 * Parcelable. Moshi's generated adapter maps the snake_case keys onto the constructor properties.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order and with the
 * same encodings. Enums travel as their names, dates as serialized objects and booleans as ints,
 * while each nullable barcode goes behind a presence flag.
 */
package jp.elteFen.datamodel

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date
import jp.elteFen.core.data.DataModel

@JsonClass(generateAdapter = true)
data class CouponUse(
    override val id: Long,
    override val title: String,
    override val description: String,
    override val image: Uri,
    override val thumbnail: Uri,
    override val presentation: String,
    override val notes: String?,
    @Json(name = "available_stores_text")
    override val availableStoresText: String,
    @Json(name = "usage_rule")
    override val usageRule: UsageRule,
    @Json(name = "usage_rule_text")
    override val usageRuleText: String,
    @Json(name = "usable_status")
    override val usableStatus: UsableStatus,
    @Json(name = "usable_status_text")
    override val usableStatusText: String?,
    @Json(name = "usable_start_at")
    override val usableStartAt: Date,
    @Json(name = "usable_end_at")
    override val usableEndAt: Date?,
    @Json(name = "usable_flag")
    override val usableFlag: Boolean,
    @Json(name = "label_text")
    override val labelText: String?,
    @Json(name = "button_text")
    override val buttonText: String?,
    @Json(name = "last_used_at")
    override val lastUsedAt: Date?,
    override val barcode: CouponContent.Barcode?,
    @Json(name = "member_barcode")
    override val memberBarcode: CouponContent.Barcode?,
    @Json(name = "use_completed")
    val useCompleted: Boolean,
    @Json(name = "completed_message")
    val completedMessage: String
) : CouponContent, DataModel, Parcelable {

    /**
     * Returning 0 declares no special contents, such as file descriptors, in the written data.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes fields in constructor order. Adding, removing or reordering one here needs the same
     * change in createFromParcel, or every later read shifts onto the wrong value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(id)
            writeString(title)
            writeString(description)
            writeParcelable(image, flags)
            writeParcelable(thumbnail, flags)
            writeString(presentation)
            writeString(notes)
            writeString(availableStoresText)
            // Enums are stored by name, so on reading, valueOf throws IllegalArgumentException for
            // a name the enum no longer has.
            writeString(usageRule.name)
            writeString(usageRuleText)
            writeString(usableStatus.name)
            writeString(usableStatusText)
            // Dates go through Java serialization. A null usableEndAt or lastUsedAt reads back as
            // null, while usableStartAt is cast to a non-null Date.
            writeSerializable(usableStartAt)
            writeSerializable(usableEndAt)
            // Booleans are written as 1 or 0, and the reader treats any nonzero int as true.
            writeInt(if (usableFlag) 1 else 0)
            writeString(labelText)
            writeString(buttonText)
            writeSerializable(lastUsedAt)
            // Each barcode is preceded by a presence flag (0 = null, 1 = present)
            if (barcode == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The barcode writes itself inline rather than through writeParcelable, so the
                // reader calls Barcode.CREATOR directly with no class name stored.
                barcode.writeToParcel(this, flags)
            }
            if (memberBarcode == null) {
                writeInt(0)
            } else {
                writeInt(1)
                memberBarcode.writeToParcel(this, flags)
            }
            writeInt(if (useCompleted) 1 else 0)
            writeString(completedMessage)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CouponUse> {
            // Reads back in writeToParcel's exact sequence, and each !! throws
            // NullPointerException if a non-null field reads as null. For example, a presence int
            // of 1 makes Barcode.CREATOR consume the following data, while 0 yields null and
            // reading moves straight on to the member barcode's flag.
            override fun createFromParcel(parcel: Parcel): CouponUse {
                return CouponUse(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readParcelable<Uri>(CouponUse::class.java.classLoader)!!,
                    parcel.readParcelable<Uri>(CouponUse::class.java.classLoader)!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    UsageRule.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    UsableStatus.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    parcel.readSerializable() as Date,
                    parcel.readSerializable() as Date?,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readSerializable() as Date?,
                    if (parcel.readInt() == 0) null else CouponContent.Barcode.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() != 0) CouponContent.Barcode.CREATOR.createFromParcel(parcel) else null,
                    parcel.readInt() != 0,
                    parcel.readString()!!
                )
            }

            // Supplies arrays of CouponUse for the framework, with every slot starting as null.
            override fun newArray(size: Int): Array<CouponUse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
