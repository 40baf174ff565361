/*
 * Converts a Rank to and from a JSON object with three required, non-null keys: "code" read as a
 * RankMaster, "name" as a String and "background_image" as an android Uri. The Moshi instance
 * passed in must supply adapters for RankMaster and Uri. They are looked up once, in the
 * constructor, and reused for every read and write. fromJson accepts keys in any order and skips
 * unknown ones, while toJson writes them in a fixed order.
 */
package jp.elteFen.datamodel

import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RankJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Rank>() {
    /**
     * The JSON key "background_image" is index 2 and maps to the Kotlin property backgroundImage.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "name",
        "background_image")

    private val rankMasterAdapter: JsonAdapter<RankMaster> = moshi.adapter(RankMaster::class.java,
        emptySet(), "code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    private val uriAdapter: JsonAdapter<Uri> = moshi.adapter(Uri::class.java, emptySet(),
        "backgroundImage")

    /**
     * 26 = 21 for the prefix, 4 for "Rank" and 1 for ')'.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Rank").append(')')
    }

    override fun fromJson(reader: JsonReader): Rank {
        var code: RankMaster? = null
        var name: String? = null
        var backgroundImage: Uri? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = rankMasterAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
                        "code", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                }
                // Example: {"name":"x","background_image":null} throws here with unexpectedNull
                // before the missing "code" is noticed. Null checks run as each key is read, and
                // missing-key checks run only after endObject.
                2 -> {
                    backgroundImage = uriAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("backgroundImage", "background_image", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing-key checks run in parameter order, so with both code and name absent the error
        // names "code".
        return Rank(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            backgroundImage = backgroundImage ?: throw Util.missingProperty("backgroundImage",
                "background_image", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Rank?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        rankMasterAdapter.toJson(writer, value_.code)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("background_image")
        uriAdapter.toJson(writer, value_.backgroundImage)
        writer.endObject()
    }
}
