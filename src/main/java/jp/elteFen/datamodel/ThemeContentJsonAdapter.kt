/*
 * Converts ThemeContent to and from JSON with Moshi, using the same snake_case keys as the
 * annotations on the class. The constructor asks Moshi once for a delegate adapter for each field
 * type. fromJson streams the object, matches each key by its index in options, and keeps the
 * values in nullable locals. It builds ThemeContent only after the object closes, and throws for
 * any required field that is null or absent. toJson writes the fields back in a fixed order
 * through the same delegates.
 */
package jp.elteFen.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ThemeContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ThemeContent>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson must follow this order; for example, "available_date" is index 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content_id",
        "content_title", "content_thumbnail_url", "available_date", "expires_soon_flg",
        "media_list")
    /**
     * One String delegate serves contentId, contentTitle and availableDate.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "contentId")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "contentThumbnailUrl")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "expiresSoonFlg")
    /**
     * The parameterized List<ThemeMedia> type makes Moshi decode each element with whatever
     * adapter it has for ThemeMedia.
     */
    private val listOfThemeMediaAdapter: JsonAdapter<List<ThemeMedia>> =
        moshi.adapter<List<ThemeMedia>>(Types.newParameterizedType(List::class.java,
            ThemeMedia::class.java), emptySet(), "mediaList")

    override fun toString(): String = "GeneratedJsonAdapter(ThemeContent)"

    override fun fromJson(reader: JsonReader): ThemeContent {
        // Every local starts as null, so after the loop a null means the key never appeared, or,
        // for the thumbnail only, that it appeared with a JSON null.
        var contentId: String? = null
        var contentTitle: String? = null
        var contentThumbnailUrl: String? = null
        var availableDate: String? = null
        var expiresSoonFlg: Boolean? = null
        var mediaList: List<ThemeMedia>? = null
        reader.beginObject()
        // If a key appears twice, the later value replaces the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required key fails at once with unexpectedNull, which is
                // distinct from a key that is absent, reported later by missingProperty.
                0 -> contentId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("contentId", "content_id", reader)
                1 -> contentTitle = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("contentTitle", "content_title", reader)
                // The thumbnail URL accepts JSON null and has no missing check, so an absent key
                // and a null value both end as null.
                2 -> contentThumbnailUrl = nullableStringAdapter.fromJson(reader)
                3 -> availableDate = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("availableDate", "available_date", reader)
                4 -> expiresSoonFlg = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("expiresSoonFlg", "expires_soon_flg", reader)
                5 -> mediaList = listOfThemeMediaAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("mediaList", "media_list", reader)
                -1 -> {
                    // selectName returns -1 for keys not in options, and each such key is skipped
                    // together with its value, so extra fields in the payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked only here, after the whole object has been read; for
        // example, an object without "media_list" is consumed completely and then fails with
        // missingProperty for mediaList.
        return ThemeContent(
            contentId = contentId ?: throw Util.missingProperty("contentId", "content_id", reader),
            contentTitle = contentTitle ?: throw Util.missingProperty("contentTitle",
                "content_title", reader),
            contentThumbnailUrl = contentThumbnailUrl,
            availableDate = availableDate ?: throw Util.missingProperty("availableDate",
                "available_date", reader),
            expiresSoonFlg = expiresSoonFlg ?: throw Util.missingProperty("expiresSoonFlg",
                "expires_soon_flg", reader),
            mediaList = mediaList ?: throw Util.missingProperty("mediaList", "media_list", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ThemeContent?) {
        // A null ThemeContent is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content_id")
        stringAdapter.toJson(writer, value.contentId)
        writer.name("content_title")
        stringAdapter.toJson(writer, value.contentTitle)
        writer.name("content_thumbnail_url")
        // The thumbnail goes through the nullable delegate, so a null URL is passed on rather than
        // rejected.
        nullableStringAdapter.toJson(writer, value.contentThumbnailUrl)
        writer.name("available_date")
        stringAdapter.toJson(writer, value.availableDate)
        writer.name("expires_soon_flg")
        booleanAdapter.toJson(writer, value.expiresSoonFlg)
        writer.name("media_list")
        listOfThemeMediaAdapter.toJson(writer, value.mediaList)
        writer.endObject()
    }
}
