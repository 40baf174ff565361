/*
 * Describes a store decoded from JSON by a Moshi-generated adapter, with snake_case keys mapped by
 * @Json, and makes it Parcelable for Android bundles and intents. writeToParcel and the parcel
 * constructor must be changed together, because every field is written and read in one fixed
 * order. The label, image and news lists each go in as an element count followed by the elements,
 * and each element is written by its own type. The nested Image type wraps one image Uri in the
 * same way.
 */
package jp.elteFen.datamodel

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import jp.elteFen.core.data.DataModel

@JsonClass(generateAdapter = true)
data class Store(
    val id: Long,
    @Json(name = "store_code") val storeCode: String,
    val name: String,
    @Json(name = "zip_code") val zipCode: String,
    val address: String,
    val lat: Double,
    val lng: Double,
    val labels: List<Item.Label>,
    val description: String?,
    val tel: String?,
    val fax: String?,
    @Json(name = "business_hours") val businessHours: String?,
    @Json(name = "regular_holiday") val regularHoliday: String?,
    val access: String?,
    @Json(name = "web_url") val webUrl: Uri?,
    @Json(name = "free_text") val freeText: String?,
    val favorited: Boolean,
    val status: String,
    @Json(name = "status_text") val statusText: String,
    var images: List<Image>,
    val news: List<News>,
) : DataModel, Parcelable {
    /**
     * Nullable strings are read without !!, because readString returns null where writeString
     * stored null; the non-null ones throw NullPointerException if the parcel held null.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readLong(),
        storeCode = parcel.readString()!!,
        name = parcel.readString()!!,
        zipCode = parcel.readString()!!,
        address = parcel.readString()!!,
        lat = parcel.readDouble(),
        lng = parcel.readDouble(),
        labels = parcel.let {
            // The count written by writeToParcel sizes the list. With n = 2 the loop creates two
            // labels from consecutive parcel data and stops when size reaches 2, and n = 0 yields
            // an empty list.
            val n = it.readInt()
            ArrayList<Item.Label>(n).apply {
                while (size < n) add(Item.Label.CREATOR.createFromParcel(it))
            }
        },
        description = parcel.readString(),
        tel = parcel.readString(),
        fax = parcel.readString(),
        businessHours = parcel.readString(),
        regularHoliday = parcel.readString(),
        access = parcel.readString(),
        webUrl = parcel.readParcelable(Store::class.java.classLoader),
        freeText = parcel.readString(),
        favorited = parcel.readInt() != 0,
        status = parcel.readString()!!,
        statusText = parcel.readString()!!,
        images = parcel.let {
            // Images and news follow the same count-then-elements layout as labels.
            val n = it.readInt()
            ArrayList<Image>(n).apply {
                while (size < n) add(Image.CREATOR.createFromParcel(it))
            }
        },
        news = parcel.let {
            val n = it.readInt()
            ArrayList<News>(n).apply {
                while (size < n) add(News.CREATOR.createFromParcel(it))
            }
        }
    )

    @JsonClass(generateAdapter = true)
    data class Image(
        val image: Uri
    ) : DataModel, Parcelable {
        // A null Uri written into the parcel would fail here on !!.
        constructor(parcel: Parcel) : this(
            image = parcel.readParcelable(Image::class.java.classLoader)!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeParcelable(image, flags)
            }
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<Image> {
            override fun createFromParcel(parcel: Parcel): Image {
                return Image(parcel)
            }

            override fun newArray(size: Int): Array<Image?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(id)
            writeString(storeCode)
            writeString(name)
            writeString(zipCode)
            writeString(address)
            writeDouble(lat)
            writeDouble(lng)
            // The count goes first so the reader knows how many label entries to consume.
            writeInt(labels.size)
            labels.forEach { it.writeToParcel(parcel, flags) }
            writeString(description)
            writeString(tel)
            writeString(fax)
            writeString(businessHours)
            writeString(regularHoliday)
            writeString(access)
            // writeParcelable also accepts null, which readParcelable turns back into a null
            // webUrl.
            writeParcelable(webUrl, flags)
            writeString(freeText)
            // Stored as 1 or 0; the reader treats any nonzero value as true.
            writeInt(if (favorited) 1 else 0)
            writeString(status)
            writeString(statusText)
            writeInt(images.size)
            images.forEach { it.writeToParcel(this, flags) }
            writeInt(news.size)
            news.forEach { it.writeToParcel(this, flags) }
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Store> {
        override fun createFromParcel(parcel: Parcel): Store {
            return Store(parcel)
        }

        override fun newArray(size: Int): Array<Store?> {
            return arrayOfNulls(size)
        }
    }
}
