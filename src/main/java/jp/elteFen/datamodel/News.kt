/*
 * Represents a news entry that Moshi builds from JSON, with @Json mapping snake_case keys, and
 * that Android can also pass around as a Parcelable. The parcel constructor reads fields in
 * exactly the order writeToParcel writes them, so the two must change together. Nested values are
 * written inline through their own writeToParcel and rebuilt through their CREATOR objects.
 */
package jp.elteFen.datamodel

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date
import jp.elteFen.core.data.DataModel

/**
 * Moshi's generated adapter needs a JSON value for every non-null parameter without a default,
 * such as viewType, publishedAt, itemHeadline and items.
 */
@JsonClass(generateAdapter = true)
data class News(
    val id: Long,
    val title: String?,
    val description: String?,
    @Json(name = "view_type")
    val viewType: ViewType,
    val url: Uri?,
    @Json(name = "link_label")
    val linkLabel: String?,
    @Json(name = "html_url")
    val htmlUrl: Uri?,
    @Json(name = "published_at")
    val publishedAt: Date,
    @Json(name = "updated_at")
    val updatedAt: Date,
    @Json(name = "new")
    val isNew: Boolean,
    @Json(name = "update")
    val isUpdate: Boolean,
    override val media: List<Media>,
    val category: Category?,
    @Json(name = "picture_card_style")
    val pictureCardStyle: PictureCardStyle?,
    @Json(name = "external_content")
    val externalContent: ExternalContent?,
    @Json(name = "item_headline")
    val itemHeadline: String,
    val items: List<ItemSummary>
) : DataModel, Parcelable, MediaInterface {

    @JsonClass(generateAdapter = true)
    data class Category(
        val id: Long,
        val icon: Uri?,
        val name: String
    ) : DataModel, Parcelable {

        /**
         * Reads id, icon, then name, in the order writeToParcel writes them; the !! rejects a
         * parcel whose name is null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readParcelable(Category::class.java.classLoader),
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(id)
            parcel.writeParcelable(icon, flags)
            parcel.writeString(name)
        }

        override fun describeContents(): Int =
            0

        companion object CREATOR : Parcelable.Creator<Category> {

            override fun createFromParcel(parcel: Parcel) =
                Category(parcel)

            override fun newArray(size: Int): Array<Category?> =
                arrayOfNulls(size)
        }
    }

    /**
     * Each read matches the write at the same position in writeToParcel, and a read out of step
     * corrupts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        ViewType.valueOf(parcel.readString()!!),
        parcel.readParcelable(News::class.java.classLoader),
        parcel.readString(),
        parcel.readParcelable(News::class.java.classLoader),
        parcel.readSerializable() as Date,
        parcel.readSerializable() as Date,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        mutableListOf<Media>().apply {
            // The size prefix says how many Media records follow, so 0 gives an empty list.
            val size = parcel.readInt()
            (0 until size).forEach {
                add(Media.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() != 0) {
            // Reached only when the preceding flag is 1; for a null category the flag is 0 and no
            // Category fields follow.
            Category.CREATOR.createFromParcel(parcel)
        } else null,
        if (parcel.readInt() != 0) {
            PictureCardStyle.CREATOR.createFromParcel(parcel)
        } else null,
        if (parcel.readInt() != 0) {
            ExternalContent.CREATOR.createFromParcel(parcel)
        } else null,
        parcel.readString()!!,
        mutableListOf<ItemSummary>().apply {
            val size = parcel.readInt()
            (0 until size).forEach {
                add(ItemSummary.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeString(description)
        // Stored by constant name so that ViewType.valueOf can rebuild it on read.
        parcel.writeString(viewType.name)
        parcel.writeParcelable(url, flags)
        parcel.writeString(linkLabel)
        parcel.writeParcelable(htmlUrl, flags)
        parcel.writeSerializable(publishedAt)
        parcel.writeSerializable(updatedAt)
        // Booleans travel as 1 or 0 and are read back as readInt() != 0.
        parcel.writeInt(if (isNew) 1 else 0)
        parcel.writeInt(if (isUpdate) 1 else 0)
        // Example: two media items write 2 and then each item's fields, so the reader loops twice.
        parcel.writeInt(media.size)
        media.forEach {
            it.writeToParcel(parcel, flags)
        }
        // Writes a presence flag of 1 followed by the object's fields; run returns writeToParcel's
        // Unit, so ?: writes 0 only when the value is null.
        category?.run {
            parcel.writeInt(1)
            writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        pictureCardStyle?.run {
            parcel.writeInt(1)
            writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        externalContent?.run {
            parcel.writeInt(1)
            writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(itemHeadline)
        // Uses the same size-prefixed layout as media, and is read back through
        // ItemSummary.CREATOR.
        parcel.writeInt(items.size)
        items.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int =
        0

    /**
     * Rebuilds News through the parcel constructor, and newArray supplies typed arrays.
     */
    companion object CREATOR : Parcelable.Creator<News> {

        override fun createFromParcel(parcel: Parcel) =
            News(parcel)

        override fun newArray(size: Int): Array<News?> =
            arrayOfNulls(size)
    }
}
