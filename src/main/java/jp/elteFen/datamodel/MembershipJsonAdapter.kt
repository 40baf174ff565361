/*
 * Reads and writes a Membership as a JSON object with the keys has_coupon, banners and
 * information. banners and information are required and must not be null, while has_coupon may be
 * left out. Bit 0 of a mask records whether has_coupon was read. If it was not, the object is
 * built through Kotlin's default-argument constructor, so Membership's own default for hasCoupon
 * applies. That constructor is found by reflection on first use and cached in constructorRef.
 */
package jp.elteFen.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * [Membership] の [JsonAdapter]。
 */
class MembershipJsonAdapter(moshi: Moshi) : JsonAdapter<Membership>() {

    /** [JsonReader.Options] のインスタンス。*/
    private val options: JsonReader.Options = JsonReader.Options.of(
        "has_coupon",
        "banners",
        "information",
    )

    @Suppress("PropertyName")
    private val `booleanAdapter`: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "hasCoupon")
    /**
     * The element type comes from a parameterized List<Banner> type, and a null result from this
     * adapter is rejected in fromJson.
     */
    private val `bannerNullableListOfAdapter`: JsonAdapter<List<Banner>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Banner::class.java),
        emptySet(),
        "banners",
    )
    private val `informationNullableListOfAdapter`: JsonAdapter<List<Information>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Information::class.java),
            emptySet(),
            "information",
        )

    /**
     * Constructor taking the default-parameter mask, looked up once and cached.
     */
    @Volatile
    private var constructorRef: Constructor<Membership>? = null

    override fun fromJson(reader: JsonReader): Membership {
        // The false here is only a placeholder. If has_coupon is absent, bit 0 of mask0 stays set
        // and the constructor uses its own default instead of this value.
        var hasCoupon: Boolean? = false
        // All bits start set, meaning every defaultable parameter uses its default, and only bit 0
        // (hasCoupon) is ever cleared.
        var mask0: Int = -1
        var banners: List<Banner>? = null
        var information: List<Information>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    hasCoupon = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "hasCoupon", "has_coupon", reader
                    )
                    // Clearing bit 0 turns -1 into -2, which equals 0x1.inv() and selects the
                    // direct constructor below.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> banners = bannerNullableListOfAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "banners", "banners", reader
                )
                2 -> information = informationNullableListOfAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "information", "information", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All defaulted properties were present in the JSON.
        if (mask0 == 0x1.inv()) {
            // hasCoupon cannot be null here, since it starts as false and is only ever assigned
            // non-null values.
            return Membership(
                hasCoupon = hasCoupon!!,
                banners = banners ?: throw missingProperty("banners", "banners", reader),
                information = information ?: throw missingProperty("information", "information", reader)
            )
        } else {
            // Two threads may both miss the cache and look the constructor up. Each stores an
            // equivalent constructor, and @Volatile makes the stored value visible to other
            // threads.
            val localConstructor: Constructor<Membership> = constructorRef ?:
            Membership::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // For example, {"banners":[],"information":[]} leaves mask0 at -1, so bit 0 tells the
            // constructor to use its default hasCoupon. The trailing null fills the marker
            // parameter.
            return localConstructor.newInstance(
                hasCoupon,
                banners ?: throw missingProperty("banners", "banners", reader),
                information ?: throw missingProperty("information", "information", reader),
                mask0,
                null
            )
        }
    }

    /**
     * All three keys are always written, including has_coupon when it holds the default value.
     */
    override fun toJson(writer: JsonWriter, value: Membership?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("has_coupon")
        booleanAdapter.toJson(writer, value.hasCoupon)
        writer.name("banners")
        bannerNullableListOfAdapter.toJson(writer, value.banners)
        writer.name("information")
        informationNullableListOfAdapter.toJson(writer, value.information)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Membership)"
}
