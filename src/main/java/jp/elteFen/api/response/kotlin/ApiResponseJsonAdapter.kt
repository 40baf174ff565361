/*
 * Reads and writes the ApiResponse<T> envelope {"result": ..., "content": ...}. The content
 * adapter depends on T and comes from types, while result always uses the ApiResponseResult
 * adapter. Keys may arrive in any order, and unknown keys are skipped. Only result is required;
 * content may be missing or null.
 */
package jp.elteFen.api.response.kotlin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

/**
 * The adapter of ApiResponse<T>, in the form Moshi finds by name for a @JsonClass class: the
 * content adapter comes from the type argument.
 */
class ApiResponseJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<ApiResponse<T>>() {
    /**
     * The order here fixes the indices used in fromJson: 0 is result and 1 is content.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result", "content")

    private val resultAdapter: JsonAdapter<ApiResponseResult> =
        moshi.adapter(ApiResponseResult::class.java, emptySet(), "result")

    /**
     * For ApiResponse<Store>, types[0] is Store, so the Store adapter is fetched. nullSafe turns a
     * JSON null content into null.
     */
    private val contentAdapter: JsonAdapter<T?> =
        moshi.adapter<T>(types[0], emptySet(), "content").nullSafe()

    override fun toString(): String = "GeneratedJsonAdapter(ApiResponse)"

    override fun fromJson(reader: JsonReader): ApiResponse<T> {
        var result: ApiResponseResult? = null
        var content: T? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null result is refused, unlike a null content.
                0 -> result = resultAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("result", "result", reader)
                1 -> content = contentAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This adapter always builds the base ApiResponse. A paging key in the body falls into the
        // -1 branch and is dropped.
        return ApiResponse(
            result = result ?: throw Util.missingProperty("result", "result", reader),
            content = content
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiResponse<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        resultAdapter.toJson(writer, value_.result)
        writer.name("content")
        contentAdapter.toJson(writer, value_.content)
        writer.endObject()
    }
}
