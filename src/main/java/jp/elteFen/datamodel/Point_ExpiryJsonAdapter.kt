/*
 * Converts a Point.Expiry to and from a JSON object with exactly the keys "date" and "message",
 * both required and non-null. Reading collects each key into a nullable local in any order and
 * builds the object only after the closing brace. Writing emits the two keys in a fixed order
 * through the same delegate adapters used for reading.
 */
package jp.elteFen.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class Point_ExpiryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Point.Expiry>() {
    /**
     * Index order here drives the when branches in fromJson: 0 is "date" and 1 is "message".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("date", "message")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "date")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "message")

    /**
     * Capacity 34 is the exact length of the result: 21 for the prefix, 12 for "Point.Expiry" and
     * 1 for ')'.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("Point.Expiry").append(')')
    }

    override fun fromJson(reader: JsonReader): Point.Expiry {
        var date: Date? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key reassigns its local, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> {
                    date = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
                        reader)
                }
                1 -> {
                    message = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("message", "message", reader)
                }
                -1 -> {
                    // -1 marks a key not in options; both its name and value are consumed so the
                    // loop stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An explicit JSON null already threw inside the loop, so a null local here means the key
        // never appeared, which missingProperty reports.
        return Point.Expiry(
            date = date ?: throw Util.missingProperty("date", "date", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Point.Expiry?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        dateAdapter.toJson(writer, value_.date)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
