/*
 * Maps a JSON object with a required "points" number and an optional "expiry" object to a Point
 * and back. The number uses Moshi's primitive long adapter and expiry a nullable adapter for
 * Point.Expiry, so only points is checked for null or absence.
 */
package jp.elteFen.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PointJsonAdapter(moshi: Moshi) : JsonAdapter<Point>() {
  private val options: JsonReader.Options = JsonReader.Options.of("points", "expiry")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "points")

  private val nullableExpiryAdapter: JsonAdapter<Point.Expiry?> =
      moshi.adapter(Point.Expiry::class.java, emptySet(), "expiry")

  public override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Point").append(')') }

  public override fun fromJson(reader: JsonReader): Point {
    var points: Long? = null
    var expiry: Point.Expiry? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> points = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("points", "points",
            reader)
        // No null check here: a JSON null and an absent "expiry" both leave expiry null.
        1 -> expiry = nullableExpiryAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"points":5} yields a Point with 5 points and a null expiry.
    return Point(
        points = points ?: throw Util.missingProperty("points", "points", reader),
        expiry = expiry
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Point?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("points")
    longAdapter.toJson(writer, value_.points)
    writer.name("expiry")
    // With a null expiry the key is still named here; whether it appears in the output depends on
    // the writer's serializeNulls setting.
    nullableExpiryAdapter.toJson(writer, value_.expiry)
    writer.endObject()
  }
}
