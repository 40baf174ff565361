package jp.elteFen.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Converts ThemeMediaUrl to and from a JSON object whose only known key is theme_media, which
 * holds a nested object. fromJson passes that nested value to the adapter Moshi supplies for
 * ThemeMediaUrlWrapper, skips all other keys, and builds ThemeMediaUrl after endObject. toJson
 * writes the wrapper back under theme_media. Parsing the nested object's contents is left entirely
 * to the wrapper adapter.
 */
class ThemeMediaUrlJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ThemeMediaUrl>() {
    private val options: JsonReader.Options = JsonReader.Options.of("theme_media")

    private val themeMediaUrlWrapperAdapter: JsonAdapter<ThemeMediaUrlWrapper> = moshi.adapter(ThemeMediaUrlWrapper::class.java, emptySet(),
        "themeMedia")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ThemeMediaUrl").append(')')
    }

    override fun fromJson(reader: JsonReader): ThemeMediaUrl {
        var themeMedia: ThemeMediaUrlWrapper? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // theme_media set to null throws here, while a missing key throws only after the
                // whole object is read.
                0 -> themeMedia = themeMediaUrlWrapperAdapter.fromJson(reader) ?: throw Util.unexpectedNull("themeMedia",
                    "theme_media", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ThemeMediaUrl(
            themeMedia = themeMedia ?: throw Util.missingProperty("themeMedia", "theme_media", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ThemeMediaUrl?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("theme_media")
        themeMediaUrlWrapperAdapter.toJson(writer, value_.themeMedia)
        writer.endObject()
    }
}
