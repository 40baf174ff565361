/*
 * Maps a JSON object to and from a Member, whose name and customer_id are optional strings and
 * whose code is a required nested object handled by a Code adapter looked up from Moshi. fromJson
 * collects the three values in locals while scanning keys in any order, and builds the Member only
 * after the object is closed. toJson writes the three names in a fixed order.
 */
package jp.elteFen.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import jp.elteFen.datamodel.Membership.Member
import jp.elteFen.datamodel.Membership.Member.Code

class Membership_MemberJsonAdapter(moshi: Moshi) : JsonAdapter<Member>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "customer_id", "code")

  /**
   * Shared by name and customer_id. It accepts JSON null, so an explicit null and an absent key
   * both leave the property null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val codeAdapter: JsonAdapter<Code> = moshi.adapter(Code::class.java, emptySet(),
      "code")

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("Membership.Member").append(')') }

  public override fun fromJson(reader: JsonReader): Member {
    var name: String? = null
    var customerId: String? = null
    var code: Code? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = nullableStringAdapter.fromJson(reader)
        1 -> customerId = nullableStringAdapter.fromJson(reader)
        2 -> {
            code = codeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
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
    // Example: {"name":null,"code":{...}} yields a Member with name and customerId null and the
    // parsed code. An object without code throws here instead, with an error naming both the
    // property and its JSON key.
    return Member(
        name = name,
        customerId = customerId,
        code = code ?: throw Util.missingProperty("code", "code", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Member?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("customer_id")
    nullableStringAdapter.toJson(writer, value_.customerId)
    writer.name("code")
    codeAdapter.toJson(writer, value_.code)
    writer.endObject()
  }
}
