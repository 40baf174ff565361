/*
 * Converts PointHistory to and from a JSON object with the keys point, changed_at and description.
 * The three delegate adapters are fetched from the Moshi instance once, when this adapter is
 * built, and reused for every read and write. Reading collects each recognised key into a local
 * variable and builds the PointHistory after the closing brace. Writing emits the same three keys
 * in a fixed order. Only point is required; changed_at and description may be absent or null.
 */
package jp.elteFen.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class PointHistoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PointHistory>() {
    private val options: JsonReader.Options = JsonReader.Options.of("point", "changed_at", "description")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
        "point")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
        "changedAt")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "description")

    /**
     * Capacity 34 is the exact length: 21 characters for "GeneratedJsonAdapter(", 12 for
     * "PointHistory" and 1 for ")".
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("PointHistory").append(')')
    }

    override fun fromJson(reader: JsonReader): PointHistory {
        var point: Long? = null
        var changedAt: Date? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> point = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("point",
                    "point", reader)
                1 -> changedAt = nullableDateAdapter.fromJson(reader)
                2 -> description = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key seen twice keeps its last value. A missing point throws here, while a missing date
        // or description becomes null.
        return PointHistory(
            point = point ?: throw Util.missingProperty("point", "point", reader),
            changedAt = changedAt,
            description = description
        )
    }

    override fun toJson(writer: JsonWriter, value_: PointHistory?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("point")
        longAdapter.toJson(writer, value_.point)
        writer.name("changed_at")
        nullableDateAdapter.toJson(writer, value_.changedAt)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }
}
