/*
 * Converts Information to and from JSON with Moshi, delegating each property to a type-specific
 * adapter that is obtained once from the Moshi instance at construction. fromJson accepts object
 * keys in any order and matches them by index against options. It gathers the values into nullable
 * locals and builds the Information only after the whole object has been consumed. toJson writes
 * every property in a fixed order under its snake_case key.
 */
package jp.elteFen.datamodel

import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class InformationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Information>() {
    /**
     * The position of each name in this list is the case number used in fromJson, so reordering
     * these names requires renumbering those cases.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "description",
            "view_type", "url", "html_url", "published_at", "sso_type",
            "has_cooperated_media_size", "media")

    /**
     * The last argument is the property name that Moshi reports if it cannot create the adapter.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    /**
     * This one nullable string adapter serves both description and sso_type, just as
     * nullableUriAdapter serves both url and html_url.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "description")

    private val viewTypeAdapter: JsonAdapter<ViewType> = moshi.adapter(ViewType::class.java,
            emptySet(), "viewType")

    private val nullableUriAdapter: JsonAdapter<Uri?> = moshi.adapter(Uri::class.java, emptySet(),
            "url")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
            "publishedAt")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "hasCooperatedMediaSize")

    /**
     * The adapter is built from the parameterized List<Media> type so that each element is decoded
     * with the Media adapter.
     */
    private val listOfMediaAdapter: JsonAdapter<List<Media>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Media::class.java),
            emptySet(), "media")

    /**
     * A key present with a JSON null value is rejected at once for required properties by
     * unexpectedNull. An absent key is detected only after endObject, by missingProperty. Nullable
     * properties stay null in both cases. If a key appears twice, the later value overwrites the
     * earlier one.
     */
    override fun fromJson(reader: JsonReader): Information {
        var id: Long? = null
        var title: String? = null
        var description: String? = null
        var viewType: ViewType? = null
        var url: Uri? = null
        var htmlUrl: Uri? = null
        var publishedAt: Date? = null
        var ssoType: String? = null
        var hasCooperatedMediaSize: Boolean? = null
        var media: List<Media>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key that is not in options, and that key and its value
            // are then skipped, so unknown fields are ignored.
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> description = nullableStringAdapter.fromJson(reader)
                3 -> viewType = viewTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("viewType", "view_type", reader)
                4 -> url = nullableUriAdapter.fromJson(reader)
                5 -> htmlUrl = nullableUriAdapter.fromJson(reader)
                6 -> publishedAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publishedAt", "published_at", reader)
                7 -> ssoType = nullableStringAdapter.fromJson(reader)
                8 -> hasCooperatedMediaSize = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasCooperatedMediaSize", "has_cooperated_media_size", reader)
                9 -> media = listOfMediaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("media", "media", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // For example, an object with valid id, title, view_type, has_cooperated_media_size and
        // media but no published_at passes through the loop and then throws missingProperty for
        // publishedAt here.
        return Information(id ?: throw Util.missingProperty("id", "id", reader),
                title ?: throw Util.missingProperty("title", "title", reader), description,
                viewType ?: throw Util.missingProperty("viewType", "view_type", reader), url,
                htmlUrl, publishedAt ?: throw Util.missingProperty("publishedAt", "published_at",
                reader), ssoType, hasCooperatedMediaSize ?: throw
                Util.missingProperty("hasCooperatedMediaSize", "has_cooperated_media_size", reader),
                media ?: throw Util.missingProperty("media", "media", reader))
    }

    /**
     * Every property name is written, even when its value is null. Whether a null-valued entry
     * actually appears in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Information?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("view_type")
        viewTypeAdapter.toJson(writer, value_.viewType)
        writer.name("url")
        nullableUriAdapter.toJson(writer, value_.url)
        writer.name("html_url")
        nullableUriAdapter.toJson(writer, value_.htmlUrl)
        writer.name("published_at")
        dateAdapter.toJson(writer, value_.publishedAt)
        writer.name("sso_type")
        nullableStringAdapter.toJson(writer, value_.ssoType)
        writer.name("has_cooperated_media_size")
        booleanAdapter.toJson(writer, value_.hasCooperatedMediaSize)
        writer.name("media")
        listOfMediaAdapter.toJson(writer, value_.media)
        writer.endObject()
    }

    /**
     * This is a fixed label used when the adapter is printed, and the builder capacity is only an
     * initial size hint.
     */
    override fun toString(): String {
        return StringBuilder(33).append("GeneratedJsonAdapter(").append("Information").append(")")
                .toString()
    }
}
