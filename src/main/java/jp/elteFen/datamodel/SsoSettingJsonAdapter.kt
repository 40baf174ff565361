/*
 * Maps a JSON object with keys "key" and "setting" to an SsoSetting, where "setting" fills the
 * property ssoInformation. The nested object is parsed by the SsoInformation adapter that Moshi
 * supplies, so that adapter's own required-field checks run inside this read. Both keys are
 * required: a null value throws while reading, and an absent key throws after endObject. toJson
 * writes both keys in a fixed order.
 */
package jp.elteFen.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SsoSettingJsonAdapter(moshi: Moshi) : JsonAdapter<SsoSetting>() {
    private val options: JsonReader.Options = JsonReader.Options.of("key", "setting")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")
    /**
     * The last argument names the Kotlin property, not the JSON key, which is why it reads
     * "ssoInformation" while options holds "setting".
     */
    private val ssoInformationAdapter: JsonAdapter<SsoInformation> = moshi.adapter(SsoInformation::class.java, emptySet(), "ssoInformation")
    override fun toString(): String {
        return "GeneratedJsonAdapter(${"SsoSetting"})"
    }
    override fun fromJson(reader: JsonReader): SsoSetting = reader.run {
        var key: String? = null
        var ssoInformation: SsoInformation? = null
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                0 -> key = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("key", "key", this)
                // Errors name the property first and the JSON key second, here ssoInformation and
                // setting.
                1 -> ssoInformation = ssoInformationAdapter.fromJson(this) ?: throw Util.unexpectedNull("ssoInformation", "setting", this)
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        SsoSetting(
                key = key ?: throw Util.missingProperty("key", "key", this),
                ssoInformation = ssoInformation ?: throw Util.missingProperty("ssoInformation", "setting", this)
        )
    }

    override fun toJson(writer: JsonWriter, value: SsoSetting?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("key")
            stringAdapter.toJson(this, value.key)
            name("setting")
            ssoInformationAdapter.toJson(this, value.ssoInformation)
            endObject()
        }
    }
}
