/*
 * Holds the restore code and PIN the user enters and checks that both are filled in. When either
 * is blank it builds a localized error naming the blank fields. It also turns the pair into API
 * request parameters and is Parcelable, so it can pass between Android components.
 */
package jp.elteFen.membership.domain.model

import android.os.Parcel
import android.os.Parcelable
import jp.elteFen.api.repository.kotlin.RestoreApi
import jp.elteFen.app.MyApplication
import jp.elteFen.app.R

data class RestoreViewModel(var code: String, var pin: String) : Parcelable {
    val isValid: Boolean
        get() = this.code.isNotEmpty() && this.pin.isNotEmpty()

    fun getErrorMessage(): String? {
        if (this.isValid) return null
        val errorList = mutableListOf<String>()
        if (this.code.isEmpty())
            errorList += MyApplication.getInstance().getString(R.string.restore_id)
        if (this.pin.isEmpty())
            errorList += MyApplication.getInstance().getString(R.string.restore_pin)

        // With both fields blank, the two labels are joined with と before the shared suffix; with
        // one blank, only its label appears.
        return errorList.joinToString("と") + MyApplication.getInstance().getString(R.string.restore_recovery_nottext)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.code)
        dest.writeString(this.pin)
    }

    fun toParameters() = RestoreApi.RestoreParameters(this.code, this.pin)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RestoreViewModel> = object : Parcelable.Creator<RestoreViewModel> {
            // Reads code and then pin, the same order writeToParcel writes them; the !! throws if
            // either value is null.
            override fun createFromParcel(source: Parcel): RestoreViewModel =
                RestoreViewModel(source.readString()!!, source.readString()!!)
            override fun newArray(size: Int): Array<RestoreViewModel?> = arrayOfNulls(size)
        }
    }
}
