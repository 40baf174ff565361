/*
 * Holds a content entry from an outside service. A Moshi-generated adapter reads it from JSON, and
 * it is written to and read from a Parcel by hand, with the read order in CREATOR matching
 * writeToParcel. Its type stays the raw JSON text and is mapped to an enum only when read.
 */
package jp.elteFen.datamodel

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.elteFen.core.data.DataModel

/**
 * Content taken from an outside service. Parcel layout: id, type, name, icon.
 */
@JsonClass(generateAdapter = true)
data class ExternalContent(
    val id: String,
    val type: String,
    val name: String?,
    val icon: Uri?
) : DataModel, Parcelable {
    /**
     * The constant whose JSON name is [type]; UNKNOWN for any other text.
     */
    val externalContentType: ExternalContentType
        get() = ExternalContentType.values().firstOrNull {
            // Runs on every access. For each constant, reflection fetches its static field's @Json
            // name and compares it with type. A constant without that annotation never matches,
            // and no match at all gives UNKNOWN.
            ExternalContentType::class.java.getField(it.name).getAnnotation(Json::class.java)?.name == type
        } ?: ExternalContentType.UNKNOWN

    companion object CREATOR : Parcelable.Creator<ExternalContent> {
        override fun createFromParcel(parcel: Parcel): ExternalContent {
            return ExternalContent(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readParcelable(ExternalContent::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<ExternalContent?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeString(name)
        parcel.writeParcelable(icon, flags)
    }
}
