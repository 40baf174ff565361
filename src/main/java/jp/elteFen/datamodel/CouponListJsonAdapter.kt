/*
 * Reads and writes a CouponList as a JSON object whose single key "coupons" holds an array. Each
 * element is converted by whatever adapter Moshi supplies for Coupon. A missing key or a null
 * array makes fromJson throw, while an empty array yields an empty list.
 */
package jp.elteFen.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CouponListJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CouponList>() {
  private val options: JsonReader.Options = JsonReader.Options.of("coupons")

  /**
   * Building the parameterized type List<Coupon> makes Moshi look up the element adapter, so the
   * rules for parsing a coupon belong to Coupon's adapter, not this one.
   */
  private val listOfCouponAdapter: JsonAdapter<List<Coupon>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Coupon::class.java), emptySet(),
      "coupons")

  /**
   * 32 is the length of "GeneratedJsonAdapter(CouponList)": 21 + 10 + 1.
   */
  override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(").append("CouponList").append(')') }

  override fun fromJson(reader: JsonReader): CouponList {
    var coupons: List<Coupon>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> coupons = listOfCouponAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coupons",
            "coupons", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CouponList(
        coupons = coupons ?: throw Util.missingProperty("coupons", "coupons", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CouponList?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("coupons")
    listOfCouponAdapter.toJson(writer, value.coupons)
    writer.endObject()
  }
}
