/*
 * Reads and writes LocationSearchStoreList as an object whose "stores" key holds an array of
 * StoreLocationWithOptionalDistance elements, each converted by the element adapter that Moshi
 * supplies. fromJson keeps only "stores" and skips every other key with its value. "stores" must
 * be present and non-null, but it may be an empty array.
 */
package jp.elteFen.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * 「stores」の値を，[StoreLocationWithOptionalDistance] のリストとして持つ [LocationSearchStoreList] 用の独自JsonAdapter．
 */
class LocationSearchStoreListJsonAdapter(moshi: Moshi) :
    JsonAdapter<LocationSearchStoreList>() {

    private val options: JsonReader.Options = JsonReader.Options.of("stores")

    /**
     * The parameterized List type makes Moshi pick an adapter that converts each array element
     * with the adapter for StoreLocationWithOptionalDistance.
     */
    private val listOfStoreLocationWithOptionalDistanceAdapter: JsonAdapter<List<StoreLocationWithOptionalDistance>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                StoreLocationWithOptionalDistance::class.java
            ),
            emptySet(), "stores"
        )

    override fun toString(): String {
        // 45 = 21 for the prefix, 23 for "LocationSearchStoreList" and 1 for the closing
        // parenthesis.
        return buildString(45) {
            append("GeneratedJsonAdapter(")
            append("LocationSearchStoreList")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): LocationSearchStoreList {
        var stores: List<StoreLocationWithOptionalDistance>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    stores = listOfStoreLocationWithOptionalDistanceAdapter.fromJson(reader)
                    // A JSON null for "stores" fails here. An empty array passes as an empty list.
                    if (stores == null) {
                        throw Util.unexpectedNull("stores", "stores", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The whole value is skipped, nested structure included, so the loop resumes
                    // at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "stores" key is reported here, after endObject, instead of inside the loop.
        return LocationSearchStoreList(
            stores = stores ?: throw Util.missingProperty("stores", "stores", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LocationSearchStoreList?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output always has exactly one key, {"stores": [...]}, whatever extra keys the input
        // had.
        writer.beginObject()
        writer.name("stores")
        listOfStoreLocationWithOptionalDistanceAdapter.toJson(writer, value.stores)
        writer.endObject()
    }
}
