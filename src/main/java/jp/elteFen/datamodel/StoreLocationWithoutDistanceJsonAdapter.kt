/*
 * Converts StoreLocationWithoutDistance to and from a JSON object with the keys id, store_code,
 * name and address. fromJson stores each known key in a nullable local and skips any other key. It
 * builds the object only after the closing brace, so the order of keys in the object does not
 * matter. toJson writes the same four keys in a fixed order. One String adapter serves all three
 * text fields, and the Long adapter serves id.
 */
package jp.elteFen.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StoreLocationWithoutDistanceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StoreLocationWithoutDistance>() {
    /**
     * Index order here is what fromJson's when branches match: 0 id, 1 store_code, 2 name, 3
     * address.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "store_code", "name", "address")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
        "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "storeCode")

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("StoreLocationWithoutDistance").append(')')
    }

    override fun fromJson(reader: JsonReader): StoreLocationWithoutDistance {
        var id: Long? = null
        var storeCode: String? = null
        var name: String? = null
        var address: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one. A key that is
            // present but holds a JSON null throws at once instead of counting as missing.
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                    "id", reader)
                1 -> storeCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeCode",
                    "store_code", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                3 -> address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
                    "address", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each absent key throws here, e.g. {"id":1,"store_code":"A1","name":"X"} fails on
        // address.
        return StoreLocationWithoutDistance(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            storeCode = storeCode ?: throw Util.missingProperty("storeCode", "store_code", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            address = address ?: throw Util.missingProperty("address", "address", reader)
        )
    }

    /**
     * A null value is refused; only a nullSafe wrapper can write JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: StoreLocationWithoutDistance?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("store_code")
        stringAdapter.toJson(writer, value_.storeCode)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.endObject()
    }
}
