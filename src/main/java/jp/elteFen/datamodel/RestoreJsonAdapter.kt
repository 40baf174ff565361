/*
 * Converts a Restore to and from a JSON object with six required, non-null keys. Four are strings
 * (token, pin, registration_url, registration_body), one is a Membership.Member and one is an
 * AppConfigurations. One String adapter serves all four string keys, while the nested objects go
 * through their own adapters resolved once from the Moshi instance. Reading checks each value for
 * null as its key arrives and checks for absent keys only after the object closes. Writing emits
 * all six keys in the options order.
 */
package jp.elteFen.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RestoreJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Restore>() {
  /**
   * Positions 0 to 5 here must match the when branches in fromJson; inserting a key in the middle
   * shifts every later index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token", "pin",
      "registration_url", "registration_body", "member", "app_configurations")

  /**
   * The "token" label is only the field name given to the lookup; the same adapter is reused for
   * pin and both registration fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  private val memberAdapter: JsonAdapter<Membership.Member> =
      moshi.adapter(Membership.Member::class.java, emptySet(), "member")

  private val appConfigurationsAdapter: JsonAdapter<AppConfigurations> =
      moshi.adapter(AppConfigurations::class.java, emptySet(), "appConfigurations")

  /**
   * 29 = 21 for the prefix, 7 for "Restore" and 1 for ')'.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Restore").append(')')
  }

  override fun fromJson(reader: JsonReader): Restore {
    var token: String? = null
    var pin: String? = null
    var registrationUrl: String? = null
    var registrationBody: String? = null
    var member: Membership.Member? = null
    var appConfigurations: AppConfigurations? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Duplicate keys overwrite the earlier value, so {"pin":"1","pin":"2"} yields pin "2".
      when (reader.selectName(options)) {
        0 -> {
          token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
              reader)
        }
        1 -> {
          pin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pin", "pin", reader)
        }
        2 -> {
          registrationUrl = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("registrationUrl", "registration_url", reader)
        }
        3 -> {
          registrationBody = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("registrationBody", "registration_body", reader)
        }
        4 -> member = memberAdapter.fromJson(reader) ?: throw Util.unexpectedNull("member",
            "member", reader)
        5 -> {
          appConfigurations = appConfigurationsAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("appConfigurations", "app_configurations", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace, leaving the caller's reader positioned after this
    // object.
    reader.endObject()
    // Missing-key checks run in parameter order, so an object lacking both pin and member reports
    // pin.
    return Restore(
        token = token ?: throw Util.missingProperty("token", "token", reader),
        pin = pin ?: throw Util.missingProperty("pin", "pin", reader),
        registrationUrl = registrationUrl ?: throw Util.missingProperty("registrationUrl",
            "registration_url", reader),
        registrationBody = registrationBody ?: throw Util.missingProperty("registrationBody",
            "registration_body", reader),
        member = member ?: throw Util.missingProperty("member", "member", reader),
        appConfigurations = appConfigurations ?: throw Util.missingProperty("appConfigurations",
            "app_configurations", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Restore?) {
    // This adapter only writes whole objects; a nullable Restore must go through nullSafe()
    // instead.
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("pin")
    stringAdapter.toJson(writer, value_.pin)
    writer.name("registration_url")
    stringAdapter.toJson(writer, value_.registrationUrl)
    writer.name("registration_body")
    stringAdapter.toJson(writer, value_.registrationBody)
    writer.name("member")
    memberAdapter.toJson(writer, value_.member)
    writer.name("app_configurations")
    appConfigurationsAdapter.toJson(writer, value_.appConfigurations)
    writer.endObject()
  }
}
