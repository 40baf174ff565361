/*
 * Converts Media to and from a JSON object of five required keys; "media_type" fills mediaType,
 * and the other keys match the property names. fromJson gathers values into nullable locals in
 * whatever order the keys arrive and skips unknown ones. It builds Media only after endObject,
 * throwing for the first missing key in constructor order. toJson writes the keys in one fixed
 * order. The two Uri fields share one adapter and the two Int fields share another.
 */
package jp.elteFen.datamodel

import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MediaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Media>() {
    private val options: JsonReader.Options = JsonReader.Options.of("media_type", "thumbnail", "file", "width", "height")

    /**
     * Parses the enum by its JSON names, so "image" gives IMAGE and an unlisted string fails.
     */
    private val mediaTypeAdapter: JsonAdapter<MediaType> = moshi.adapter(MediaType::class.java, emptySet(),
        "mediaType")

    /**
     * Moshi does not build adapters for android classes itself, so the Moshi passed in must
     * already supply one for Uri, or this lookup throws.
     */
    private val uriAdapter: JsonAdapter<Uri> = moshi.adapter(Uri::class.java, emptySet(),
        "thumbnail")

    /**
     * Shared by width and height. A JSON value such as 1.5 does not fit an Int, so the reader
     * rejects it rather than rounding it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "width")

    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Media").append(')')
    }

    override fun fromJson(reader: JsonReader): Media {
        var mediaType: MediaType? = null
        var thumbnail: Uri? = null
        var file: Uri? = null
        var width: Int? = null
        var height: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> mediaType = mediaTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mediaType",
                    "media_type", reader)
                1 -> thumbnail = uriAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbnail",
                    "thumbnail", reader)
                2 -> file = uriAdapter.fromJson(reader) ?: throw Util.unexpectedNull("file",
                    "file", reader)
                3 -> width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width",
                    "width", reader)
                4 -> height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height",
                    "height", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object with only media_type and thumbnail throws for "file", the first
        // absent key in this list.
        return Media(
            mediaType = mediaType ?: throw Util.missingProperty("mediaType", "media_type", reader),
            thumbnail = thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
            file = file ?: throw Util.missingProperty("file", "file", reader),
            width = width ?: throw Util.missingProperty("width", "width", reader),
            height = height ?: throw Util.missingProperty("height", "height", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Media?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("media_type")
        mediaTypeAdapter.toJson(writer, value_.mediaType)
        writer.name("thumbnail")
        uriAdapter.toJson(writer, value_.thumbnail)
        writer.name("file")
        uriAdapter.toJson(writer, value_.file)
        writer.name("width")
        intAdapter.toJson(writer, value_.width)
        writer.name("height")
        intAdapter.toJson(writer, value_.height)
        writer.endObject()
    }
}
