/*
 * Converts Account.Address to and from a JSON object whose only recognised key is
 * "prefecture_code". That key's value is handed to the Prefecture adapter obtained from Moshi.
 * Reading starts with the prefecture unset and skips unknown keys, so an object without the key
 * yields an address with a null prefecture. Writing always emits the key, even when the prefecture
 * is null.
 */
package jp.elteFen.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("NAME_SHADOWING")
class Account_AddressJsonAdapter(moshi: Moshi) : JsonAdapter<Account.Address>() {
    private val options: JsonReader.Options = JsonReader.Options.of("prefecture_code")

    private val nullablePrefectureAdapter: JsonAdapter<Prefecture?> =
        moshi.adapter(Prefecture::class.java, emptySet(), "prefecture")

    override fun fromJson(reader: JsonReader): Account.Address {
        var prefecture: Prefecture? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> prefecture = nullablePrefectureAdapter.fromJson(reader)
                -1 -> {
                    // Unrecognised keys are consumed name and value together, which leaves the
                    // reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Account.Address(
            prefecture = prefecture
        )
    }

    override fun toJson(writer: JsonWriter, value_: Account.Address?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("prefecture_code")
        nullablePrefectureAdapter.toJson(writer, value_.prefecture)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("Account.Address").append(')')
    }
}
