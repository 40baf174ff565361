/*
 * Defines the two halves of the account screen's presenter and view pair. The view forwards
 * clicks, lifecycle steps and date picker results to the presenter as the on-prefixed calls. The
 * presenter, which also receives API results, answers through the view's setters and navigation
 * commands. The view also implements the API error and date picker callbacks.
 */
package jp.elteFen.membership.ui.account

import java.util.Date
import jp.elteFen.api.kotlin.ApiSingleReceiver
import jp.elteFen.api.repository.kotlin.AccountApi
import jp.elteFen.core.presentation.kotlin.PresenterInterface
import jp.elteFen.core.presentation.kotlin.ViewInterface
import jp.elteFen.core.ui.ApiErrorReceiver
import jp.elteFen.core.ui.dialog.DatePickerDialogFragment
import jp.elteFen.datamodel.Account

object AccountContract {
    interface Presenter : PresenterInterface<View, Presenter>, ApiSingleReceiver {
        fun onViewCreated()
        /**
         * isLoaded tells the presenter whether the view already holds a model, either restored or
         * set earlier.
         */
        fun onStart(isLoaded: Boolean)
        fun onClickPrefecture()
        fun onClickNicknameClear()
        fun onClickBirthDateClear()
        fun onClickBirthDate(birthDate: Date?)
        /**
         * The view builds these parameters from its edited model at the moment of the click.
         */
        fun onClickRegister(parameters: AccountApi.UpdateParameters)
        fun onClickCancel()
        fun onDatePickerDialogPositiveClicked(year: Int, month: Int, dayOfMonth: Int)
    }

    interface View : ViewInterface<View, Presenter>, ApiErrorReceiver, DatePickerDialogFragment.DatePickerListener {
        fun setupViews()

        fun setAccount(account: Account)
        fun reloadAccount()
        fun clearNickname()
        fun moveToPrefectureList()
        /**
         * min and max bound the dates the picker allows, and year, month and dayOfMonth give its
         * starting selection.
         */
        fun showDatePicker(year: Int, month: Int, dayOfMonth: Int, min: Long, max: Long)
        fun setBirthDate(date: Date?)
        /**
         * Receives the account returned after a successful register call.
         */
        fun onRegistered(account: Account)
        fun close()
    }
}
