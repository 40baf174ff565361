/*
 * Converts Store to and from a 21-key JSON object. At construction it asks the Moshi instance for
 * one adapter per value type: long, string, double, boolean, nullable string, nullable Uri, and
 * lists of Item.Label, Store.Image and News. It reuses them for every store. fromJson walks the
 * names in any order, keeps each recognised value in a local and skips unknown names. It then
 * checks the required fields and builds the Store once the object is closed. toJson writes all 21
 * keys in options order. Thirteen keys are required; the eight descriptive text and URL fields may
 * be absent or null.
 */
package jp.elteFen.datamodel

import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StoreJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Store>() {
    /**
     * Each name's index is its branch number in fromJson: 0 is id, 7 is labels, 14 is web_url and
     * 20 is news. A new key must be appended here and given a matching branch, or every later
     * branch shifts.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "store_code", "name", "zip_code", "address", "lat", "lng", "labels", "description", "tel", "fax", "business_hours", "regular_holiday", "access", "web_url", "free_text", "favorited", "status", "status_text", "images", "news")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
        "id")

    /**
     * Shared by the six required text fields: store_code, name, zip_code, address, status and
     * status_text. The null check after each read is what turns a null into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "storeCode")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType, emptySet(),
        "lat")

    /**
     * The three list adapters come from Moshi's parameterized-type lookup, so each element is read
     * by whatever adapter Moshi holds for Item.Label, Store.Image or News. An empty JSON array is
     * a valid value, while null or absence throws.
     */
    private val listOfLabelAdapter: JsonAdapter<List<Item.Label>> = moshi.adapter(Types.newParameterizedType(List::class.java, Item.Label::class.java), emptySet(),
        "labels")

    /**
     * Serves the eight optional text fields. A JSON null and a missing key both leave the field
     * null, so the two cannot be told apart after reading.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "description")

    /**
     * Resolved here, at construction, so a Moshi instance that cannot supply a Uri adapter fails
     * when StoreJsonAdapter is created rather than on the first store.
     */
    private val nullableUriAdapter: JsonAdapter<Uri?> = moshi.adapter(Uri::class.java, emptySet(),
        "webUrl")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
        "favorited")

    private val listOfImageAdapter: JsonAdapter<List<Store.Image>> = moshi.adapter(Types.newParameterizedType(List::class.java, Store.Image::class.java), emptySet(),
        "images")

    private val listOfNewsAdapter: JsonAdapter<List<News>> = moshi.adapter(Types.newParameterizedType(List::class.java, News::class.java), emptySet(),
        "news")

    /**
     * Capacity 27: 21 characters of prefix, 5 of "Store" and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Store").append(')')
    }

    /**
     * Every local starts as null, so null means "not seen yet". For the required fields, that is
     * what the missingProperty checks test after the loop.
     */
    override fun fromJson(reader: JsonReader): Store {
        var id: Long? = null
        var storeCode: String? = null
        var name: String? = null
        var zipCode: String? = null
        var address: String? = null
        var lat: Double? = null
        var lng: Double? = null
        var labels: List<Item.Label>? = null
        var description: String? = null
        var tel: String? = null
        var fax: String? = null
        var businessHours: String? = null
        var regularHoliday: String? = null
        var access: String? = null
        var webUrl: Uri? = null
        var freeText: String? = null
        var favorited: Boolean? = null
        var status: String? = null
        var statusText: String? = null
        var images: List<Store.Image>? = null
        var news: List<News>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next name against options. A result of -1 means the name is
            // not one of the 21, and its value is skipped whole, including any nested object or
            // array.
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                    "id", reader)
                // Example: "store_code": null makes the string adapter return null, so this throws
                // at once with property storeCode and key store_code, before any later key is
                // read.
                1 -> storeCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeCode",
                    "store_code", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                3 -> zipCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zipCode",
                    "zip_code", reader)
                4 -> address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
                    "address", reader)
                5 -> lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat",
                    "lat", reader)
                6 -> lng = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lng",
                    "lng", reader)
                7 -> labels = listOfLabelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("labels",
                    "labels", reader)
                // From here to free_text the fields are optional. There is no null check, and a
                // later duplicate key may overwrite a value with null.
                8 -> description = nullableStringAdapter.fromJson(reader)
                9 -> tel = nullableStringAdapter.fromJson(reader)
                10 -> fax = nullableStringAdapter.fromJson(reader)
                11 -> businessHours = nullableStringAdapter.fromJson(reader)
                12 -> regularHoliday = nullableStringAdapter.fromJson(reader)
                13 -> access = nullableStringAdapter.fromJson(reader)
                14 -> webUrl = nullableUriAdapter.fromJson(reader)
                15 -> freeText = nullableStringAdapter.fromJson(reader)
                // favorited, status, status_text, images and news return to the required pattern
                // after the optional block.
                16 -> favorited = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("favorited",
                    "favorited", reader)
                17 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                    "status", reader)
                18 -> statusText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusText",
                    "status_text", reader)
                19 -> images = listOfImageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("images",
                    "images", reader)
                20 -> news = listOfNewsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("news",
                    "news", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the required checks, so a missing key is reported only after the
        // whole object has been consumed.
        reader.endObject()
        // The checks run in constructor-argument order. When several keys are missing, the error
        // names the first of id, store_code, name and so on.
        return Store(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            storeCode = storeCode ?: throw Util.missingProperty("storeCode", "store_code", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            zipCode = zipCode ?: throw Util.missingProperty("zipCode", "zip_code", reader),
            address = address ?: throw Util.missingProperty("address", "address", reader),
            lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
            lng = lng ?: throw Util.missingProperty("lng", "lng", reader),
            labels = labels ?: throw Util.missingProperty("labels", "labels", reader),
            description = description,
            tel = tel,
            fax = fax,
            businessHours = businessHours,
            regularHoliday = regularHoliday,
            access = access,
            webUrl = webUrl,
            freeText = freeText,
            favorited = favorited ?: throw Util.missingProperty("favorited", "favorited", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            statusText = statusText ?: throw Util.missingProperty("statusText", "status_text", reader),
            images = images ?: throw Util.missingProperty("images", "images", reader),
            news = news ?: throw Util.missingProperty("news", "news", reader)
        )
    }

    /**
     * Writes every key, optional ones included, in options order. Whether a null optional string
     * appears as null or is dropped depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Store?) {
        // A null Store cannot be written directly. Callers that need null output must wrap this
        // adapter with nullSafe(), which handles the null before this method runs.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("store_code")
        stringAdapter.toJson(writer, value_.storeCode)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("zip_code")
        stringAdapter.toJson(writer, value_.zipCode)
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.name("lat")
        doubleAdapter.toJson(writer, value_.lat)
        writer.name("lng")
        doubleAdapter.toJson(writer, value_.lng)
        writer.name("labels")
        listOfLabelAdapter.toJson(writer, value_.labels)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("tel")
        nullableStringAdapter.toJson(writer, value_.tel)
        writer.name("fax")
        nullableStringAdapter.toJson(writer, value_.fax)
        writer.name("business_hours")
        nullableStringAdapter.toJson(writer, value_.businessHours)
        writer.name("regular_holiday")
        nullableStringAdapter.toJson(writer, value_.regularHoliday)
        writer.name("access")
        nullableStringAdapter.toJson(writer, value_.access)
        writer.name("web_url")
        nullableUriAdapter.toJson(writer, value_.webUrl)
        writer.name("free_text")
        nullableStringAdapter.toJson(writer, value_.freeText)
        writer.name("favorited")
        booleanAdapter.toJson(writer, value_.favorited)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("status_text")
        stringAdapter.toJson(writer, value_.statusText)
        writer.name("images")
        listOfImageAdapter.toJson(writer, value_.images)
        writer.name("news")
        listOfNewsAdapter.toJson(writer, value_.news)
        writer.endObject()
    }
}
