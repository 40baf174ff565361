/*
 * Reads and writes AccountApi.UpdateParameters as a six-field JSON object;
 * ApplicationJsonAdapterFactory finds it by name. Reading gathers the four integer fields in one
 * array and fails when gender is null or absent. Writing turns on null output for this object
 * only, so unset values still appear as null.
 */
package jp.elteFen.api.repository.kotlin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The request body of AccountApi.update: gender, birth_year, birth_month, birth_day, nickname,
 * prefecture_code; every field but gender may be null and is written as null.
 */
class AccountApi_UpdateParametersJsonAdapter(moshi: Moshi) : JsonAdapter<AccountApi.UpdateParameters>() {
    /**
     * selectName returns a position in this list, and the when branches in fromJson depend on that
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "gender", "birth_year", "birth_month", "birth_day", "nickname", "prefecture_code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "gender")

    /**
     * The boxed Int type makes Moshi's adapter read JSON null as null instead of failing as a
     * primitive int would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "birth_year")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "nickname")

    override fun toString(): String = "GeneratedJsonAdapter(AccountApi.UpdateParameters)"

    override fun fromJson(reader: JsonReader): AccountApi.UpdateParameters {
        var gender: String? = null
        // Slots: 0 birth_year, 1 birth_month, 2 birth_day, 3 prefecture_code. They start null, so
        // an absent field stays null.
        val ints = arrayOfNulls<Int>(4)
        var nickname: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (val index = reader.selectName(options)) {
                0 -> gender = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender", "gender", reader)
                // Names 1 to 3 map one slot lower. For example, "birth_day" selects 3 and lands in
                // ints[2]. prefecture_code, at position 5, goes to slot 3 below.
                1, 2, 3 -> ints[index - 1] = nullableIntAdapter.fromJson(reader)
                4 -> nickname = nullableStringAdapter.fromJson(reader)
                5 -> ints[3] = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // An unknown name is skipped together with its whole value, so extra fields
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AccountApi.UpdateParameters(
            gender ?: throw Util.missingProperty("gender", "gender", reader),
            ints[0], ints[1], ints[2], nickname, ints[3]
        )
    }

    override fun toJson(writer: JsonWriter, value_: AccountApi.UpdateParameters?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Nulls are written: the server clears a field that is sent as null.
        val serializeNulls = writer.serializeNulls
        writer.serializeNulls = true
        writer.beginObject()
        writer.name("gender")
        stringAdapter.toJson(writer, value_.gender)
        writer.name("birth_year")
        nullableIntAdapter.toJson(writer, value_.birth_year)
        writer.name("birth_month")
        nullableIntAdapter.toJson(writer, value_.birth_month)
        writer.name("birth_day")
        nullableIntAdapter.toJson(writer, value_.birth_day)
        writer.name("nickname")
        nullableStringAdapter.toJson(writer, value_.nickname)
        writer.name("prefecture_code")
        nullableIntAdapter.toJson(writer, value_.prefecture_code)
        writer.endObject()
        // Restores the writer's own setting for anything it writes after this object.
        writer.serializeNulls = serializeNulls
    }
}
