package jp.elteFen.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SsoInformationJsonAdapter(moshi: Moshi) : JsonAdapter<SsoInformation>() {
    /**
     * Positions 0 to 3 must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("domain", "path", "param", "app")
    /**
     * This one String adapter is shared by the three required fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "domain")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "app")
    override fun toString(): String {
        return "GeneratedJsonAdapter(${"SsoInformation"})"
    }
    override fun fromJson(reader: JsonReader): SsoInformation = reader.run {
        var domain: String? = null
        var path: String? = null
        var param: String? = null
        var app: String? = null
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                // A JSON null in a required field throws at once, naming that field, and later keys
                // are not read.
                0 -> domain = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("domain", "domain", this)
                1 -> path = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("path", "path", this)
                2 -> param = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("param", "param", this)
                3 -> app = nullableStringAdapter.fromJson(this)
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // Any absent key throws here. Because of the check order, a missing "domain" is reported
        // before "path" or "param".
        SsoInformation(
                domain = domain ?: throw Util.missingProperty("domain", "domain", this),
                path = path ?: throw Util.missingProperty("path", "path", this),
                param = param ?: throw Util.missingProperty("param", "param", this),
                app = app
        )
    }

    override fun toJson(writer: JsonWriter, value: SsoInformation?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four keys are always written, so the output has every key that fromJson requires.
        writer.run {
            beginObject()
            name("domain")
            stringAdapter.toJson(this, value.domain)
            name("path")
            stringAdapter.toJson(this, value.path)
            name("param")
            stringAdapter.toJson(this, value.param)
            name("app")
            nullableStringAdapter.toJson(this, value.app)
            endObject()
        }
    }
}
