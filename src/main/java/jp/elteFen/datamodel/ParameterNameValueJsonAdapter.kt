/*
 * Maps a JSON object of two strings, "name" and "value", to a ParameterNameValue and back. One
 * string adapter from Moshi serves both keys, so any change to how strings are read affects both
 * fields alike.
 */
package jp.elteFen.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ParameterNameValueJsonAdapter(moshi: Moshi) : JsonAdapter<ParameterNameValue>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ParameterNameValue").append(')') }

  public override fun fromJson(reader: JsonReader): ParameterNameValue {
    var name: String? = null
    var value_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        // Error messages for this key name the local value_, while the JSON key stays "value".
        1 -> value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value_", "value",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both strings are required: {"name":"a"} throws here for the missing value, while
    // {"name":"a","value":"b","x":[1]} succeeds with x skipped.
    return ParameterNameValue(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        value = value_ ?: throw Util.missingProperty("value_", "value", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ParameterNameValue?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Fields are written in the fixed order name, value, whatever order the input had.
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
