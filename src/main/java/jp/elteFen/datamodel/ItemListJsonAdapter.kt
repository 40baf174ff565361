/*
 * Reads and writes ItemList as a JSON object whose one known key, "items", holds an array
 * converted by a List<ItemSummary> adapter from the given Moshi. Other keys are skipped while
 * reading. The list is required, so null or absence throws.
 */
package jp.elteFen.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * [ItemList] 用のJsonAdapter．
 */
class ItemListJsonAdapter(moshi: Moshi) : JsonAdapter<ItemList>() {

    private val options: JsonReader.Options = JsonReader.Options.of("items")

    /**
     * newParameterizedType keeps the element type, so each array element is read and written with
     * the adapter for ItemSummary.
     */
    private val listOfItemSummaryAdapter: JsonAdapter<List<ItemSummary>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ItemSummary::class.java
        ),
        emptySet(), "items"
    )

    override fun toString(): String {
        // 30 = 21 for the prefix, 8 for "ItemList" and 1 for the closing parenthesis.
        return buildString(30) {
            append("GeneratedJsonAdapter(")
            append("ItemList")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ItemList {
        var items: List<ItemSummary>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An empty array is accepted and gives an empty list; only a JSON null fails
                    // here.
                    items = listOfItemSummaryAdapter.fromJson(reader)
                    if (items == null) {
                        throw Util.unexpectedNull("items", "items", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent "items" key is caught here, after the whole object has been consumed.
        return ItemList(
            items = items ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ItemList?) {
        // Null values must be handled by a wrapper such as nullSafe(), which checks for null
        // before calling this method.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        listOfItemSummaryAdapter.toJson(writer, value.items)
        writer.endObject()
    }
}
