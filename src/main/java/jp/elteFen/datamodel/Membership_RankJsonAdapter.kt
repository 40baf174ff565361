/*
 * Maps a JSON object to and from a Membership.Rank holding a required current rank, an optional
 * next step and a required message string. The current value goes through an adapter for the
 * package-level type Rank, which is a different type from Membership.Rank itself. The next value
 * goes through a nullable Membership.Rank.Next adapter, and all three adapters are looked up from
 * Moshi once at construction.
 */
package jp.elteFen.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Membership_RankJsonAdapter(moshi: Moshi) : JsonAdapter<Membership.Rank>() {
  private val options: JsonReader.Options = JsonReader.Options.of("current", "next", "message")

  private val rankAdapter: JsonAdapter<Rank> = moshi.adapter(Rank::class.java, emptySet(),
      "current")

  /**
   * Unlike current and message, next may be null in JSON or absent altogether. Either case builds
   * a Membership.Rank with next = null.
   */
  private val nullableNextAdapter: JsonAdapter<Membership.Rank.Next?> =
      moshi.adapter(Membership.Rank.Next::class.java, emptySet(), "next")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("Membership.Rank").append(')') }

  public override fun fromJson(reader: JsonReader): Membership.Rank {
    var current: Rank? = null
    var next: Membership.Rank.Next? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            current = rankAdapter.fromJson(reader) ?: throw Util.unexpectedNull("current", "current",
                reader)
        }
        1 -> next = nullableNextAdapter.fromJson(reader)
        2 -> {
            message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message",
                reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"current":..., "message":"ok"} with no next builds a Membership.Rank with next
    // null and message "ok". Dropping message instead throws here, after the object has been read.
    return Membership.Rank(
        current = current ?: throw Util.missingProperty("current", "current", reader),
        next = next,
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Membership.Rank?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("current")
    rankAdapter.toJson(writer, value_.current)
    writer.name("next")
    nullableNextAdapter.toJson(writer, value_.next)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
