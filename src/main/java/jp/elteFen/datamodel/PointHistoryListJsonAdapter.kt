/*
 * Maps a JSON object holding a "point" object and a "point_histories" array to a PointHistoryList
 * and back. The point value goes through the Point adapter that Moshi supplies, and the array goes
 * through a list adapter for PointHistory. fromJson collects both in locals and checks them after
 * the object ends. toJson writes them back in the same two-key layout.
 */
package jp.elteFen.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class PointHistoryListJsonAdapter(moshi: Moshi) : JsonAdapter<PointHistoryList>() {
  /**
   * Index 0 selects "point" and index 1 selects "point_histories"; the second key maps to the
   * pointHistoryList property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("point", "point_histories")

  private val pointAdapter: JsonAdapter<Point> = moshi.adapter(Point::class.java, emptySet(),
      "point")

  private val listOfPointHistoryAdapter: JsonAdapter<List<PointHistory>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PointHistory::class.java),
      emptySet(), "pointHistoryList")

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PointHistoryList").append(')') }

  public override fun fromJson(reader: JsonReader): PointHistoryList {
    var point: Point? = null
    var pointHistoryList: List<PointHistory>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> point = pointAdapter.fromJson(reader) ?: throw Util.unexpectedNull("point", "point",
            reader)
        // A null array is an error, while an empty array [] yields an empty list and passes.
        1 -> pointHistoryList = listOfPointHistoryAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("pointHistoryList", "point_histories", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key throws only after the whole object has been read, and the error names both the
    // Kotlin property and its JSON key.
    return PointHistoryList(
        point = point ?: throw Util.missingProperty("point", "point", reader),
        pointHistoryList = pointHistoryList ?: throw Util.missingProperty("pointHistoryList",
            "point_histories", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PointHistoryList?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("point")
    pointAdapter.toJson(writer, value_.point)
    writer.name("point_histories")
    listOfPointHistoryAdapter.toJson(writer, value_.pointHistoryList)
    writer.endObject()
  }
}
