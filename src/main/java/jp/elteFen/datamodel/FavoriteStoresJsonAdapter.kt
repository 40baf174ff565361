/*
 * Reads and writes FavoriteStores as a JSON object that holds one array under the snake_case key
 * "favorite_stores", mapped to the camelCase property favoriteStores. Each element is converted by
 * Moshi's adapter for FavoriteStore. The list itself must be present and non-null, or fromJson
 * throws.
 */
package jp.elteFen.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FavoriteStoresJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FavoriteStores>() {
  private val options: JsonReader.Options = JsonReader.Options.of("favorite_stores")

  private val listOfFavoriteStoreAdapter: JsonAdapter<List<FavoriteStore>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FavoriteStore::class.java),
      emptySet(), "favoriteStores")

  /**
   * 36 is the length of "GeneratedJsonAdapter(FavoriteStores)": 21 + 14 + 1.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("FavoriteStores").append(')') }

  override fun fromJson(reader: JsonReader): FavoriteStores {
    var favoriteStores: List<FavoriteStore>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The error helpers take the Kotlin property name first and the JSON key second, so a
        // failure can report both "favoriteStores" and "favorite_stores".
        0 -> favoriteStores = listOfFavoriteStoreAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("favoriteStores", "favorite_stores", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FavoriteStores(
        favoriteStores = favoriteStores ?: throw Util.missingProperty("favoriteStores",
            "favorite_stores", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: FavoriteStores?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The JSON key is written here, not the property name, so that the output can be read back by
    // fromJson.
    writer.name("favorite_stores")
    listOfFavoriteStoreAdapter.toJson(writer, value.favoriteStores)
    writer.endObject()
  }
}
