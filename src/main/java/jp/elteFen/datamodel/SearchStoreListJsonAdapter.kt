/*
 * Converts between a SearchStoreList and a JSON object whose one required key, "stores", holds an
 * array handed whole to the list adapter that Moshi builds for StoreLocationWithoutDistance
 * elements. fromJson takes keys in any order, skips unknown ones and checks for the key only after
 * the object closes; toJson always writes that single key back.
 */
package jp.elteFen.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class SearchStoreListJsonAdapter(moshi: Moshi) : JsonAdapter<SearchStoreList>() {
    private val options: JsonReader.Options = JsonReader.Options.of("stores")
    /**
     * MutableList::class.java is java.util.List at runtime, so this asks Moshi for its collection
     * adapter over StoreLocationWithoutDistance.
     */
    private val listOfStoreLocationWithoutDistanceAdapter: JsonAdapter<List<StoreLocationWithoutDistance>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, StoreLocationWithoutDistance::class.java), emptySet(), "stores")
    override fun toString(): String {
        return "GeneratedJsonAdapter(${"SearchStoreList"})"
    }
    override fun fromJson(reader: JsonReader): SearchStoreList = reader.run {
        var stores: List<StoreLocationWithoutDistance>? = null
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                // A repeated "stores" key replaces the earlier list, and a JSON null throws here,
                // before the missing-key check is reached.
                0 -> stores = listOfStoreLocationWithoutDistanceAdapter.fromJson(this) ?: throw Util.unexpectedNull("stores", "stores", this)
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        SearchStoreList(
                stores = stores ?: throw Util.missingProperty("stores", "stores", this)
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchStoreList?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("stores")
            listOfStoreLocationWithoutDistanceAdapter.toJson(this, value.stores)
            endObject()
        }
    }
}
