/*
 * Converts Coupon objects to and from JSON with Moshi, mapping snake_case JSON keys such as
 * "usable_start_at" to the matching Coupon properties. fromJson reads keys in any order and
 * matches each against a fixed name table by index. It passes each value to a delegate adapter
 * chosen by type, and builds the Coupon only after the object closes, throwing for required fields
 * that were never seen. toJson writes all twenty keys in a fixed order through the same delegates,
 * which are looked up once at construction and never reassigned.
 */
package jp.elteFen.datamodel

import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

/**
 * Every delegate lookup runs in the property initializers, so any failure to resolve an adapter
 * for a field type surfaces when this adapter is constructed rather than on the first parse.
 */
internal class CouponJsonAdapter(moshi: Moshi) : JsonAdapter<Coupon>() {
    /**
     * selectName returns a key's position in this list, and the when branches in fromJson depend
     * on that order, so inserting a name shifts every later branch. For example, "usable_start_at"
     * sits at index 12, which is the branch that fills usableStartAt.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title",
        "description", "image", "thumbnail", "presentation", "notes",
        "available_stores_text", "usage_rule", "usage_rule_text", "usable_status",
        "usable_status_text", "usable_start_at", "usable_end_at", "usable_flag",
        "label_text", "button_text", "last_used_at", "barcode", "member_barcode")

    /**
     * javaPrimitiveType requests the primitive long adapter; the last argument names a property
     * for Moshi's diagnostics and does not affect which JSON key is read.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "title")

    private val uriAdapter: JsonAdapter<Uri> = moshi.adapter(Uri::class.java, emptySet(), "image")

    /**
     * Uses the same String lookup as stringAdapter; the two differ only in how fromJson treats a
     * null result, since required fields reject null with an elvis throw.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "notes")

    private val usageRuleAdapter: JsonAdapter<UsageRule> = moshi.adapter(UsageRule::class.java,
        emptySet(), "usageRule")

    private val usableStatusAdapter: JsonAdapter<UsableStatus> =
        moshi.adapter(UsableStatus::class.java, emptySet(), "usableStatus")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
        "usableStartAt")

    /**
     * Same Date lookup as dateAdapter; only fromJson's handling of null differs, which leaves
     * usable_end_at and last_used_at optional.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
        emptySet(), "usableEndAt")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "usableFlag")

    /**
     * One adapter serves both barcode and member_barcode, and both may be null.
     */
    private val nullableBarcodeAdapter: JsonAdapter<CouponContent.Barcode?> =
        moshi.adapter(CouponContent.Barcode::class.java, emptySet(), "barcode")

    /**
     * The capacity of 28 is only a sizing hint and does not limit the result's length.
     */
    override fun toString(): String = StringBuilder(28)
        .append("GeneratedJsonAdapter(").append("Coupon").append(')')
        .toString()

