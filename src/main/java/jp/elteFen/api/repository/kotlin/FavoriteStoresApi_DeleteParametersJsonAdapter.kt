/*
 * Converts the body of a favourite-store delete request between JSON and
 * FavoriteStoresApi.DeleteParameters, whose single key store_codes holds a list of strings.
 * Reading walks the object and collects the value into a local. It builds the object only after
 * endObject, so key order does not matter. Writing always emits exactly that one key.
 */
package jp.elteFen.api.repository.kotlin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

/**
 * The request body of FavoriteStoresApi: {"store_codes": ...}.
 */
class FavoriteStoresApi_DeleteParametersJsonAdapter(moshi: Moshi) : JsonAdapter<FavoriteStoresApi.DeleteParameters>() {
    private val options: JsonReader.Options = JsonReader.Options.of("store_codes")

    /**
     * The adapter is built from a parameterized List<String> type so that each element is read and
     * written as a string.
     */
    private val valueAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "storeCodes")

    override fun toString(): String = "GeneratedJsonAdapter(FavoriteStoresApi.DeleteParameters)"

    override fun fromJson(reader: JsonReader): FavoriteStoresApi.DeleteParameters {
        var storeCodes: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for store_codes and -1 for any other key. After -1 the unknown
            // key is still pending, so both its name and its value are skipped. A repeated
            // store_codes overwrites the earlier list, and a JSON null is refused.
            when (reader.selectName(options)) {
                0 -> storeCodes = valueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeCodes", "store_codes", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without store_codes, such as {}, throws here instead of yielding an empty
        // list.
        return FavoriteStoresApi.DeleteParameters(storeCodes ?: throw Util.missingProperty("storeCodes", "store_codes", reader))
    }

    override fun toJson(writer: JsonWriter, value_: FavoriteStoresApi.DeleteParameters?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("store_codes")
        valueAdapter.toJson(writer, value_.storeCodes)
        writer.endObject()
    }
}
