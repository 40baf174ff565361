/*
 * Converts TabSetting to and from a JSON object with id, title, segment and layout. fromJson reads
 * the known keys in any order into nullable locals, skips unknown keys, and constructs TabSetting
 * after the closing brace. toJson writes the four keys in that fixed order. segment and layout are
 * read and written by the adapters Moshi supplies for NewsSegment and LayoutSetting, so their
 * format rules live in those adapters.
 */
package jp.elteFen.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TabSettingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TabSetting>() {
    /**
     * Positions 0 to 3 here must line up with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "segment", "layout")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    /**
     * NewsSegment is an enum, so Moshi's enum adapter reads it by constant name; an unrecognised
     * string fails inside this adapter.
     */
    private val newsSegmentAdapter: JsonAdapter<NewsSegment> = moshi.adapter(NewsSegment::class.java, emptySet(),
        "segment")

    private val layoutSettingAdapter: JsonAdapter<LayoutSetting> = moshi.adapter(LayoutSetting::class.java, emptySet(),
        "layout")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("TabSetting").append(')')
    }

    override fun fromJson(reader: JsonReader): TabSetting {
        var id: Int? = null
        var title: String? = null
        var segment: NewsSegment? = null
        var layout: LayoutSetting? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The Int adapter rejects values that are not whole numbers within Int range, such
                // as 1.5.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                    "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                    "title", reader)
                2 -> segment = newsSegmentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("segment",
                    "segment", reader)
                3 -> layout = layoutSettingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("layout",
                    "layout", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each absent key throws; for example, an object with only id and title fails on segment.
        return TabSetting(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            segment = segment ?: throw Util.missingProperty("segment", "segment", reader),
            layout = layout ?: throw Util.missingProperty("layout", "layout", reader)
        )
    }

    /**
     * A null TabSetting is refused; wrap the adapter with nullSafe to allow JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: TabSetting?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("segment")
        newsSegmentAdapter.toJson(writer, value_.segment)
        writer.name("layout")
        layoutSettingAdapter.toJson(writer, value_.layout)
        writer.endObject()
    }
}
