/*
 * Maps a price object with "regular", "sale" and "tax_notation" keys to Item.Price and back. Only
 * "regular" is required. "sale" and "tax_notation" become null both when the key is missing and
 * when its value is JSON null, so the two cases look the same after reading. Both string adapters
 * come from the same String lookup, and the non-null rule for "regular" is enforced by explicit
 * checks in fromJson.
 */
package jp.elteFen.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Item が持つ値「{"regular": ..., "sale": ..., "tax_notation": ...}」の部分と，
 * [Item.Price] との間をつなぐ独自JsonAdapter．
 */
class Item_PriceJsonAdapter(moshi: Moshi) :
    JsonAdapter<Item.Price>() {

    /**
     * Indexes: 0 is "regular", 1 is "sale" and 2 is "tax_notation". The snake_case key feeds the
     * taxNotation property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("regular", "sale",
        "tax_notation")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "regular")

    /**
     * This is the same String lookup as stringAdapter; the declared nullable type is what lets its
     * result be stored without a check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "sale")

    override fun toString(): String {
        // 32 = 21 for the prefix, 10 for "Item.Price" and 1 for the closing parenthesis.
        return buildString(32) {
            append("GeneratedJsonAdapter(")
            append("Item.Price")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): Item.Price {
        var regular: String? = null
        var sale: String? = null
        var taxNotation: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    regular = stringAdapter.fromJson(reader)
                    if (regular == null) {
                        throw Util.unexpectedNull("regular", "regular", reader)
                    }
                }
                // There is no null check here, so a JSON null leaves sale null, exactly as when
                // the key is absent.
                1 -> sale = nullableStringAdapter.fromJson(reader)
                2 -> taxNotation = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only regular can be missing at this point; sale and taxNotation pass through as read.
        return Item.Price(
            regular = regular ?: throw Util.missingProperty("regular", "regular", reader),
            sale = sale,
            taxNotation = taxNotation
        )
    }

    override fun toJson(writer: JsonWriter, value: Item.Price?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("regular")
        stringAdapter.toJson(writer, value.regular)
        // Both optional keys are always named. The writer's serializeNulls setting decides whether
        // a null value is written as null or the pair is dropped.
        writer.name("sale")
        nullableStringAdapter.toJson(writer, value.sale)
        writer.name("tax_notation")
        nullableStringAdapter.toJson(writer, value.taxNotation)
        writer.endObject()
    }
}
