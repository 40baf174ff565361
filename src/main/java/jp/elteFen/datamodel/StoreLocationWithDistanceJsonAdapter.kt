/*
 * Reads and writes StoreLocationWithDistance as a JSON object with five required keys: id,
 * store_code, name, address and distance. Long, String and primitive Int adapters come from Moshi
 * once at construction; the String one serves store_code, name and address. fromJson gathers
 * values by key in any order, skips unknown names and builds the object after the closing brace.
 * It throws if any key is absent or null. toJson writes the five keys back in the same order.
 */
package jp.elteFen.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StoreLocationWithDistanceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StoreLocationWithDistance>() {
    /**
     * Same five names and order as the optional-distance adapter, but here index 4, distance, is
     * required.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "store_code", "name", "address", "distance")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
        "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "storeCode")

    /**
     * Uses the primitive Int class, unlike the boxed type used where distance may be null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "distance")

    /**
     * Capacity 47: 21 characters of prefix, 25 of "StoreLocationWithDistance" and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("StoreLocationWithDistance").append(')')
    }

    override fun fromJson(reader: JsonReader): StoreLocationWithDistance {
        var id: Long? = null
        var storeCode: String? = null
        var name: String? = null
        var address: String? = null
        var distance: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                    "id", reader)
                1 -> storeCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeCode",
                    "store_code", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                3 -> address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
                    "address", reader)
                // A value that cannot be represented exactly as an Int, such as 1.5, makes the int
                // adapter throw rather than truncate.
                4 -> distance = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distance",
                    "distance", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":1,"store_code":"A","name":"N","address":"X"} with no distance passes the
        // loop, then throws here at distance, the last check.
        return StoreLocationWithDistance(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            storeCode = storeCode ?: throw Util.missingProperty("storeCode", "store_code", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            address = address ?: throw Util.missingProperty("address", "address", reader),
            distance = distance ?: throw Util.missingProperty("distance", "distance", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: StoreLocationWithDistance?) {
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
        writer.name("distance")
        intAdapter.toJson(writer, value_.distance)
        writer.endObject()
    }
}