    /**
     * Each local starts as null, meaning the key has not been seen. A required key present with a
     * JSON null throws unexpectedNull at once, while an absent required key throws missingProperty
     * only after the object ends. If a key repeats, the later value wins: {"id":5,"id":7} yields
     * id 7.
     */
    override fun fromJson(reader: JsonReader): Coupon? {
        reader.beginObject()
        var id: Long? = null
        var title: String? = null
        var description: String? = null
        var image: Uri? = null
        var thumbnail: Uri? = null
        var presentation: String? = null
        var notes: String? = null
        var availableStoresText: String? = null
        var usageRule: UsageRule? = null
        var usageRuleText: String? = null
        var usableStatus: UsableStatus? = null
        var usableStatusText: String? = null
        var usableStartAt: Date? = null
        var usableEndAt: Date? = null
        var usableFlag: Boolean? = null
        var labelText: String? = null
        var buttonText: String? = null
        var lastUsedAt: Date? = null
        var barcode: CouponContent.Barcode? = null
        var memberBarcode: CouponContent.Barcode? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    id = longAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("title", "title", reader)
                2 -> description = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("description", "description", reader)
                3 -> image = uriAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("image", "image", reader)
                4 -> thumbnail = uriAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("thumbnail", "thumbnail", reader)
                5 -> presentation = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("presentation", "presentation", reader)
                // For optional fields such as notes, a JSON null and an absent key both leave the
                // property null, so the result cannot tell them apart.
                6 -> notes = nullableStringAdapter.fromJson(reader)
                7 -> availableStoresText = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("availableStoresText",
                                "available_stores_text", reader)
                8 -> usageRule = usageRuleAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("usageRule", "usage_rule", reader)
                9 -> usageRuleText = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("usageRuleText", "usage_rule_text", reader)
                10 -> usableStatus = usableStatusAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("usableStatus", "usable_status", reader)
                11 -> usableStatusText = nullableStringAdapter.fromJson(reader)
                12 -> usableStartAt = dateAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("usableStartAt", "usable_start_at", reader)
                13 -> usableEndAt = nullableDateAdapter.fromJson(reader)
                14 -> usableFlag = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("usableFlag", "usable_flag", reader)
                15 -> labelText = nullableStringAdapter.fromJson(reader)
                16 -> buttonText = nullableStringAdapter.fromJson(reader)
                17 -> lastUsedAt = nullableDateAdapter.fromJson(reader)
                18 -> barcode = nullableBarcodeAdapter.fromJson(reader)
                19 -> memberBarcode = nullableBarcodeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including any nested object or array, so
                    // the next hasNext and selectName see the following key.
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before the Coupon is built, so missingProperty errors
        // report the reader's position after the whole object.
        reader.endObject()
        // Required fields throw missingProperty here when their key never appeared. These are id,
        // title, description, image, thumbnail, presentation, available_stores_text, usage_rule,
        // usage_rule_text, usable_status, usable_start_at and usable_flag. The other eight
        // properties are passed through, even when null.
        return Coupon(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description ?: throw Util.missingProperty("description", "description",
                reader),
            image = image ?: throw Util.missingProperty("image", "image", reader),
            thumbnail = thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
            presentation = presentation ?: throw Util.missingProperty("presentation",
                "presentation", reader),
            notes = notes,
            availableStoresText = availableStoresText ?: throw Util.missingProperty(
                "availableStoresText", "available_stores_text", reader),
            usageRule = usageRule ?: throw Util.missingProperty("usageRule", "usage_rule", reader),
            usageRuleText = usageRuleText ?: throw Util.missingProperty("usageRuleText",
                "usage_rule_text", reader),
            usableStatus = usableStatus ?: throw Util.missingProperty("usableStatus",
                "usable_status", reader),
            usableStatusText = usableStatusText,
            usableStartAt = usableStartAt ?: throw Util.missingProperty("usableStartAt",
                "usable_start_at", reader),
            usableEndAt = usableEndAt,
            usableFlag = usableFlag ?: throw Util.missingProperty("usableFlag", "usable_flag",
                reader),
            labelText = labelText,
            buttonText = buttonText,
            lastUsedAt = lastUsedAt,
            barcode = barcode,
            memberBarcode = memberBarcode
        )
    }

    /**
     * A null Coupon is rejected instead of being written as JSON null; the exception message
     * points callers to nullSafe() for that case.
     */
    override fun toJson(writer: JsonWriter, value: Coupon?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table, and every key is written even
        // when its value is null. Whether a null value's key survives in the output depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("image")
        uriAdapter.toJson(writer, value.image)
        writer.name("thumbnail")
        uriAdapter.toJson(writer, value.thumbnail)
        writer.name("presentation")
        stringAdapter.toJson(writer, value.presentation)
        writer.name("notes")
        nullableStringAdapter.toJson(writer, value.notes)
        writer.name("available_stores_text")
        stringAdapter.toJson(writer, value.availableStoresText)
        writer.name("usage_rule")
        usageRuleAdapter.toJson(writer, value.usageRule)
        writer.name("usage_rule_text")
        stringAdapter.toJson(writer, value.usageRuleText)
        writer.name("usable_status")
        usableStatusAdapter.toJson(writer, value.usableStatus)
        writer.name("usable_status_text")
        nullableStringAdapter.toJson(writer, value.usableStatusText)
        writer.name("usable_start_at")
        dateAdapter.toJson(writer, value.usableStartAt)
        writer.name("usable_end_at")
        nullableDateAdapter.toJson(writer, value.usableEndAt)
        writer.name("usable_flag")
        booleanAdapter.toJson(writer, value.usableFlag)
        writer.name("label_text")
        nullableStringAdapter.toJson(writer, value.labelText)
        writer.name("button_text")
        nullableStringAdapter.toJson(writer, value.buttonText)
        writer.name("last_used_at")
        nullableDateAdapter.toJson(writer, value.lastUsedAt)
        writer.name("barcode")
        // Null barcodes go through the same nullable adapter, so output from toJson can be read
        // back by fromJson without tripping a required-field check.
        nullableBarcodeAdapter.toJson(writer, value.barcode)
        writer.name("member_barcode")
        nullableBarcodeAdapter.toJson(writer, value.memberBarcode)
        writer.endObject()
    }
}
