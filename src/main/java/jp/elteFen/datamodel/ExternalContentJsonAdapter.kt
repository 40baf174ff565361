/*
 * Maps ExternalContent to and from a JSON object with the keys "id", "type", "name" and "icon".
 * "id" and "type" are required strings and share one non-null String adapter. "name" and "icon" go
 * through nullable adapters, so they may be absent or null and then end up as null. Unknown keys
 * are skipped, so extra fields in the input do not break reading.
 */
package jp.elteFen.datamodel

import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExternalContentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ExternalContent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "name", "icon")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * This adapter is kept separate from stringAdapter so that a JSON null for "name" passes through
   * as null instead of throwing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableUriAdapter: JsonAdapter<Uri?> = moshi.adapter(Uri::class.java, emptySet(),
      "icon")

  /**
   * 37 is the length of "GeneratedJsonAdapter(ExternalContent)": 21 + 15 + 1.
   */
  override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(").append("ExternalContent").append(')') }

  override fun fromJson(reader: JsonReader): ExternalContent {
    var id: String? = null
    var type: String? = null
    var name: String? = null
    var icon: Uri? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // id and type throw here on an explicit null, and again in the constructor call below if
        // the key never appears.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        // There is no null check, so an absent key and a JSON null both leave name null; the same
        // holds for icon on the next line.
        2 -> name = nullableStringAdapter.fromJson(reader)
        3 -> icon = nullableUriAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ExternalContent(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        name = name,
        icon = icon
    )
  }

  override fun toJson(writer: JsonWriter, value: ExternalContent?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("icon")
    nullableUriAdapter.toJson(writer, value.icon)
    writer.endObject()
  }
}
