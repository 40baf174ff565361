/*
 * Reads and writes ItemCategory as a JSON object with Moshi, handing each field to an adapter
 * obtained from the given Moshi instance. fromJson accepts keys in any order and stores them in
 * nullable locals, then checks the required ones once the object is closed. toJson writes the keys
 * in a fixed order. Elements of the child list are resolved through Moshi, so nested categories go
 * through the same rules.
 */
package jp.elteFen.datamodel

import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ItemCategoryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ItemCategory>() {
  /**
   * The position of each name here is the index selectName returns and the when branches in
   * fromJson match, so reordering this list means changing those branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "code", "name", "thumbnail",
      "caption", "child_categories")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableUriAdapter: JsonAdapter<Uri?> = moshi.adapter(Uri::class.java, emptySet(),
      "thumbnail")

  private val listOfItemCategoryAdapter: JsonAdapter<List<ItemCategory>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ItemCategory::class.java),
      emptySet(), "childCategories")

  override fun toString(): String = "GeneratedJsonAdapter(ItemCategory)"

  override fun fromJson(reader: JsonReader): ItemCategory {
    // Each local starts as null so that the end of fromJson can tell a key that never appeared
    // from one that was read.
    var id: Long? = null
    var code: String? = null
    var name: String? = null
    var thumbnail: Uri? = null
    var caption: String? = null
    var childCategories: List<ItemCategory>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for id, name or child_categories fails at once with unexpectedNull, while
        // code, thumbnail and caption accept null.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> code = nullableStringAdapter.fromJson(reader)
        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        3 -> thumbnail = nullableUriAdapter.fromJson(reader)
        4 -> caption = nullableStringAdapter.fromJson(reader)
        5 -> childCategories = listOfItemCategoryAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("childCategories", "child_categories", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key that never appeared leaves its local null and raises missingProperty. For
    // example, {"id":1,"name":"A"} fails because child_categories is absent, even though an empty
    // list would be valid.
    return ItemCategory(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        code = code,
        name = name ?: throw Util.missingProperty("name", "name", reader),
        thumbnail = thumbnail,
        caption = caption,
        childCategories = childCategories ?: throw Util.missingProperty("childCategories",
            "child_categories", reader)
    )
  }

  /**
   * A null value is rejected rather than written as JSON null, so a nullable slot must wrap this
   * adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: ItemCategory?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys go out in the same order as options, and whether null values appear depends on the
    // writer's null-serialization setting.
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("thumbnail")
    nullableUriAdapter.toJson(writer, value_.thumbnail)
    writer.name("caption")
    nullableStringAdapter.toJson(writer, value_.caption)
    writer.name("child_categories")
    listOfItemCategoryAdapter.toJson(writer, value_.childCategories)
    writer.endObject()
  }
}
