/*
 * Maps a JSON object with one required "bottom_items" array to a NewsSetting and back, translating
 * the snake_case key to the bottomItems property. The list itself is read and written by an
 * adapter taken from Moshi when this adapter is built.
 */
package jp.elteFen.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class NewsSettingJsonAdapter(moshi: Moshi) : JsonAdapter<NewsSetting>() {
  private val options: JsonReader.Options = JsonReader.Options.of("bottom_items")

  private val listOfBottomItemSettingAdapter: JsonAdapter<List<BottomItemSetting>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BottomItemSetting::class.java),
      emptySet(), "bottomItems")

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("NewsSetting").append(')') }

  public override fun fromJson(reader: JsonReader): NewsSetting {
    var bottomItems: List<BottomItemSetting>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for "bottom_items" is rejected here, separately from the key being
        // absent.
        0 -> bottomItems = listOfBottomItemSettingAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("bottomItems", "bottom_items", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"other":1} has its unknown key skipped and then throws here because
    // bottom_items never appeared.
    return NewsSetting(
        bottomItems = bottomItems ?: throw Util.missingProperty("bottomItems", "bottom_items",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NewsSetting?) {
    // A null NewsSetting is refused; callers that need nulls must use the nullSafe() wrapper.
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bottom_items")
    listOfBottomItemSettingAdapter.toJson(writer, value_.bottomItems)
    writer.endObject()
  }
}
