/*
 * Bundles a member, two point balances, an optional EC auth token, a pay flag and a rank into one
 * card model that Moshi decodes from JSON and Android parcels. Its writer and reader walk the six
 * fields in the same order, delegating the nested types to their own parcel methods.
 */
package jp.elteFen.datamodel

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.elteFen.core.data.DataModel

@JsonClass(generateAdapter = true)
data class MembershipCard(
    val member: Membership.Member,
    val point: Point,
    @Json(name = "limited_time_point")
    val pointLimitedTime: Point,
    @Json(name = "ec_auth_token")
    val ecAuthToken: String?,
    @Json(name = "pay_authority")
    val payAuthority: Boolean,
    var rank: Membership.Rank
) : DataModel, Parcelable {
    companion object CREATOR : Parcelable.Creator<MembershipCard> {
        override fun createFromParcel(parcel: Parcel): MembershipCard {
            // ecAuthToken may be null because readString returns null for a null written string;
            // payAuthority uses the same 1/0 int encoding as Membership.hasCoupon.
            return MembershipCard(
                Membership.Member.createFromParcel(parcel),
                Point.createFromParcel(parcel),
                Point.createFromParcel(parcel),
                parcel.readString(),
                parcel.readInt() != 0,
                Membership.Rank.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MembershipCard?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        member.writeToParcel(parcel,flags)
        point.writeToParcel(parcel,flags)
        pointLimitedTime.writeToParcel(parcel,flags)
        parcel.writeString(ecAuthToken)
        parcel.writeInt(if(payAuthority) 1 else 0)
        rank.writeToParcel(parcel, flags)
    }
}
