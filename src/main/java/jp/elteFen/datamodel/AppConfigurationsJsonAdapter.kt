/*
 * Reads and writes AppConfigurations as a JSON object that holds a required news object and a
 * required sso_settings array. Parsing keeps each value in a local until endObject. A key may
 * therefore appear anywhere, a repeated key keeps its last value, and unknown keys are skipped.
 */
package jp.elteFen.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class AppConfigurationsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AppConfigurations>() {
  private val options: JsonReader.Options = JsonReader.Options.of("news", "sso_settings")

  private val newsSettingAdapter: JsonAdapter<NewsSetting> =
      moshi.adapter<NewsSetting>(NewsSetting::class.java, emptySet(), "news")

  /**
   * The list type is built as a parameterized MutableList of SsoSetting so Moshi can supply a
   * collection adapter, which converts each element with the SsoSetting adapter.
   */
  private val listOfSsoSettingAdapter: JsonAdapter<List<SsoSetting>> =
      moshi.adapter<List<SsoSetting>>(Types.newParameterizedType(MutableList::class.java,
      SsoSetting::class.java), emptySet(), "ssoSettings")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("AppConfigurations").append(')')
    }

  override fun fromJson(reader: JsonReader): AppConfigurations {
    var news: NewsSetting? = null
    var ssoSettings: List<SsoSetting>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> news = newsSettingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("news", "news",
            reader)
        // An explicit null throws unexpectedNull, which names both the property ssoSettings and
        // the JSON key sso_settings; a missing key is caught later by missingProperty, and an
        // empty array is accepted.
        1 -> ssoSettings = listOfSsoSettingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ssoSettings", "sso_settings", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AppConfigurations(
        news = news ?: throw Util.missingProperty("news", "news", reader),
        ssoSettings = ssoSettings ?: throw Util.missingProperty("ssoSettings", "sso_settings", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AppConfigurations?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("news")
    newsSettingAdapter.toJson(writer, value.news)
    writer.name("sso_settings")
    listOfSsoSettingAdapter.toJson(writer, value.ssoSettings)
    writer.endObject()
  }
}
