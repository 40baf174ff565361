/*
 * Maps Authorize values to and from a JSON object with nine keys. Four keys are required (token,
 * pin, member and app_configurations), and the five remaining strings may be null or absent.
 * fromJson scans the keys in any order and buffers the values in locals before constructing
 * Authorize. If required keys are missing, it throws for the first one in constructor argument
 * order. The member and app_configurations values go to their own Moshi adapters, so errors inside
 * them come from those adapters.
 */
package jp.elteFen.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AuthorizeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Authorize>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token", "code", "pin",
      "registration_url", "registration_body", "member", "ec_auth_token", "customer_id",
      "app_configurations")

  /**
   * One non-null String adapter is shared by token and pin, and the nullable one below is shared
   * by all five optional strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "token")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
      emptySet(), "code")

  private val memberAdapter: JsonAdapter<Membership.Member> = moshi.adapter<Membership.Member>(Membership.Member::class.java,
      emptySet(), "member")

  private val appConfigurationsAdapter: JsonAdapter<AppConfigurations> =
      moshi.adapter<AppConfigurations>(AppConfigurations::class.java, emptySet(),
      "appConfigurations")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Authorize").append(')')
    }

  override fun fromJson(reader: JsonReader): Authorize {
    var token: String? = null
    var code: String? = null
    var pin: String? = null
    var registrationUrl: String? = null
    var registrationBody: String? = null
    var member: Membership.Member? = null
    var ecAuthToken: String? = null
    var customerId: String? = null
    var appConfigurations: AppConfigurations? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, from 0 for token to 8 for
      // app_configurations, or -1 when the key is not listed; in that case the name is still
      // pending and must be skipped before its value.
      when (reader.selectName(options)) {
        0 -> {
          token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
              reader)
        }

        1 -> {
          code = nullableStringAdapter.fromJson(reader)
        }

        2 -> {
          // pin gets the same null check as token: a JSON null here throws at once instead of
          // waiting for missingProperty.
          pin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pin", "pin", reader)
        }

        3 -> {
          registrationUrl = nullableStringAdapter.fromJson(reader)
        }

        4 -> {
          registrationBody = nullableStringAdapter.fromJson(reader)
        }

        5 -> {
          member = memberAdapter.fromJson(reader) ?: throw Util.unexpectedNull("member", "member",
              reader)
        }

        6 -> {
          ecAuthToken = nullableStringAdapter.fromJson(reader)
        }

        7 -> {
          customerId = nullableStringAdapter.fromJson(reader)
        }

        8 -> {
          appConfigurations = appConfigurationsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appConfigurations", "app_configurations", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required values are checked in argument order, so an object lacking both token and member
    // reports only token.
    return Authorize(
        token = token ?: throw Util.missingProperty("token", "token", reader),
        code = code,
        pin = pin ?: throw Util.missingProperty("pin", "pin", reader),
        registrationUrl = registrationUrl,
        registrationBody = registrationBody,
        member = member ?: throw Util.missingProperty("member", "member", reader),
        ecAuthToken = ecAuthToken,
        customerId = customerId,
        appConfigurations = appConfigurations ?: throw
            Util.missingProperty("appConfigurations", "app_configurations", reader)
    )
  }

  /**
   * Keys are written in the same order as the options table. The optional fields go through
   * nullableStringAdapter, so whether a null one appears in the output depends on the writer's
   * serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: Authorize?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value.token)
    writer.name("code")
    nullableStringAdapter.toJson(writer, value.code)
    writer.name("pin")
    stringAdapter.toJson(writer, value.pin)
    writer.name("registration_url")
    nullableStringAdapter.toJson(writer, value.registrationUrl)
    writer.name("registration_body")
    nullableStringAdapter.toJson(writer, value.registrationBody)
    writer.name("member")
    memberAdapter.toJson(writer, value.member)
    writer.name("ec_auth_token")
    nullableStringAdapter.toJson(writer, value.ecAuthToken)
    writer.name("customer_id")
    nullableStringAdapter.toJson(writer, value.customerId)
    writer.name("app_configurations")
    appConfigurationsAdapter.toJson(writer, value.appConfigurations)
    writer.endObject()
  }
}
