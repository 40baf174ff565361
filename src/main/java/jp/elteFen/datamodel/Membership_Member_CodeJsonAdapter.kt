/*
 * Maps a JSON object with three required keys, number, barcode_image and barcode_type, to and from
 * a Code. Each value is delegated to an adapter looked up from Moshi for String, android Uri and
 * BarcodeType. fromJson rejects a JSON null for any key as soon as it is read, but rejects an
 * absent key only after the whole object has been consumed. toJson writes the keys in the same
 * order the options list them.
 */
package jp.elteFen.datamodel

import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import jp.elteFen.datamodel.Membership.Member.Code
import jp.elteFen.membership.domain.model.BarcodeType

class Membership_Member_CodeJsonAdapter(moshi: Moshi) : JsonAdapter<Code>() {
  /**
   * This order fixes the indices 0, 1 and 2 tested in fromJson. Reordering these names without
   * changing the when branches would store values in the wrong variables.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("number", "barcode_image",
      "barcode_type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "number")

  /**
   * The Uri is parsed and written entirely by whatever adapter Moshi returns for Uri. This class
   * only enforces that the value is not null.
   */
  private val uriAdapter: JsonAdapter<Uri> = moshi.adapter(Uri::class.java, emptySet(),
      "barcodeImage")

  private val barcodeTypeAdapter: JsonAdapter<BarcodeType> = moshi.adapter(BarcodeType::class.java,
      emptySet(), "barcodeType")

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("Membership.Member.Code").append(')') }

  public override fun fromJson(reader: JsonReader): Code {
    var number: String? = null
    var barcodeImage: Uri? = null
    var barcodeType: BarcodeType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            number = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number", "number",
                reader)
        }
        1 -> {
            barcodeImage = uriAdapter.fromJson(reader) ?: throw Util.unexpectedNull("barcodeImage",
                "barcode_image", reader)
        }
        2 -> {
            barcodeType = barcodeTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("barcodeType",
                "barcode_type", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Code(
        number = number ?: throw Util.missingProperty("number", "number", reader),
        barcodeImage = barcodeImage ?: throw Util.missingProperty("barcodeImage", "barcode_image",
            reader),
        barcodeType = barcodeType ?: throw Util.missingProperty("barcodeType", "barcode_type",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Code?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("number")
    stringAdapter.toJson(writer, value_.number)
    writer.name("barcode_image")
    uriAdapter.toJson(writer, value_.barcodeImage)
    writer.name("barcode_type")
    barcodeTypeAdapter.toJson(writer, value_.barcodeType)
    writer.endObject()
  }
}
