/*
 * Converts a detected-store JSON object to and from DetectedStore through Moshi, handing the
 * single store field to an adapter for StoreLocationWithDistance. fromJson skips unknown keys, and
 * toJson always writes the store key.
 */
package jp.elteFen.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DetectedStoreJsonAdapter(moshi: Moshi) : JsonAdapter<DetectedStore>() {
  private val options: JsonReader.Options = JsonReader.Options.of("store")

  private val nullableStoreLocationWithDistanceAdapter: JsonAdapter<StoreLocationWithDistance?> =
      moshi.adapter(StoreLocationWithDistance::class.java, emptySet(), "store")

  /**
   * 35 is the exact length of the result (21 + 13 + 1 characters).
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("DetectedStore").append(')') }

  override fun fromJson(reader: JsonReader): DetectedStore {
    var store: StoreLocationWithDistance? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // store is optional: an absent key or a JSON null leaves it null, so even {} reads as
            // DetectedStore(store = null).
            store = nullableStoreLocationWithDistanceAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DetectedStore(
        store = store
    )
  }

  override fun toJson(writer: JsonWriter, value_: DetectedStore?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("store")
    nullableStoreLocationWithDistanceAdapter.toJson(writer, value_.store)
    writer.endObject()
  }
}
