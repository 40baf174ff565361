/*
 * Maps a JSON object with one required string under ec_auth_token to and from an EcAuthToken,
 * using a string adapter fetched once from Moshi at construction.
 */
package jp.elteFen.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import jp.elteFen.datamodel.Membership.EcAuthToken

class Membership_EcAuthTokenJsonAdapter(moshi: Moshi) : JsonAdapter<EcAuthToken>() {
  /**
   * selectName returns the position of a matched key in this list, so index 0 in fromJson means
   * ec_auth_token and any unmatched key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ec_auth_token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "ecAuthToken")

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("Membership.EcAuthToken").append(')') }

  public override fun fromJson(reader: JsonReader): EcAuthToken {
    var ecAuthToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            ecAuthToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ecAuthToken",
                "ec_auth_token", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves the variable null and fails here, after the whole object
    // has been consumed. A duplicate key keeps its last value, because each read overwrites the
    // variable.
    return EcAuthToken(
        ecAuthToken = ecAuthToken ?: throw Util.missingProperty("ecAuthToken", "ec_auth_token",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: EcAuthToken?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ec_auth_token")
    stringAdapter.toJson(writer, value_.ecAuthToken)
    writer.endObject()
  }
}
