/*
 * Reads and writes ItemDetail as JSON, with one Moshi adapter per field type. fromJson collects
 * each known name into a nullable local, skips unknown ones and builds the item after the object
 * ends, so JSON order does not matter and a repeated name keeps its last value. id, name, price,
 * media, labels and categories are required; the other five may be null or absent. toJson writes
 * the fields in declaration order.
 */
package jp.elteFen.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ItemDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ItemDetail>() {
    /**
     * selectName returns the index in this list, and the when branches in fromJson number them
     * from 0 for id to 10 for store_link. Both must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "item_code", "name", "sub_text", "price", "description", "media", "labels", "categories", "spec", "store_link")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
        "id")

    /**
     * Same String type as stringAdapter below, but typed nullable, so item_code, sub_text and
     * description accept JSON null and come back as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "itemCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    private val priceAdapter: JsonAdapter<Item.Price> = moshi.adapter(Item.Price::class.java, emptySet(),
        "price")

    /**
     * Types.newParameterizedType builds List<Media> at run time, because a class literal alone
     * cannot carry the element type.
     */
    private val listOfMediaAdapter: JsonAdapter<List<Media>> = moshi.adapter(Types.newParameterizedType(List::class.java, Media::class.java), emptySet(),
        "media")

    private val listOfLabelAdapter: JsonAdapter<List<Item.Label>> = moshi.adapter(Types.newParameterizedType(List::class.java, Item.Label::class.java), emptySet(),
        "labels")

    private val listOfCategoryAdapter: JsonAdapter<List<Item.Category>> = moshi.adapter(Types.newParameterizedType(List::class.java, Item.Category::class.java), emptySet(),
        "categories")

    private val nullableSpecAdapter: JsonAdapter<ItemDetail.Spec?> = moshi.adapter(ItemDetail.Spec::class.java, emptySet(),
        "spec")

    private val nullableStoreLinkAdapter: JsonAdapter<ItemDetail.StoreLink?> = moshi.adapter(ItemDetail.StoreLink::class.java, emptySet(),
        "storeLink")

    /**
     * 32 is 21 characters of GeneratedJsonAdapter( plus 10 of ItemDetail plus 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("ItemDetail").append(')')
    }

    override fun fromJson(reader: JsonReader): ItemDetail {
        var id: Long? = null
        var itemCode: String? = null
        var name: String? = null
        var subText: String? = null
        var price: Item.Price? = null
        var description: String? = null
        var media: List<Media>? = null
        var labels: List<Item.Label>? = null
        var categories: List<Item.Category>? = null
        var spec: ItemDetail.Spec? = null
        var storeLink: ItemDetail.StoreLink? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For example, an object with id 1, a name, a price object and empty media, labels and
            // categories arrays builds an item whose item_code, sub_text, description, spec and
            // store_link are null. "labels": null throws unexpectedNull at once, while leaving
            // labels out throws missingProperty only after the object closes.
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                    "id", reader)
                // No null check here: both a JSON null and an absent item_code leave itemCode
                // null.
                1 -> itemCode = nullableStringAdapter.fromJson(reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                3 -> subText = nullableStringAdapter.fromJson(reader)
                4 -> price = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price",
                    "price", reader)
                5 -> description = nullableStringAdapter.fromJson(reader)
                6 -> media = listOfMediaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("media",
                    "media", reader)
                7 -> labels = listOfLabelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("labels",
                    "labels", reader)
                8 -> categories = listOfCategoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categories",
                    "categories", reader)
                9 -> spec = nullableSpecAdapter.fromJson(reader)
                10 -> storeLink = nullableStoreLinkAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject comes before the checks below, so missing-property errors are raised only
        // after the whole object has been consumed.
        reader.endObject()
        return ItemDetail(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            itemCode = itemCode,
            name = name ?: throw Util.missingProperty("name", "name", reader),
            subText = subText,
            price = price ?: throw Util.missingProperty("price", "price", reader),
            description = description,
            media = media ?: throw Util.missingProperty("media", "media", reader),
            labels = labels ?: throw Util.missingProperty("labels", "labels", reader),
            categories = categories ?: throw Util.missingProperty("categories", "categories", reader),
            spec = spec,
            storeLink = storeLink
        )
    }

    override fun toJson(writer: JsonWriter, value_: ItemDetail?) {
        if (value_ == null) {
            // Only the ItemDetail itself must be non-null. Its nullable fields go through the
            // nullable adapters, and whether a null field's name appears depends on the writer's
            // serializeNulls setting.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("item_code")
        nullableStringAdapter.toJson(writer, value_.itemCode)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("sub_text")
        nullableStringAdapter.toJson(writer, value_.subText)
        writer.name("price")
        priceAdapter.toJson(writer, value_.price)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("media")
        listOfMediaAdapter.toJson(writer, value_.media)
        writer.name("labels")
        listOfLabelAdapter.toJson(writer, value_.labels)
        writer.name("categories")
        listOfCategoryAdapter.toJson(writer, value_.categories)
        writer.name("spec")
        nullableSpecAdapter.toJson(writer, value_.spec)
        writer.name("store_link")
        nullableStoreLinkAdapter.toJson(writer, value_.storeLink)
        writer.endObject()
    }
}
