/*
 * Reads and writes StorePrefecture as a JSON object with the single key name. fromJson loops over
 * the object's keys, keeps the value of name and skips every other key, then builds the prefecture
 * after endObject. toJson writes the name key back.
 */
package jp.elteFen.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StorePrefectureJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StorePrefecture>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("StorePrefecture").append(')')
    }

    override fun fromJson(reader: JsonReader): StorePrefecture {
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A null name throws immediately; a repeated name key keeps the last value.
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without a name key, such as {}, throws missingProperty here.
        return StorePrefecture(
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    /**
     * Null input is refused instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: StorePrefecture?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
