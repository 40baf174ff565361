/*
 * Converts ErrorResponse to and from a JSON object whose one key, result, holds an
 * ApiResponseResult. The nested object is handled by whatever adapter Moshi returns for that type.
 * Reading skips unknown keys and requires result to be present and non-null. Writing emits only
 * that key.
 */
package jp.elteFen.api.response.kotlin.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import jp.elteFen.api.response.kotlin.ApiResponseResult

class ErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val apiResponseResultAdapter: JsonAdapter<ApiResponseResult> = moshi.adapter(ApiResponseResult::class.java,
            emptySet(), "result")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ErrorResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ErrorResponse {
        var result: ApiResponseResult? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The nested adapter reads the whole inner object, and any error it throws
                    // passes straight through.
                    result = apiResponseResultAdapter.fromJson(reader)
                    if (result == null) {
                        // {"result":null} is rejected here.
                        throw Util.unexpectedNull("result", "result", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys and their values are skipped, so an error body with extra
                    // fields still parses.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without result, such as {}, throws missingProperty here.
        return ErrorResponse(
                result = result ?: throw Util.missingProperty("result", "result", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ErrorResponse?) {
        // A null value is rejected unless the adapter is wrapped with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        apiResponseResultAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
