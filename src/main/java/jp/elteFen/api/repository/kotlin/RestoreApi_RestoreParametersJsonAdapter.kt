/*
 * Converts the restore request body between JSON and RestoreApi.RestoreParameters. Its two keys,
 * code and pin, are both strings and both required. Reading fills one local per key in any order
 * and builds the object only after the closing brace. Writing always emits code and then pin.
 */
package jp.elteFen.api.repository.kotlin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The request body of RestoreApi.restore: {"code": ..., "pin": ...}.
 */
class RestoreApi_RestoreParametersJsonAdapter(moshi: Moshi) : JsonAdapter<RestoreApi.RestoreParameters>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "pin")

    /**
     * One string adapter serves both keys.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    override fun toString(): String = "GeneratedJsonAdapter(RestoreApi.RestoreParameters)"

    override fun fromJson(reader: JsonReader): RestoreApi.RestoreParameters {
        var code: String? = null
        var pin: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indices follow the order given to options: 0 is code, 1 is pin, and -1 is any other
            // key, whose name and value are both skipped. A JSON null for code or pin is refused.
            when (reader.selectName(options)) {
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> pin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pin", "pin", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object that carries code but no pin throws at the pin line, so no half-filled
        // RestoreParameters is ever built.
        return RestoreApi.RestoreParameters(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            pin = pin ?: throw Util.missingProperty("pin", "pin", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RestoreApi.RestoreParameters?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("pin")
        stringAdapter.toJson(writer, value_.pin)
        writer.endObject()
    }
}
