/*
 * Converts `News.Category` to and from a JSON object with the keys id, icon and name. `fromJson`
 * accepts the keys in any order, skips unknown ones, and requires id and name, while icon may be
 * null or absent. `toJson` writes the three keys back in the same order.
 */
package jp.elteFen.datamodel

import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class News_CategoryJsonAdapter(moshi: Moshi) : JsonAdapter<News.Category>() {

  /**
   * Index order here must match branches 0 to 2 in `fromJson`.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "icon", "name")

  private val longAdapter: JsonAdapter<Long> =
      moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet<Annotation>(), "id")

  private val nullableUriAdapter: JsonAdapter<Uri?> =
      moshi.adapter<Uri?>(Uri::class.java, emptySet<Annotation>(), "icon")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet<Annotation>(), "name")

  override fun toString(): String = "GeneratedJsonAdapter(News.Category)"

  override fun fromJson(reader: JsonReader): News.Category? {
    var id: Long? = null
    var icon: Uri? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for id or name throws at once; a missing one throws only after the
        // whole object is read, in the constructor call below.
        0 -> id = longAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> icon = nullableUriAdapter.fromJson(reader)
        2 -> name = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("name", "name", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"id":5,"icon":null,"name":"x"} gives Category(5, null, "x"), while {"id":5}
    // reaches this point and fails on name.
    return News.Category(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        icon = icon,
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  /**
   * Unlike an absent key in `fromJson`, a null icon is still passed to its delegate.
   */
  override fun toJson(writer: JsonWriter, value_: News.Category?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("icon")
    nullableUriAdapter.toJson(writer, value_.icon)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
