package jp.elteFen.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ItemCategoryListJsonAdapter(moshi: Moshi) : JsonAdapter<ItemCategoryList>() {
  private val options: JsonReader.Options = JsonReader.Options.of("categories")

  private val listOfItemCategoryAdapter: JsonAdapter<List<ItemCategory>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ItemCategory::class.java),
      emptySet(), "categories")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ItemCategoryList").append(')') }

  override fun fromJson(reader: JsonReader): ItemCategoryList {
    var categories: List<ItemCategory>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> categories = listOfItemCategoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categories", "categories", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ItemCategoryList(
        categories = categories ?: throw Util.missingProperty("categories", "categories", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ItemCategoryList?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("categories")
    listOfItemCategoryAdapter.toJson(writer, value.categories)
    writer.endObject()
  }
}
