/*
 * Lets Moshi map a value of any shape to Empty without reading its content, and writes Empty back
 * as an empty JSON object.
 */
package jp.elteFen.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads any value (its content is ignored) as Empty, and writes Empty as {}.
 */
class EmptyJsonAdapter(
    @Suppress("UNUSED_PARAMETER") moshi: Moshi
) : JsonAdapter<Empty>() {
    override fun toString(): String = "GeneratedJsonAdapter(Empty)"

    override fun fromJson(reader: JsonReader): Empty {
        // skipValue consumes the whole value, nested arrays and objects included, so the reader
        // ends up just past it.
        reader.skipValue()
        return Empty()
    }

    override fun toJson(writer: JsonWriter, value_: Empty?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
