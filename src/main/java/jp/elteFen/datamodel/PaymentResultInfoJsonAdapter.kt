/*
 * Converts PaymentResultInfo to and from a JSON object whose keys differ from the property names:
 * "result_title" fills title, "result_message" fills message, "store_nm" fills storeName and
 * "deal_date_time" fills dealDateTime. Four keys are required; only storeName may be absent or
 * null. fromJson collects values in any key order, skips unknown keys, and checks for missing ones
 * after the object closes. toJson writes all five keys in a fixed order.
 */
package jp.elteFen.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class PaymentResultInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentResultInfo>() {
    /**
     * selectName indexes are 0 title, 1 message, 2 amount, 3 store_nm and 4 deal_date_time.
     * Reordering this list requires reordering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result_title", "result_message", "amount", "store_nm", "deal_date_time")

    /**
     * Shared by title, message and amount. amount is kept as text, so a JSON number such as 500
     * comes back as "500".
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "storeName")

    /**
     * Needs a Date adapter registered on the Moshi passed in; that adapter fixes the accepted
     * format of deal_date_time.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
        "dealDateTime")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("PaymentResultInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): PaymentResultInfo {
        var title: String? = null
        var message: String? = null
        var amount: String? = null
        var storeName: String? = null
        var dealDateTime: Date? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                    "result_title", reader)
                1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                    "result_message", reader)
                2 -> amount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
                    "amount", reader)
                // There is no null check here: a "store_nm" of null, or no such key at all, leaves
                // storeName null.
                3 -> storeName = nullableStringAdapter.fromJson(reader)
                4 -> dealDateTime = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dealDateTime",
                    "deal_date_time", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PaymentResultInfo(
            title = title ?: throw Util.missingProperty("title", "result_title", reader),
            message = message ?: throw Util.missingProperty("message", "result_message", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            storeName = storeName,
            dealDateTime = dealDateTime ?: throw Util.missingProperty("dealDateTime", "deal_date_time", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PaymentResultInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result_title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("result_message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("amount")
        stringAdapter.toJson(writer, value_.amount)
        writer.name("store_nm")
        // A null storeName is handed to the nullable adapter, and the writer's serializeNulls
        // setting decides whether the key is kept.
        nullableStringAdapter.toJson(writer, value_.storeName)
        writer.name("deal_date_time")
        dateAdapter.toJson(writer, value_.dealDateTime)
        writer.endObject()
    }
}
