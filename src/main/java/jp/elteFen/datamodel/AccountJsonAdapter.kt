/*
 * Converts between JSON objects and Account values, handing each field to an adapter Moshi looks
 * up once, when this adapter is constructed. fromJson reads the object's keys in any order and
 * matches each one by its index in a fixed key table. It keeps the values in local nullable
 * variables and builds the Account only after the closing brace, so a missing required key is
 * reported at the end. toJson writes the four keys in a fixed order. gender and address are
 * required, while birth_date and nickname may be null or absent.
 */
package jp.elteFen.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

public class AccountJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Account>() {
  /**
   * Each name's position here is the number selectName returns, so the when branches in fromJson
   * depend on this order; changing one without the other would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "gender", "birth_date", "nickname", "address")

  private val genderAdapter: JsonAdapter<Gender> = moshi.adapter<Gender>(Gender::class.java,
      emptySet(), "gender")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter<Date>(Date::class.java,
      emptySet(), "birthDate")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
      emptySet(), "nickname")

  private val addressAdapter: JsonAdapter<Account.Address> = moshi.adapter<Account.Address>(Account.Address::class.java,
      emptySet(), "address")

  /**
   * The capacity 29 is the exact length of the label: 21 characters of prefix, 7 for Account and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Account").append(')')
    }

  override fun fromJson(reader: JsonReader): Account {
    var gender: Gender? = null
    var birthDate: Date? = null
    var nickname: String? = null
    var address: Account.Address? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> gender = genderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender",
            "gender", reader)
        1 -> birthDate = nullableDateAdapter.fromJson(reader)
        2 -> nickname = nullableStringAdapter.fromJson(reader)
        3 -> address = addressAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
            "address", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Account(
        gender = gender ?: throw Util.missingProperty("gender", "gender", reader),
        birthDate = birthDate,
        nickname = nickname,
        address = address ?: throw Util.missingProperty("address", "address", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Account?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("gender")
    genderAdapter.toJson(writer, value.gender)
    writer.name("birth_date")
    nullableDateAdapter.toJson(writer, value.birthDate)
    writer.name("nickname")
    nullableStringAdapter.toJson(writer, value.nickname)
    writer.name("address")
    addressAdapter.toJson(writer, value.address)
    writer.endObject()
  }
}
