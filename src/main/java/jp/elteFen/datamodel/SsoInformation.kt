package jp.elteFen.datamodel

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import jp.elteFen.core.data.DataModel

/**
 * Where an SSO page lives; [app] is the app id that the payment SSO sends, when the setting has one.
 * Parcel layout: domain, path, param, app.
 */
@JsonClass(generateAdapter = true)
data class SsoInformation(
    val domain: String,
    val path: String,
    val param: String,
    val app: String?
) : DataModel, Parcelable {
    companion object CREATOR : Parcelable.Creator<SsoInformation> {
        override fun createFromParcel(parcel: Parcel): SsoInformation {
            return SsoInformation(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString())
        }

        override fun newArray(size: Int): Array<SsoInformation?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(domain)
        parcel.writeString(path)
        parcel.writeString(param)
        parcel.writeString(app)
    }
}
