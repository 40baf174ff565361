/*
 * An immutable record whose JSON keys are mapped by Moshi annotations and which also implements
 * Android Parcelable, so the same value can be parsed from a server response and passed between
 * components. The secondary constructor and writeToParcel form a pair that must read and write the
 * fields in exactly the same order and encoding. Adding, removing or reordering a property means
 * changing both of them.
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
data class Information(
    val id: Long,
    val title: String,
    val description: String?,
    @Json(name = "view_type")
    val viewType: ViewType,
    val url: Uri?,
    @Json(name = "html_url")
    val htmlUrl: Uri?,
    @Json(name = "published_at")
    val publishedAt: Date,
    @Json(name = "sso_type")
    val ssoType: String?,
    @Json(name = "has_cooperated_media_size")
    val hasCooperatedMediaSize: Boolean,
    override val media: List<Media>
) : DataModel, Parcelable, MediaInterface {

    /**
     * Fields are read back in the order writeToParcel wrote them. viewType is restored from its
     * enum constant name, so renaming a ViewType constant breaks parcels written under the old
     * name. title and the viewType name are asserted non-null because writeToParcel always writes
     * them from non-null properties.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readLong(),
        title = parcel.readString()!!,
        description = parcel.readString(),
        viewType = ViewType.valueOf(parcel.readString()!!),
        url = parcel.readParcelable(Information::class.java.classLoader),
        htmlUrl = parcel.readParcelable(Information::class.java.classLoader),
        publishedAt = parcel.readSerializable() as Date,
        ssoType = parcel.readString(),
        hasCooperatedMediaSize = (parcel.readInt() != 0),
        // The media count is written first, followed by each item
        media = ArrayList<Media>().apply {
            repeat(parcel.readInt()) { add(Media.CREATOR.createFromParcel(parcel)) }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(viewType.name)
        parcel.writeParcelable(url, flags)
        parcel.writeParcelable(htmlUrl, flags)
        parcel.writeSerializable(publishedAt)
        parcel.writeString(ssoType)
        // The Boolean is stored as 1 or 0 and read back as true for any nonzero int.
        parcel.writeInt(if (hasCooperatedMediaSize) 1 else 0)
        parcel.writeInt(media.size)
        media.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks for
     * when it rebuilds Parcelable objects. newArray returns an array of nulls for the framework to
     * fill.
     */
    companion object CREATOR : Parcelable.Creator<Information> {
        override fun createFromParcel(parcel: Parcel): Information {
            return Information(parcel)
        }

        override fun newArray(size: Int): Array<Information?> {
            return arrayOfNulls(size)
        }
    }
}
