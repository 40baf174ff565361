/*
 * Reads and writes Item.Label as a JSON object whose "background_color" key fills backgroundColor.
 * Both keys are required, and both values go through the same String adapter. Unknown keys are
 * skipped and keys may come in any order. Missing keys are reported only after the object ends,
 * naming both the Kotlin property and the JSON key.
 */
package jp.elteFen.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Item_LabelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Item.Label>() {
    /**
     * selectName returns 0 for "name" and 1 for "background_color". It returns -1 when neither
     * matched, and then the name is still unread.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "background_color")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("Item.Label").append(')')
    }

    override fun fromJson(reader: JsonReader): Item.Label {
        var name: String? = null
        var backgroundColor: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                // The color stays the raw string from JSON; nothing here checks its format.
                1 -> backgroundColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("backgroundColor",
                    "background_color", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue skips a nested object or array whole, so unknown keys of any shape
                    // are tolerated.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Item.Label(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            backgroundColor = backgroundColor ?: throw Util.missingProperty("backgroundColor", "background_color", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Item.Label?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("background_color")
        stringAdapter.toJson(writer, value_.backgroundColor)
        writer.endObject()
    }
}
