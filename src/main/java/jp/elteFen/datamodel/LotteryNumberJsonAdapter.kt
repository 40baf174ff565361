/*
 * Converts LotteryNumber to and from a one-key JSON object, {"lottery_number": ...}, whose string
 * value fills the lotteryNumber property. The key is required and must be a non-null string, so
 * null or absence throws. Other keys are skipped.
 */
package jp.elteFen.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * LotteryNumber の物理名変換用Adapter
 *
 */
class LotteryNumberJsonAdapter(moshi: Moshi) : JsonAdapter<LotteryNumber>() {

    /**
     * Only index 0 exists, so any other key makes selectName return -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lottery_number")

    /**
     * The lookup is labelled with the property name, while options and toJson use the snake_case
     * JSON key.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "lotteryNumber")

    override fun toString(): String {
        // 35 = 21 for the prefix, 13 for "LotteryNumber" and 1 for the closing parenthesis.
        return buildString(35) {
            append("GeneratedJsonAdapter(")
            append("LotteryNumber")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): LotteryNumber {
        var lotteryNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    lotteryNumber = stringAdapter.fromJson(reader)
                    if (lotteryNumber == null) {
                        // The error helpers take the property name first and the JSON key second.
                        // Here the two differ, so the message shows both.
                        throw Util.unexpectedNull("lotteryNumber", "lottery_number", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only after endObject, so a missing key is reported once the whole object has
        // been read.
        return LotteryNumber(
            lotteryNumber = lotteryNumber ?: throw Util.missingProperty("lotteryNumber", "lottery_number", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LotteryNumber?) {
        // Null values must be handled by a wrapper such as nullSafe() before reaching this method.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lottery_number")
        stringAdapter.toJson(writer, value.lotteryNumber)
        writer.endObject()
    }
}
