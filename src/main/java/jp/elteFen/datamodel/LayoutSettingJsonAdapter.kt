/*
 * Converts LayoutSetting to and from a JSON object holding "type" and "thumbnail_ratio". Values go
 * through Moshi's adapters for LayoutSetting.Type and ThumbnailRatio, and both adapters are looked
 * up once at construction. "type" is required. "thumbnail_ratio" may be absent or null, and either
 * case leaves thumbnailRatio null.
 */
package jp.elteFen.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * LayoutSetting の物理名変換用Adapter
 *
 */


class LayoutSettingJsonAdapter(moshi: Moshi) : JsonAdapter<LayoutSetting>() {

    /**
     * Index 0 is "type" and 1 is "thumbnail_ratio". The second key differs from the property name
     * thumbnailRatio, so renaming it means changing this list and toJson together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type",
        "thumbnail_ratio")

    private val typeAdapter: JsonAdapter<LayoutSetting.Type> = moshi.adapter(LayoutSetting.Type::class.java,
        emptySet(), "type")

    private val nullableThumbnailRatioAdapter: JsonAdapter<ThumbnailRatio?> = moshi.adapter(ThumbnailRatio::class.java,
        emptySet(), "thumbnailRatio")

    override fun toString(): String {
        // 35 = 21 for the prefix, 13 for "LayoutSetting" and 1 for the closing parenthesis.
        return buildString(35) {
            append("GeneratedJsonAdapter(")
            append("LayoutSetting")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): LayoutSetting {
        var type: LayoutSetting.Type? = null
        var thumbnailRatio: ThumbnailRatio? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = typeAdapter.fromJson(reader)
                    if (type == null) {
                        // A present but null "type" fails here at once, before the rest of the
                        // object is read.
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                // There is no null check, so an explicit null and a missing key give the same
                // result.
                1 -> thumbnailRatio = nullableThumbnailRatioAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This runs after endObject, so a missing "type" is reported only once the whole object
        // has been consumed.
        return LayoutSetting(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            thumbnailRatio = thumbnailRatio
        )
    }

    override fun toJson(writer: JsonWriter, value: LayoutSetting?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        // The serializeNulls setting of the writer decides whether a null ratio appears as null or
        // is left out.
        writer.name("thumbnail_ratio")
        nullableThumbnailRatioAdapter.toJson(writer, value.thumbnailRatio)
        writer.endObject()
    }
}
