/*
 * Converts PaymentNotification to and from JSON, where "result" is a required boolean and
 * "result_info" is an optional nested PaymentResultInfo. fromJson skips unknown keys. A missing or
 * null result throws, while a missing or null result_info leaves resultInfo null. toJson writes
 * both keys.
 */
package jp.elteFen.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentNotificationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentNotification>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result", "result_info")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
        "result")

    /**
     * Declared nullable so that a JSON null for result_info is accepted. The nested fields follow
     * the rules of whatever adapter Moshi resolves for PaymentResultInfo.
     */
    private val nullablePaymentResultInfoAdapter: JsonAdapter<PaymentResultInfo?> = moshi.adapter(PaymentResultInfo::class.java, emptySet(),
        "resultInfo")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("PaymentNotification").append(')')
    }

    override fun fromJson(reader: JsonReader): PaymentNotification {
        var result: Boolean? = null
        var resultInfo: PaymentResultInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> result = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
                    "result", reader)
                1 -> resultInfo = nullablePaymentResultInfoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PaymentNotification(
            result = result ?: throw Util.missingProperty("result", "result", reader),
            resultInfo = resultInfo
        )
    }

    override fun toJson(writer: JsonWriter, value_: PaymentNotification?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        booleanAdapter.toJson(writer, value_.result)
        writer.name("result_info")
        // When resultInfo is null, the writer's serializeNulls setting decides whether
        // "result_info": null appears in the output.
        nullablePaymentResultInfoAdapter.toJson(writer, value_.resultInfo)
        writer.endObject()
    }
}
