/*
 * Converts Payment to and from a JSON object of four required keys, mapping "vd_token",
 * "barcode_image", "balance" and "expiration_datetime" onto vdToken, barcodeImage, balance and
 * expiration. The three text fields share one String adapter, and the date goes through a Date
 * adapter taken from the Moshi instance. fromJson accepts keys in any order and throws after the
 * object closes if any key is absent. toJson writes them back in a fixed order.
 */
package jp.elteFen.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class PaymentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Payment>() {
    private val options: JsonReader.Options = JsonReader.Options.of("vd_token", "barcode_image", "balance", "expiration_datetime")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "vdToken")

    /**
     * Moshi has no built-in adapter for java.util.Date and will not build one for a platform
     * class, so the Moshi passed in must have one registered. That adapter's format decides what
     * expiration_datetime may look like.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
        "expiration")

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Payment").append(')')
    }

    override fun fromJson(reader: JsonReader): Payment {
        var vdToken: String? = null
        var barcodeImage: String? = null
        var balance: String? = null
        var expiration: Date? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> vdToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vdToken",
                    "vd_token", reader)
                1 -> barcodeImage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("barcodeImage",
                    "barcode_image", reader)
                // balance stays text: the String adapter's nextString also accepts a JSON number,
                // so 1200 arrives as "1200".
                2 -> balance = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("balance",
                    "balance", reader)
                3 -> expiration = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiration",
                    "expiration_datetime", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in constructor order, so an object lacking both balance and
        // vd_token reports vd_token.
        return Payment(
            vdToken = vdToken ?: throw Util.missingProperty("vdToken", "vd_token", reader),
            barcodeImage = barcodeImage ?: throw Util.missingProperty("barcodeImage", "barcode_image", reader),
            balance = balance ?: throw Util.missingProperty("balance", "balance", reader),
            expiration = expiration ?: throw Util.missingProperty("expiration", "expiration_datetime", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Payment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vd_token")
        stringAdapter.toJson(writer, value_.vdToken)
        writer.name("barcode_image")
        stringAdapter.toJson(writer, value_.barcodeImage)
        writer.name("balance")
        stringAdapter.toJson(writer, value_.balance)
        writer.name("expiration_datetime")
        dateAdapter.toJson(writer, value_.expiration)
        writer.endObject()
    }
}
