/*
 * Reads and writes SsoSMSParams as a JSON object whose three keys, code, ec_auth_token and
 * customer_id, are all required strings. The Kotlin properties carry the JSON names unchanged, so
 * error messages show the same snake_case name for both the property and the key. One String
 * adapter, fetched from Moshi once at construction, handles all three fields in both directions.
 */
package jp.elteFen.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SsoSMSParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SsoSMSParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "ec_auth_token", "customer_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "code")

    /**
     * Capacity 34: 21 characters of prefix, 12 of "SsoSMSParams" and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("SsoSMSParams").append(')')
    }

    override fun fromJson(reader: JsonReader): SsoSMSParams {
        var code: String? = null
        var ec_auth_token: String? = null
        var customer_id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Keys may come in any order, and a repeated key overwrites the earlier value. A
                // null value throws at once.
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
                    "code", reader)
                1 -> ec_auth_token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ec_auth_token",
                    "ec_auth_token", reader)
                2 -> customer_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customer_id",
                    "customer_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key throws here only after the whole object has been consumed, so the reader
        // is already past the closing brace.
        return SsoSMSParams(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            ec_auth_token = ec_auth_token ?: throw Util.missingProperty("ec_auth_token", "ec_auth_token", reader),
            customer_id = customer_id ?: throw Util.missingProperty("customer_id", "customer_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SsoSMSParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("ec_auth_token")
        stringAdapter.toJson(writer, value_.ec_auth_token)
        writer.name("customer_id")
        stringAdapter.toJson(writer, value_.customer_id)
        writer.endObject()
    }
}
