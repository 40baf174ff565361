/*
 * Holds an Account together with editable copies of its gender, birth date, nickname and
 * prefecture, so screens can change these and pass the model as a Parcelable without altering the
 * account. toParameters turns the current edits into the parameters for the account update
 * request.
 */
package jp.elteFen.membership.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Calendar
import java.util.Date
import jp.elteFen.api.repository.kotlin.AccountApi
import jp.elteFen.datamodel.Account
import jp.elteFen.datamodel.Gender
import jp.elteFen.datamodel.Prefecture
import kotlinx.parcelize.Parcelize

/**
 * @description アカウント Viewレイヤーのデータ
 */
@Parcelize
data class AccountViewModel(
        val account: Account,
        val isFirst: Boolean,
        var gender: Gender = account.gender,
        var birthDate: Date? = account.birthDate,
        var nickname: String? = account.nickname,
        val address: AddressViewModel = AddressViewModel(account.address),
        val isBirthDateEditable: Boolean = (account.birthDate == null)
) : Parcelable {
    /**
     * True only when the account had no birth date and the user has since picked one, so that
     * choice can still be undone.
     */
    val isBirthDateCancellable: Boolean
        get() {
            return isBirthDateEditable && birthDate != null
        }

    /**
     * @description AccountPUTのパラメータに変換する
     */
    fun toParameters(): AccountApi.UpdateParameters {
        val year: Int?
        val month: Int?
        val day: Int?
        if (isBirthDateEditable && birthDate != null) {
            val calendar = Calendar.getInstance()
            calendar.time = birthDate
            year = calendar.get(Calendar.YEAR)
            // Calendar months start at zero, so a January date gives 0 and is sent as 1.
            month = calendar.get(Calendar.MONTH) + 1
            day = calendar.get(Calendar.DAY_OF_MONTH)
        } else {
            // A birth date already stored on the account is never resent, and no choice means
            // nothing is sent, so all three parts stay null.
            year = null
            month = null
            day = null
        }
        return AccountApi.UpdateParameters(gender, year, month, day, nickname, address.prefecture)
    }

    /**
     * @description 住所
     */
    @Parcelize
    data class AddressViewModel(
            val address: Account.Address,
            var prefecture: Prefecture? = address.prefecture) : Parcelable
}
