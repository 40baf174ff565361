/*
 * Converts a ThumbnailRatio to and from a JSON object with integer "width" and "height" keys using
 * Moshi. fromJson matches each key against the prebuilt options, reads values through one shared
 * Int adapter and skips unknown keys. toJson always writes width first, then height.
 */
package jp.elteFen.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ThumbnailRatioJsonAdapter(moshi: Moshi) : JsonAdapter<ThumbnailRatio>() {

    override fun fromJson(reader: JsonReader): ThumbnailRatio? {
      return reader.run {
        var width: Int? = null
        var height: Int? = null
        beginObject()
        while (hasNext()) {
          // selectName returns the matched index in options, so 0 is "width", 1 is "height" and -1
          // is any other key.
          when (selectName(options)) {
            // A JSON null for either key throws at once rather than being treated as missing.
            0 -> width = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("width", "width", this)
            1 -> height = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("height", "height", this)
            -1 -> {
              // Unknown name, skip it.
              skipName()
              skipValue()
            }
          }
        }
        endObject()
        // Both keys are required, so a missing one throws JsonDataException even if the other was
        // read; a repeated key keeps its last value.
        ThumbnailRatio(
          width = width ?: throw Util.missingProperty("width", "width", this),
          height = height ?: throw Util.missingProperty("height", "height", this)
        )
      }
    }

    override fun toJson(writer: JsonWriter, value_: ThumbnailRatio?) {
        // Null input is rejected here; wrapping the adapter with nullSafe() writes JSON null
        // instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("width")
            intAdapter.toJson(writer, value_.width)
            name("height")
            intAdapter.toJson(writer, value_.height)
            endObject()
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("width", "height")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "width")
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(ThumbnailRatio)")
    }
}
