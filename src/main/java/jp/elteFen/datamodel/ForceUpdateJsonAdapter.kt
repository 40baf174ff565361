/*
 * Converts ForceUpdate to and from a JSON object with the keys "action_type", "update_message",
 * "storeurl_ios" and "storeurl_android". Only action_type is required; Moshi's adapter for
 * ForceUpdate.ActionType decodes it, and a missing or null value throws. The message and both
 * store URLs are optional and stay null when they are absent or null. toJson writes all four keys
 * in the same order as the options list.
 */
package jp.elteFen.datamodel

import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ForceUpdateJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ForceUpdate>() {
  /**
   * Positions 2 and 3 feed the iOS and Android store URLs, so reordering these names without
   * changing the when branches would swap the two fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("action_type", "update_message",
      "storeurl_ios", "storeurl_android")

  private val actionTypeAdapter: JsonAdapter<ForceUpdate.ActionType> =
      moshi.adapter(ForceUpdate.ActionType::class.java, emptySet(), "actionType")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "updateMessage")

  /**
   * One Uri adapter serves both store URLs; the "iOSStoreUrl" label names only the first field
   * that uses it.
   */
  private val nullableUriAdapter: JsonAdapter<Uri?> = moshi.adapter(Uri::class.java, emptySet(),
      "iOSStoreUrl")

  /**
   * 33 is the length of "GeneratedJsonAdapter(ForceUpdate)": 21 + 11 + 1.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ForceUpdate").append(')') }

  override fun fromJson(reader: JsonReader): ForceUpdate {
    var actionType: ForceUpdate.ActionType? = null
    var updateMessage: String? = null
    var iOSStoreUrl: Uri? = null
    var androidStoreUrl: Uri? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> actionType = actionTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actionType",
            "action_type", reader)
        1 -> updateMessage = nullableStringAdapter.fromJson(reader)
        2 -> iOSStoreUrl = nullableUriAdapter.fromJson(reader)
        3 -> androidStoreUrl = nullableUriAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ForceUpdate(
        actionType = actionType ?: throw Util.missingProperty("actionType", "action_type",
            reader),
        updateMessage = updateMessage,
        iOSStoreUrl = iOSStoreUrl,
        androidStoreUrl = androidStoreUrl
    )
  }

  override fun toJson(writer: JsonWriter, value: ForceUpdate?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action_type")
    actionTypeAdapter.toJson(writer, value.actionType)
    writer.name("update_message")
    nullableStringAdapter.toJson(writer, value.updateMessage)
    writer.name("storeurl_ios")
    nullableUriAdapter.toJson(writer, value.iOSStoreUrl)
    writer.name("storeurl_android")
    nullableUriAdapter.toJson(writer, value.androidStoreUrl)
    writer.endObject()
  }
}
