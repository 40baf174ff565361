/*
 * Converts signInInformation to and from a JSON object with the string keys id and password, e.g.
 * {"id":"m1","password":"p"}. fromJson reads both keys in any order, skips unknown keys, and
 * builds the value only after endObject. toJson writes id and then password. Both fields share one
 * String adapter, and its constructor label names id only.
 */
package jp.elteFen.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class signInInformationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<signInInformation>() {
    /**
     * Index 0 is id and index 1 is password, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "password")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("signInInformation").append(')')
    }

    override fun fromJson(reader: JsonReader): signInInformation {
        var id: String? = null
        var password: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                    "id", reader)
                1 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
                    "password", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys are required: a body with only id throws missingProperty for password.
        return signInInformation(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            password = password ?: throw Util.missingProperty("password", "password", reader)
        )
    }

    /**
     * A null body is refused with NullPointerException instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: signInInformation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.endObject()
    }
}
