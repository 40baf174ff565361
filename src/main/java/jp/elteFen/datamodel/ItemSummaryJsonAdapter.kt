/*
 * Reads and writes ItemSummary as JSON. fromJson holds each recognised field in a nullable local,
 * skips unknown names and builds the summary after the object closes, so field order is free and a
 * repeated name keeps its last value. id, name, price, labels and categories are required;
 * item_code, sub_text and thumbnail may be null or missing.
 */
package jp.elteFen.datamodel

import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ItemSummaryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ItemSummary>() {
    /**
     * An entry's index here is what selectName returns, from 0 for id to 7 for categories,
     * matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "item_code", "name", "sub_text", "thumbnail", "price", "labels", "categories")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
        "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "itemCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    /**
     * Uri is not among the built-in Moshi types, so this lookup depends on an adapter registered
     * on the Moshi instance passed in.
     */
    private val nullableUriAdapter: JsonAdapter<Uri?> = moshi.adapter(Uri::class.java, emptySet(),
        "thumbnail")

    private val priceAdapter: JsonAdapter<Item.Price> = moshi.adapter(Item.Price::class.java, emptySet(),
        "price")

    private val listOfLabelAdapter: JsonAdapter<List<Item.Label>> = moshi.adapter(Types.newParameterizedType(List::class.java, Item.Label::class.java), emptySet(),
        "labels")

    private val listOfCategoryAdapter: JsonAdapter<List<Item.Category>> = moshi.adapter(Types.newParameterizedType(List::class.java, Item.Category::class.java), emptySet(),
        "categories")

    /**
     * 33 is 21 characters of GeneratedJsonAdapter( plus 11 of ItemSummary plus 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ItemSummary").append(')')
    }

    override fun fromJson(reader: JsonReader): ItemSummary {
        var id: Long? = null
        var itemCode: String? = null
        var name: String? = null
        var subText: String? = null
        var thumbnail: Uri? = null
        var price: Item.Price? = null
        var labels: List<Item.Label>? = null
        var categories: List<Item.Category>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                    "id", reader)
                1 -> itemCode = nullableStringAdapter.fromJson(reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                3 -> subText = nullableStringAdapter.fromJson(reader)
                // Like item_code and sub_text, thumbnail takes a JSON null or an absent field as
                // null without error.
                4 -> thumbnail = nullableUriAdapter.fromJson(reader)
                5 -> price = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price",
                    "price", reader)
                // "labels": null throws unexpectedNull here at once, while leaving labels out
                // throws missingProperty only after endObject. An empty array passes and gives an
                // empty list.
                6 -> labels = listOfLabelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("labels",
                    "labels", reader)
                7 -> categories = listOfCategoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categories",
                    "categories", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ItemSummary(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            itemCode = itemCode,
            name = name ?: throw Util.missingProperty("name", "name", reader),
            subText = subText,
            thumbnail = thumbnail,
            price = price ?: throw Util.missingProperty("price", "price", reader),
            labels = labels ?: throw Util.missingProperty("labels", "labels", reader),
            categories = categories ?: throw Util.missingProperty("categories", "categories", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ItemSummary?) {
        // Only the summary itself must be non-null. Whether the names of null fields appear
        // depends on the writer's serializeNulls setting.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // A summary from ItemSummary.create writes an empty name and an empty regular price, which
        // fromJson accepts again, since it rejects only null.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("item_code")
        nullableStringAdapter.toJson(writer, value_.itemCode)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("sub_text")
        nullableStringAdapter.toJson(writer, value_.subText)
        writer.name("thumbnail")
        nullableUriAdapter.toJson(writer, value_.thumbnail)
        writer.name("price")
        priceAdapter.toJson(writer, value_.price)
        writer.name("labels")
        listOfLabelAdapter.toJson(writer, value_.labels)
        writer.name("categories")
        listOfCategoryAdapter.toJson(writer, value_.categories)
        writer.endObject()
    }
}
