/*
 * Converts ThemeApi.MediaDownloadLogsRequestBody to and from a JSON object whose one key,
 * media_id, holds an int. Reading walks the whole object and keeps the last media_id it meets. The
 * body is built only after endObject, and a missing or null id is refused. Writing always produces
 * exactly that single key.
 */
package jp.elteFen.api.repository.kotlin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The request body of ThemeApi: {"media_id": ...}.
 */
class ThemeApi_MediaDownloadLogsRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ThemeApi.MediaDownloadLogsRequestBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("media_id")

    /**
     * The primitive int type is requested because mediaId is a non-null Int; a JSON value that is
     * not an integer cannot yield one.
     */
    private val valueAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "mediaId")

    override fun toString(): String = "GeneratedJsonAdapter(ThemeApi.MediaDownloadLogsRequestBody)"

    override fun fromJson(reader: JsonReader): ThemeApi.MediaDownloadLogsRequestBody {
        var mediaId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // 0 means media_id. For -1 the unknown key has not been consumed, so skipName and
            // skipValue step past its name and value.
            when (reader.selectName(options)) {
                0 -> mediaId = valueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mediaId", "media_id", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For an empty object {}, mediaId is still null and missingProperty throws.
        return ThemeApi.MediaDownloadLogsRequestBody(mediaId ?: throw Util.missingProperty("mediaId", "media_id", reader))
    }

    override fun toJson(writer: JsonWriter, value_: ThemeApi.MediaDownloadLogsRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("media_id")
        valueAdapter.toJson(writer, value_.mediaId)
        writer.endObject()
    }
}
