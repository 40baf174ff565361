/*
 * Converts BottomItemSetting to and from a JSON object holding a required code string and a
 * required tabs array of TabSetting. fromJson skips unlisted keys, lets a repeated key overwrite
 * the earlier value and builds the result only after endObject.
 */
package jp.elteFen.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class BottomItemSettingJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BottomItemSetting>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "tabs")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "code")

  private val listOfTabSettingAdapter: JsonAdapter<List<TabSetting>> =
      moshi.adapter<List<TabSetting>>(Types.newParameterizedType(MutableList::class.java,
      TabSetting::class.java), emptySet(), "tabs")

  /**
   * The capacity 39 fits the whole label: 21 prefix characters, 17 for BottomItemSetting and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("BottomItemSetting").append(')')
    }

  override fun fromJson(reader: JsonReader): BottomItemSetting {
    var code: String? = null
    var tabs: List<TabSetting>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        1 -> tabs = listOfTabSettingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tabs", "tabs", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, nested objects and arrays included, so an unknown
          // key with a complex value does not throw the reader out of step.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BottomItemSetting(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        tabs = tabs ?: throw Util.missingProperty("tabs", "tabs", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: BottomItemSetting?) {
    // A null value is refused here; callers who need null output must wrap the adapter with
    // nullSafe, as the message says.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.name("tabs")
    listOfTabSettingAdapter.toJson(writer, value.tabs)
    writer.endObject()
  }
}
