/*
 * Reads and writes a MembershipCard as a JSON object with six snake_case keys. fromJson walks the
 * object once, storing each recognised value in a local, and builds the card only after the object
 * is closed. toJson writes all six keys in a fixed order. Every nested value goes through a
 * sub-adapter taken from the Moshi passed to the constructor, and pointAdapter serves both point
 * keys. Of the six properties, only ec_auth_token may be null or absent.
 */
package jp.elteFen.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * [MembershipCard] の [JsonAdapter]。
 */
class MembershipCardJsonAdapter(moshi: Moshi) : JsonAdapter<MembershipCard>() {

    /** [JsonReader.Options] のインスタンス。*/
    private val options: JsonReader.Options = JsonReader.Options.of(
        "member",
        "point",
        "limited_time_point",
        "ec_auth_token",
        "pay_authority",
        "rank",
    )

    /**
     * [Membership.Member] の [JsonAdapter]。
     */
    private val memberAdapter: JsonAdapter<Membership.Member> =
        moshi.adapter(Membership.Member::class.java, emptySet(), "member")

    /**
     * [Point] の [JsonAdapter]。
     */
    private val pointAdapter: JsonAdapter<Point> =
        moshi.adapter(Point::class.java, emptySet(), "point")

    /**
     * [String] の [JsonAdapter]。
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "ecAuthToken")

    /**
     * [Boolean] の [JsonAdapter]。
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "payAuthority")

    /**
     * [Membership.Rank] の [JsonAdapter]。
     */
    private val rankAdapter: JsonAdapter<Membership.Rank> =
        moshi.adapter(Membership.Rank::class.java, emptySet(), "rank")

    /**
     * A repeated key overwrites the earlier value. An explicit null for any key except
     * ec_auth_token throws at once, while a missing key throws only after endObject. For example,
     * an object holding every key but ec_auth_token yields a card whose ecAuthToken is null.
     */
    override fun fromJson(reader: JsonReader): MembershipCard {
        var member: Membership.Member? = null
        var point: Point? = null
        var impliedPoint: Point? = null
        var ecAuthToken: String? = null
        var payAuthority: Boolean? = null
        var rank: Membership.Rank? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unlisted name, so the
            // branch numbers 0 to 5 must stay in the same order as the names in options.
            when (reader.selectName(options)) {
                0 -> member = memberAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "member",
                    "member",
                    reader,
                )
                1 -> point = pointAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "point",
                    "point",
                    reader,
                )
                // This reuses the adapter for point. In unexpectedNull the first argument is the
                // Kotlin property name and the second is the JSON key, both shown in the error.
                2 -> impliedPoint = pointAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "pointLimitedTime",
                    "limited_time_point",
                    reader,
                )
                // There is no null check, so an explicit JSON null and an absent key both leave
                // ecAuthToken null.
                3 -> ecAuthToken = nullableStringAdapter.fromJson(reader)
                4 -> payAuthority = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "payAuthority",
                    "pay_authority",
                    reader,
                )
                5 -> rank = rankAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "rank",
                    "rank",
                    reader,
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value are consumed, so the next hasNext call sees the
                    // following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The required checks run here rather than in the loop, because absence can only be known
        // once the whole object has been read.
        return MembershipCard(
            member = member ?: throw missingProperty("member", "member", reader),
            point = point ?: throw missingProperty("point", "point", reader),
            pointLimitedTime = impliedPoint ?: throw missingProperty(
                "pointLimitedTime",
                "limited_time_point",
                reader,
            ),
            ecAuthToken = ecAuthToken,
            payAuthority = payAuthority ?: throw missingProperty(
                "payAuthority",
                "pay_authority",
                reader,
            ),
            rank = rank ?: throw missingProperty("rank", "rank", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: MembershipCard?) {
        if (value == null) {
            // Null is rejected here rather than written, and the message points callers to
            // nullSafe() for nullable values.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("member")
        memberAdapter.toJson(writer, value.member)

        writer.name("point")
        pointAdapter.toJson(writer, value.point)

        writer.name("limited_time_point")
        pointAdapter.toJson(writer, value.pointLimitedTime)

        writer.name("ec_auth_token")
        // ecAuthToken may be null and is handed to the adapter unchanged.
        nullableStringAdapter.toJson(writer, value.ecAuthToken)

        writer.name("pay_authority")
        booleanAdapter.toJson(writer, value.payAuthority)

        writer.name("rank")
        rankAdapter.toJson(writer, value.rank)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MembershipCard)"
}
