/*
 * Maps a JSON object with a required points number and an optional rank to and from a
 * Membership.Rank.Next. Points are read through Moshi's Long adapter, and rank through a nullable
 * adapter for the package-level Rank type.
 */
package jp.elteFen.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Membership_Rank_NextJsonAdapter(moshi: Moshi) : JsonAdapter<Membership.Rank.Next>() {
  private val options: JsonReader.Options = JsonReader.Options.of("points", "rank")

  /**
   * Long::class.java is the Kotlin Long, so a JSON value such as 1200 becomes 1200L, and a null is
   * never stored.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "points")

  private val nullableRankAdapter: JsonAdapter<Rank?> = moshi.adapter(Rank::class.java,
      emptySet(), "rank")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("Membership.Rank.Next").append(')') }

  public override fun fromJson(reader: JsonReader): Membership.Rank.Next {
    var points: Long? = null
    var rank: Rank? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            points = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("points", "points",
                reader)
        }
        // Unlike points, a null or absent rank is kept as null, so a Next with points 1200 and
        // rank null is a valid result.
        1 -> rank = nullableRankAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Points are checked for absence only here, after endObject. A missing points value is
    // therefore reported once the whole object has been consumed.
    return Membership.Rank.Next(
        points = points ?: throw Util.missingProperty("points", "points", reader),
        rank = rank
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Membership.Rank.Next?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("points")
    longAdapter.toJson(writer, value_.points)
    writer.name("rank")
    nullableRankAdapter.toJson(writer, value_.rank)
    writer.endObject()
  }
}
