/*
 * Reads and writes ApiPagingResponse<T>, a JSON object with result, content and paging. The
 * adapter for content is looked up from the type argument passed in types, so one class serves
 * every T. result and paging use their own fixed adapters. fromJson gathers the three values into
 * locals in any key order and builds the response after endObject. It requires result and paging
 * but lets content be absent or null.
 */
package jp.elteFen.api.response.kotlin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

/**
 * The adapter of ApiPagingResponse<T>: the envelope of ApiResponseJsonAdapter plus "paging".
 */
class ApiPagingResponseJsonAdapter<T>(moshi: Moshi, types: Array<Type>) :
    JsonAdapter<ApiPagingResponse<T>>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result", "content", "paging")

    private val resultAdapter: JsonAdapter<ApiResponseResult> =
        moshi.adapter(ApiResponseResult::class.java, emptySet(), "result")

    /**
     * types[0] is T; for example, it is SearchStoreList for ApiPagingResponse<SearchStoreList>.
     * nullSafe lets a JSON null content come back as null without reaching T's adapter.
     */
    private val contentAdapter: JsonAdapter<T?> =
        moshi.adapter<T>(types[0], emptySet(), "content").nullSafe()

    private val pagingAdapter: JsonAdapter<ApiResponsePaging> =
        moshi.adapter(ApiResponsePaging::class.java, emptySet(), "paging")

    override fun toString(): String = "GeneratedJsonAdapter(ApiPagingResponse)"

    override fun fromJson(reader: JsonReader): ApiPagingResponse<T> {
        var result: ApiResponseResult? = null
        var content: T? = null
        var paging: ApiResponsePaging? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> result = resultAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("result", "result", reader)
                // Unlike result and paging, content has no null check, so it stays null when the
                // key is absent or null.
                1 -> content = contentAdapter.fromJson(reader)
                2 -> paging = pagingAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("paging", "paging", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A body that lacks paging throws here even when result is present, so a plain ApiResponse
        // body cannot be read as a paged one.
        return ApiPagingResponse(
            result = result ?: throw Util.missingProperty("result", "result", reader),
            content = content,
            paging = paging ?: throw Util.missingProperty("paging", "paging", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiPagingResponse<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        // Keys are written in the fixed order result, content, paging, matching the options
        // indices.
        resultAdapter.toJson(writer, value_.result)
        writer.name("content")
        contentAdapter.toJson(writer, value_.content)
        writer.name("paging")
        pagingAdapter.toJson(writer, value_.paging)
        writer.endObject()
    }
}
