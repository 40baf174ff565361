package jp.elteFen.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ItemDetail_SpecJsonAdapter(moshi: Moshi) : JsonAdapter<ItemDetail.Spec>() {
  private val options: JsonReader.Options = JsonReader.Options.of("headline", "note", "list")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "headline")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "note")

  private val listOfSpecItemAdapter: JsonAdapter<List<ItemDetail.Spec.SpecItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ItemDetail.Spec.SpecItem::class.java), emptySet(), "list")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ItemDetail.Spec").append(')') }

  override fun fromJson(reader: JsonReader): ItemDetail.Spec {
    var headline: String? = null
    var note: String? = null
    var list: List<ItemDetail.Spec.SpecItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> headline = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headline",
            "headline", reader)
        1 -> note = nullableStringAdapter.fromJson(reader)
        2 -> list = listOfSpecItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("list",
            "list", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ItemDetail.Spec(
        headline = headline ?: throw Util.missingProperty("headline", "headline", reader),
        note = note,
        list = list ?: throw Util.missingProperty("list", "list", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ItemDetail.Spec?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("headline")
    stringAdapter.toJson(writer, value.headline)
    writer.name("note")
    nullableStringAdapter.toJson(writer, value.note)
    writer.name("list")
    listOfSpecItemAdapter.toJson(writer, value.list)
    writer.endObject()
  }
}
