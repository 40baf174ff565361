/*
 * Reads and writes ThemeContentList with Moshi as an object with the single key "content_list".
 * Because the list is nullable, neither a missing key nor a JSON null raises an error; both give a
 * ThemeContentList whose contentList is null. Elements are decoded and encoded through Moshi's
 * adapter for ThemeContent.
 */
package jp.elteFen.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ThemeContentListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ThemeContentList>() {
    /**
     * With one name, selectName returns 0 for "content_list" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content_list")
    private val nullableListOfThemeContentAdapter: JsonAdapter<List<ThemeContent>?> =
        moshi.adapter<List<ThemeContent>?>(Types.newParameterizedType(List::class.java,
            ThemeContent::class.java), emptySet(), "contentList")

    override fun toString(): String = "GeneratedJsonAdapter(ThemeContentList)"

    override fun fromJson(reader: JsonReader): ThemeContentList {
        // This stays null if "content_list" never appears; for example, the input {} yields a
        // wrapper holding a null list.
        var contentList: List<ThemeContent>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> contentList = nullableListOfThemeContentAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ThemeContentList(
            contentList = contentList
        )
    }

    override fun toJson(writer: JsonWriter, value: ThemeContentList?) {
        // A null wrapper is rejected rather than written as JSON null, though a null list inside
        // it is passed to the delegate.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content_list")
        nullableListOfThemeContentAdapter.toJson(writer, value.contentList)
        writer.endObject()
    }
}
