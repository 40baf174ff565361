/*
 * Converts a Popup to and from a JSON object whose "action_type" is required and non-null, while
 * "news" and "information" may be absent or null. Reading gathers keys into nullable locals in any
 * order, then builds the Popup. Writing always names the three keys in the order of the options
 * table.
 */
package jp.elteFen.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PopupJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Popup>() {
  private val options: JsonReader.Options = JsonReader.Options.of("action_type", "news",
      "information")

  private val actionTypeAdapter: JsonAdapter<Popup.ActionType> = moshi.adapter(Popup.ActionType::class.java, emptySet(),
      "actionType")

  /**
   * The News and Information adapters are typed nullable, so a JSON null is stored as null rather
   * than rejected; an absent key also leaves its local at null.
   */
  private val nullableNewsAdapter: JsonAdapter<News?> = moshi.adapter(News::class.java, emptySet(),
      "news")

  private val nullableInformationAdapter: JsonAdapter<Information?> =
      moshi.adapter(Information::class.java, emptySet(), "information")

  /**
   * 27 = 21 for the prefix, 5 for "Popup" and 1 for ')'.
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Popup").append(')')
  }

  override fun fromJson(reader: JsonReader): Popup {
    var actionType: Popup.ActionType? = null
    var news: News? = null
    var information: Information? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Unlike news and information, a null action type is rejected as soon as it is read.
        0 -> actionType = actionTypeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("actionType", "action_type", reader)
        1 -> news = nullableNewsAdapter.fromJson(reader)
        2 -> information = nullableInformationAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only actionType can fail here; news and information pass through as read, null included.
    return Popup(
        actionType = actionType ?: throw Util.missingProperty("actionType", "action_type", reader),
		news = news,
		information = information
    )
  }

  override fun toJson(writer: JsonWriter, value_: Popup?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action_type")
    actionTypeAdapter.toJson(writer, value_.actionType)
    // If the delegate writes a JSON null for a null news value, whether the "news" name appears
    // depends on the writer's serializeNulls setting.
    writer.name("news")
    nullableNewsAdapter.toJson(writer, value_.news)
    writer.name("information")
    nullableInformationAdapter.toJson(writer, value_.information)
    writer.endObject()
  }
}
