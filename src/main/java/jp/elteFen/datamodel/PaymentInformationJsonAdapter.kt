/*
 * Converts PaymentInformation to and from a JSON object with two required keys: "ec_auth_token"
 * for ecAuthToken and "payment" for a nested Payment object. fromJson reads both in any order and
 * skips unknown keys. An explicit null for either key is rejected as soon as it is read, while a
 * missing key is rejected only after the object closes. toJson writes the token first, then the
 * nested object.
 */
package jp.elteFen.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentInformationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentInformation>() {
    /**
     * This order sets the indexes selectName returns: 0 for the token and 1 for the payment
     * object.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ec_auth_token", "payment")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "ecAuthToken")

    /**
     * Delegates the nested object to whichever adapter the Moshi instance resolves for Payment, so
     * that adapter's key rules apply inside it.
     */
    private val paymentAdapter: JsonAdapter<Payment> = moshi.adapter(Payment::class.java, emptySet(),
        "payment")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("PaymentInformation").append(')')
    }

    override fun fromJson(reader: JsonReader): PaymentInformation {
        var ecAuthToken: String? = null
        var payment: Payment? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> ecAuthToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ecAuthToken",
                    "ec_auth_token", reader)
                1 -> payment = paymentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payment",
                    "payment", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue passes over the whole value, nested or not, which keeps the reader
                    // aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PaymentInformation(
            ecAuthToken = ecAuthToken ?: throw Util.missingProperty("ecAuthToken", "ec_auth_token", reader),
            payment = payment ?: throw Util.missingProperty("payment", "payment", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PaymentInformation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ec_auth_token")
        stringAdapter.toJson(writer, value_.ecAuthToken)
        writer.name("payment")
        paymentAdapter.toJson(writer, value_.payment)
        writer.endObject()
    }
}
