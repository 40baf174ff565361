/*
 * Reads and writes a StoreFavorite as a JSON object with snake_case keys change_store and
 * favorite_stores, mapped onto changeStore and favoriteStores. One FavoriteStore adapter from
 * Moshi reads the single object, and a list adapter over the same element type reads the array.
 * Both keys must be present and non-null, and toJson always writes both, so its output can be read
 * back by fromJson.
 */
package jp.elteFen.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class StoreFavoriteJsonAdapter(moshi: Moshi) : JsonAdapter<StoreFavorite>() {
    /**
     * Positions 0 and 1 are what selectName returns to the when in fromJson, so reordering these
     * strings without the branches would swap the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("change_store", "favorite_stores")
    private val favoriteStoreAdapter: JsonAdapter<FavoriteStore> = moshi.adapter(FavoriteStore::class.java, emptySet(), "changeStore")
    private val listOfFavoriteStoreAdapter: JsonAdapter<List<FavoriteStore>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, FavoriteStore::class.java), emptySet(), "favoriteStores")
    override fun toString(): String {
        return "GeneratedJsonAdapter(${"StoreFavorite"})"
    }
    override fun fromJson(reader: JsonReader): StoreFavorite = reader.run {
        var changeStore: FavoriteStore? = null
        var favoriteStores: List<FavoriteStore>? = null
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                0 -> changeStore = favoriteStoreAdapter.fromJson(this) ?: throw Util.unexpectedNull("changeStore", "change_store", this)
                1 -> favoriteStores = listOfFavoriteStoreAdapter.fromJson(this) ?: throw Util.unexpectedNull("favoriteStores", "favorite_stores", this)
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    // skipName has to come first because a -1 from selectName leaves the unmatched
                    // name unconsumed.
                    skipValue()
                }
            }
        }
        endObject()
        // changeStore is checked first, so an object lacking both keys reports change_store.
        StoreFavorite(
                changeStore = changeStore ?: throw Util.missingProperty("changeStore", "change_store", this),
                favoriteStores = favoriteStores ?: throw Util.missingProperty("favoriteStores", "favorite_stores", this)
        )
    }

    override fun toJson(writer: JsonWriter, value: StoreFavorite?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("change_store")
            favoriteStoreAdapter.toJson(this, value.changeStore)
            name("favorite_stores")
            listOfFavoriteStoreAdapter.toJson(this, value.favoriteStores)
            endObject()
        }
    }
}
