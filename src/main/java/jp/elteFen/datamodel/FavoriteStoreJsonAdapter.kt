/*
 * Reads and writes FavoriteStore as JSON. fromJson walks the object's names and keeps each value
 * in a nullable local, then builds the store once the object ends. Because of this, field order in
 * the JSON does not matter, and a repeated name keeps its last value. toJson writes the four
 * fields in a fixed order.
 */
package jp.elteFen.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FavoriteStoreJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FavoriteStore>() {
    /**
     * Positions in this list are the indexes selectName returns, so branch 0 is store_code and
     * branch 3 is favorited. Reordering one without the other mixes up fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("store_code", "name", "address", "favorited")

    /**
     * One String adapter serves store_code, name and address. The last argument only names the
     * field in Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "storeCode")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
        "favorited")

    /**
     * 35 is the exact length: 21 characters of GeneratedJsonAdapter( plus 13 of FavoriteStore plus
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("FavoriteStore").append(')')
    }

    override fun fromJson(reader: JsonReader): FavoriteStore {
        var storeCode: String? = null
        var name: String? = null
        var address: String? = null
        var favorited: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit JSON null for any of the four fields fails here at once with
            // unexpectedNull. An absent field fails only after the loop, with missingProperty.
            when (reader.selectName(options)) {
                0 -> storeCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeCode",
                    "store_code", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                2 -> address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
                    "address", reader)
                3 -> favorited = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("favorited",
                    "favorited", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FavoriteStore(
            storeCode = storeCode ?: throw Util.missingProperty("storeCode", "store_code", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            address = address ?: throw Util.missingProperty("address", "address", reader),
            favorited = favorited ?: throw Util.missingProperty("favorited", "favorited", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FavoriteStore?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("store_code")
        stringAdapter.toJson(writer, value_.storeCode)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.name("favorited")
        booleanAdapter.toJson(writer, value_.favorited)
        writer.endObject()
    }
}
