/*
 * Reads and writes SMSLogin as a JSON object with four keys, all required: code, ec_auth_token,
 * customer_id and app_configurations. One String adapter serves the three text fields. The
 * AppConfigurations adapter is resolved from the Moshi instance at construction, so a lookup
 * failure surfaces when this adapter is built rather than on the first read. fromJson fills one
 * local per key as names arrive in any order, ignores names outside the list, and builds the
 * object only after the closing brace. toJson writes the keys back in list order.
 */
package jp.elteFen.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SMSLoginJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SMSLogin>() {
    /**
     * Positions 0 to 3 here are the numbers that fromJson's when branches match on. Reordering
     * these names means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "ec_auth_token", "customer_id", "app_configurations")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "code")

    private val appConfigurationsAdapter: JsonAdapter<AppConfigurations> = moshi.adapter(AppConfigurations::class.java, emptySet(),
        "appConfigurations")

    /**
     * Capacity 30 equals 21 characters of prefix, 8 of "SMSLogin" and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("SMSLogin").append(')')
    }

    override fun fromJson(reader: JsonReader): SMSLogin {
        var code: String? = null
        var ecAuthToken: String? = null
        var customerId: String? = null
        var appConfigurations: AppConfigurations? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with a null value throws here, naming both the property and its
                // JSON key. A key that never appears is caught later by missingProperty.
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
                    "code", reader)
                1 -> ecAuthToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ecAuthToken",
                    "ec_auth_token", reader)
                2 -> customerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerId",
                    "customer_id", reader)
                3 -> appConfigurations = appConfigurationsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appConfigurations",
                    "app_configurations", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any required local still null at this point means its key never appeared. The first such
        // key in this argument order is the one that throws.
        return SMSLogin(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            ecAuthToken = ecAuthToken ?: throw Util.missingProperty("ecAuthToken", "ec_auth_token", reader),
            customerId = customerId ?: throw Util.missingProperty("customerId", "customer_id", reader),
            appConfigurations = appConfigurations ?: throw Util.missingProperty("appConfigurations", "app_configurations", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SMSLogin?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("ec_auth_token")
        stringAdapter.toJson(writer, value_.ecAuthToken)
        writer.name("customer_id")
        stringAdapter.toJson(writer, value_.customerId)
        writer.name("app_configurations")
        appConfigurationsAdapter.toJson(writer, value_.appConfigurations)
        writer.endObject()
    }
}
