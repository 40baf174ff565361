/*
 * Converts ApiResponseResult to and from a JSON object with the keys status_code, code and
 * message, with Moshi supplying the Int and String adapters in the constructor. fromJson reads
 * keys in any order into nullable locals, skips unknown ones, and after the object closes requires
 * both integers while letting message stay null. toJson writes all three keys in a fixed order.
 */
package jp.elteFen.api.response.kotlin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiResponseResultJsonAdapter(moshi: Moshi) : JsonAdapter<ApiResponseResult>() {
    /**
     * selectName returns a key's index in this list (status_code 0, code 1, message 2) or -1 for
     * any other key, so reordering it would break the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status_code","code","message")

    /**
     * One Int adapter serves both status_code and code.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "statusCode")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "message")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ApiResponseResult").append(')')
    }

    override fun fromJson(reader: JsonReader): ApiResponseResult {
        // Locals start null so that, after the loop, an absent key can be told apart from one that
        // was read.
        var statusCode: Int? = null
        var code: Int? = null
        var message: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    statusCode = intAdapter.fromJson(reader)
                    // An explicit JSON null for a required integer fails at once, naming both the
                    // Kotlin property and the JSON key.
                    if (statusCode == null) {
                        throw Util.unexpectedNull("statusCode", "status_code", reader)
                    }
                }
                1 -> {
                    code = intAdapter.fromJson(reader)
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                }
                // message accepts JSON null. If a key repeats, the last value read wins.
                2 -> message = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are consumed with their values, so extra fields do not fail
                    // parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {"code":3} fails here with a missing statusCode, while {"status_code":200,"code":0}
        // succeeds with message null.
        return ApiResponseResult(
                statusCode = statusCode ?: throw Util.missingProperty("statusCode", "status_code", reader),
                code = code ?: throw Util.missingProperty("code", "code", reader),
                message = message
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiResponseResult?) {
        // A null value is rejected unless the adapter is wrapped with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status_code")
        intAdapter.toJson(writer, value_.statusCode)
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
