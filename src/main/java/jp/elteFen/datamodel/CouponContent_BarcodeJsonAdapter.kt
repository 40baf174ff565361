/*
 * Converts CouponContent.Barcode to and from a JSON object with the keys "code", "image" and
 * "type". Each value is handed to the Moshi adapter for String, Uri or BarcodeType. fromJson keeps
 * the values in local variables while it walks the object and builds the Barcode only after
 * endObject, so a missing or null key fails the whole read. toJson writes the same three keys in a
 * fixed order.
 */
package jp.elteFen.datamodel

import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import jp.elteFen.membership.domain.model.BarcodeType

class CouponContent_BarcodeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CouponContent.Barcode>() {
  /**
   * The position of each name here is the index that selectName returns, so branches 0, 1 and 2 in
   * fromJson must stay matched to "code", "image" and "type".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "image", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  private val uriAdapter: JsonAdapter<Uri> = moshi.adapter(Uri::class.java, emptySet(), "image")

  private val barcodeTypeAdapter: JsonAdapter<BarcodeType> =
      moshi.adapter(BarcodeType::class.java, emptySet(), "type")

  /**
   * The capacity 43 is the exact length of "GeneratedJsonAdapter(CouponContent.Barcode)": 21 + 21
   * + 1.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CouponContent.Barcode").append(')') }

  override fun fromJson(reader: JsonReader): CouponContent.Barcode {
    var code: String? = null
    var image: Uri? = null
    var type: BarcodeType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        // An explicit JSON null for any of the three keys throws at once, before the
        // missing-property checks after the loop.
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        1 -> image = uriAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image",
            reader)
        2 -> type = barcodeTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CouponContent.Barcode(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        image = image ?: throw Util.missingProperty("image", "image", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CouponContent.Barcode?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.name("image")
    uriAdapter.toJson(writer, value.image)
    writer.name("type")
    barcodeTypeAdapter.toJson(writer, value.type)
    writer.endObject()
  }
}
