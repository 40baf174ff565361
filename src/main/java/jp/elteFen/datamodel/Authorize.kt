/*
 * Models the authorisation response decoded from JSON and lets it be passed through an Android
 * Parcel. The parcel format is positional: writeToParcel writes fields in declaration order,
 * delegating member and appConfigurations to their own writeToParcel. createFromParcel reads them
 * back in exactly that order through the nested CREATORs. Reordering, adding or removing a field
 * on one side but not the other shifts every later read.
 */
package jp.elteFen.datamodel

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.elteFen.core.data.DataModel

/**
 * 認証トークン応答データ
 * @property token 認証トークン
 * @property code 認証コード
 * @property pin シリアルコード
 * @property registrationUrl 登録URL
 * @property registrationBody 登録body
 * @property member 会員情報
 * @property ecAuthToken ec_auth_token
 * @property customerId customer_id
 * @property appConfigurations アプリ設定
 */
@JsonClass(generateAdapter = true)
data class Authorize(
    val token: String,
    val code: String?,
    val pin: String,

    @Json(name = "registration_url")
    val registrationUrl: String?,

    @Json(name = "registration_body")
    val registrationBody: String?,

    val member: Membership.Member,

    @Json(name = "ec_auth_token")
    val ecAuthToken: String?,

    @Json(name = "customer_id")
    val customerId: String?,

    @Json(name = "app_configurations")
    val appConfigurations: AppConfigurations
) : DataModel, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable strings such as code and registrationUrl round-trip as null through writeString
        // and readString, so no separate presence flag is needed here.
        dest.writeString(token)
        dest.writeString(code)
        dest.writeString(pin)
        dest.writeString(registrationUrl)
        dest.writeString(registrationBody)
        member.writeToParcel(dest, flags)
        dest.writeString(ecAuthToken)
        dest.writeString(customerId)
        appConfigurations.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<Authorize> {
        override fun createFromParcel(parcel: Parcel): Authorize {
            // token and pin are non-null properties, so a null read for either, such as from a
            // parcel with a different layout, throws at the !! assertion.
            return Authorize(
                token = parcel.readString()!!,
                code = parcel.readString(),
                pin = parcel.readString()!!,
                registrationUrl = parcel.readString(),
                registrationBody = parcel.readString(),
                member = Membership.Member.CREATOR.createFromParcel(parcel),
                ecAuthToken = parcel.readString(),
                customerId = parcel.readString(),
                appConfigurations = AppConfigurations.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Authorize?> = arrayOfNulls(size)
    }
}
