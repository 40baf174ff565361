/*
 * Reads and writes the paging block of a paged answer as ApiResponsePaging. One int adapter
 * handles page, per_page and total. fromJson sets each local when its key appears and skips any
 * other key. After endObject it builds the object, throwing if any of the three values is absent.
 */
package jp.elteFen.api.response.kotlin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The adapter of ApiResponsePaging: "page", "per_page" and "total", all required.
 */
class ApiResponsePagingJsonAdapter(moshi: Moshi) : JsonAdapter<ApiResponsePaging>() {
    private val options: JsonReader.Options = JsonReader.Options.of("page", "per_page", "total")

    /**
     * A single adapter is shared by all three fields, since each is a non-null Int.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "page")

    override fun toString(): String = "GeneratedJsonAdapter(ApiResponsePaging)"

    override fun fromJson(reader: JsonReader): ApiResponsePaging {
        var page: Int? = null
        var perPage: Int? = null
        var total: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page", reader)
                // The JSON key is per_page while the property is perPage, and both names go into
                // the error.
                1 -> perPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("perPage", "per_page", reader)
                2 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These values feed hasNext. With page 2, per_page 20 and total 45, 40 < 45, so another
        // page follows. With page 3 the product is 60, which is not below 45, so the list ends.
        return ApiResponsePaging(
            page = page ?: throw Util.missingProperty("page", "page", reader),
            perPage = perPage ?: throw Util.missingProperty("perPage", "per_page", reader),
            total = total ?: throw Util.missingProperty("total", "total", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiResponsePaging?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("page")
        intAdapter.toJson(writer, value_.page)
        // perPage is written under its JSON name per_page, so the output reads back through
        // fromJson.
        writer.name("per_page")
        intAdapter.toJson(writer, value_.perPage)
        writer.name("total")
        intAdapter.toJson(writer, value_.total)
        writer.endObject()
    }
}
