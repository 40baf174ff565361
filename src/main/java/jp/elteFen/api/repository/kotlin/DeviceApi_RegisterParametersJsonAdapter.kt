/*
 * Reads and writes DeviceApi.RegisterParameters as a one-field JSON object;
 * ApplicationJsonAdapterFactory builds it by name with the Moshi instance. Reading keeps only
 * "token", skips any other name with its value, and fails when the token is null or absent.
 * Writing emits just that field.
 */
package jp.elteFen.api.repository.kotlin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The request body of DeviceApi: {"token": ...}.
 */
class DeviceApi_RegisterParametersJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceApi.RegisterParameters>() {
    private val options: JsonReader.Options = JsonReader.Options.of("token")

    private val valueAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")

    override fun toString(): String = "GeneratedJsonAdapter(DeviceApi.RegisterParameters)"

    override fun fromJson(reader: JsonReader): DeviceApi.RegisterParameters {
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null token throws here at once, naming the field, instead of falling
                // through to the missing-property check.
                0 -> token = valueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The token can only still be null here if the object had no "token" name at all.
        return DeviceApi.RegisterParameters(token ?: throw Util.missingProperty("token", "token", reader))
    }

    override fun toJson(writer: JsonWriter, value_: DeviceApi.RegisterParameters?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        valueAdapter.toJson(writer, value_.token)
        writer.endObject()
    }
}
