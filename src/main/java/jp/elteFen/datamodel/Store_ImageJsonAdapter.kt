/*
 * Converts Store.Image to and from a one-field JSON object keyed "image", handing the Uri value to
 * the adapter that the given Moshi supplies. Reading skips unknown keys and rejects a null or
 * absent image. Writing emits the same shape and refuses a null value.
 */
package jp.elteFen.datamodel

import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Store_ImageJsonAdapter(moshi: Moshi) : JsonAdapter<Store.Image>() {
  private val options: JsonReader.Options = JsonReader.Options.of("image")

  private val uriAdapter: JsonAdapter<Uri> = moshi.adapter<Uri>(Uri::class.java, emptySet(), "image")

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("Store.Image").append(')') }

  public override fun fromJson(reader: JsonReader): Store.Image {
    var image: Uri? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for "image" and -1 for any other name. A repeated "image" key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> image = uriAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image",
            "image", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        else -> {}
      }
    }
    reader.endObject()
    // This check runs only after the whole object is consumed, so a missing key fails with the
    // reader past the closing brace.
    return Store.Image(
        image = image ?: throw Util.missingProperty("image", "image", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: Store.Image?): Unit {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("image")
    uriAdapter.toJson(writer, value.image)
    writer.endObject()
  }
}
