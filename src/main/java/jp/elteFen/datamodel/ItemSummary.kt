/*
 * Carries the list form of an item, read from JSON by ItemSummaryJsonAdapter. It writes itself to
 * a Parcel by hand, flattening price, labels and categories, and CREATOR reads the same sequence
 * back, so writeToParcel and createFromParcel must change together.
 */
package jp.elteFen.datamodel

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An item as lists show it. Parcel layout: id, item code, name, sub text, thumbnail, the three
 * price texts, the label count and each label, then the category count and each category.
 */
@JsonClass(generateAdapter = true)
data class ItemSummary(
    override val id: Long,
    @Json(name = "item_code")
    override val itemCode: String?,
    override val name: String,
    @Json(name = "sub_text")
    override val subText: String?,
    val thumbnail: Uri?,
    override val price: Item.Price,
    val labels: List<Item.Label>,
    val categories: List<Item.Category>
) : Item {
    companion object CREATOR : Parcelable.Creator<ItemSummary> {
        /**
         * An entry that knows only its id, for opening the detail screen, which loads the rest.
         */
        fun create(id: Long) = ItemSummary(
            id = id,
            itemCode = null,
            name = "",
            subText = null,
            thumbnail = null,
            price = Item.Price("", null, null),
            labels = listOf(),
            categories = listOf()
        )

        /**
         * Reads in the order writeToParcel writes. Each count is read just before its list and
         * sets how many entries follow. For example, a written label count of 2 makes List(2) read
         * two name and colour pairs before the category count.
         */
        override fun createFromParcel(parcel: Parcel): ItemSummary {
            return ItemSummary(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readParcelable(ItemSummary::class.java.classLoader),
                Item.Price(parcel.readString()!!, parcel.readString(), parcel.readString()),
                List(parcel.readInt()) { Item.Label.createFromParcel(parcel) },
                List(parcel.readInt()) {
                    // Categories are read inline as id, code and name, matching the write loop
                    // below, not through the Parcelable form of Category.
                    Item.Category(parcel.readLong(), parcel.readString(), parcel.readString()!!)
                }
            )
        }

        override fun newArray(size: Int): Array<ItemSummary?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(itemCode)
        parcel.writeString(name)
        parcel.writeString(subText)
        // A null thumbnail is written as a null marker and read back as null by readParcelable.
        parcel.writeParcelable(thumbnail, flags)
        parcel.writeString(price.regular)
        parcel.writeString(price.sale)
        parcel.writeString(price.taxNotation)
        // Each list's size goes first, so createFromParcel knows how many entries to read.
        parcel.writeInt(labels.size)
        labels.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(categories.size)
        categories.forEach {
            parcel.writeLong(it.id)
            parcel.writeString(it.code)
            parcel.writeString(it.name)
        }
    }
}
