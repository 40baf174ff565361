/*
 * Maps a RankMaster to and from a bare JSON string holding its code, with no surrounding object.
 */
package jp.elteFen.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * A RankMaster is its code as a plain JSON string.
 */
class RankMasterJsonAdapter(
    @Suppress("UNUSED_PARAMETER") moshi: Moshi
) : JsonAdapter<RankMaster>() {
    override fun toString(): String = "GeneratedJsonAdapter(RankMaster)"

    /**
     * A JSON null makes nextString throw, so a nullable RankMaster needs nullSafe().
     */
    override fun fromJson(reader: JsonReader): RankMaster = RankMaster(reader.nextString())

    override fun toJson(writer: JsonWriter, value_: RankMaster?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes the code alone, so reading it back through fromJson gives an equal RankMaster.
        writer.value(value_.code)
    }
}
