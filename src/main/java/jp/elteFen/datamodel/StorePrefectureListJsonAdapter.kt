/*
 * Converts between a StorePrefectureList and a JSON object whose only known key is "locations",
 * storing that array in the property areaList. Moshi's list adapter for StorePrefecture reads and
 * writes the array, and other keys are skipped on read and never written.
 */
package jp.elteFen.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class StorePrefectureListJsonAdapter(moshi: Moshi) : JsonAdapter<StorePrefectureList>() {
    private val options: JsonReader.Options = JsonReader.Options.of("locations")
    private val listOfStorePrefectureAdapter: JsonAdapter<List<StorePrefecture>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, StorePrefecture::class.java), emptySet(), "areaList")
    override fun toString(): String {
        return "GeneratedJsonAdapter(${"StorePrefectureList"})"
    }
    override fun fromJson(reader: JsonReader): StorePrefectureList = reader.run {
        var areaList: List<StorePrefecture>? = null
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                // A JSON null throws at once with the error naming areaList and locations, while
                // an empty array is accepted and gives an empty list.
                0 -> areaList = listOfStorePrefectureAdapter.fromJson(this) ?: throw Util.unexpectedNull("areaList", "locations", this)
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        StorePrefectureList(
                areaList = areaList ?: throw Util.missingProperty("areaList", "locations", this)
        )
    }

    override fun toJson(writer: JsonWriter, value: StorePrefectureList?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            // Exactly one key is written, so keys skipped while reading do not come back on a
            // round trip.
            beginObject()
            name("locations")
            listOfStorePrefectureAdapter.toJson(this, value.areaList)
            endObject()
        }
    }
}
