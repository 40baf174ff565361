/*
 * Presents the account edit screen: on start it either shows again the model the view already
 * holds or fetches the account, it turns clear, picker and navigation clicks into view calls, and
 * it sends the edited parameters and hands the saved account back. Requests run on the io
 * scheduler with results on the main thread, and errors go to the view as its ApiErrorReceiver.
 * The AccountApi is a constructor parameter with a default, so another implementation can be
 * passed in.
 */
package jp.elteFen.membership.ui.account

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.Date
import jp.elteFen.api.handler.kotlin.ApiResponseSingleContentObserver
import jp.elteFen.api.repository.kotlin.AccountApi
import jp.elteFen.api.repository.kotlin.ApiServiceFactory
import jp.elteFen.api.response.kotlin.ApiResponse
import jp.elteFen.core.ui.ApiErrorReceiver
import jp.elteFen.datamodel.Account

class AccountPresenter(
    override val view: AccountContract.View,
    private val service: AccountApi = ApiServiceFactory.createServiceFor(AccountApi::class.java)
) : AccountContract.Presenter {

    override var loading: Boolean = false

    override val apiErrorReceiver: ApiErrorReceiver = view

    override fun onViewCreated() {
        view.setupViews()
    }

    /**
     * A model the fragment already holds (kept edits) is shown again; otherwise the account is
     * loaded.
     */
    override fun onStart(isLoaded: Boolean) {
        if (isLoaded) {
            view.reloadAccount()
            return
        }
        service.get()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiResponseSingleContentObserver<Account, ApiResponse<Account>>(this) {
                override fun onRequestSuccess(content: Account) {
                    view.setAccount(content)
                }
            })
    }

    override fun onClickPrefecture() {
        view.moveToPrefectureList()
    }

    override fun onClickNicknameClear() {
        view.clearNickname()
    }

    override fun onClickBirthDateClear() {
        view.setBirthDate(null)
    }

    /**
     * The picker opens on the entered date, or on today; dates run from 1900/01/01 to today.
     */
    override fun onClickBirthDate(birthDate: Date?) {
        val calendar = Calendar.getInstance()
        // max is read before the birth date overwrites the calendar, so the upper bound stays the
        // current moment.
        val max = calendar.timeInMillis
        birthDate?.let { calendar.time = it }
        val min = Calendar.getInstance().apply { set(1900, Calendar.JANUARY, 1, 0, 0, 0) }.timeInMillis
        view.showDatePicker(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH),
            min,
            max
        )
    }

    override fun onDatePickerDialogPositiveClicked(year: Int, month: Int, dayOfMonth: Int) {
        val calendar = Calendar.getInstance()
        // clear first so the hour, minute, second and millisecond are zero: (1990, 4, 15) gives 15
        // May 1990 at 00:00 local time, since Calendar months start at 0.
        calendar.clear()
        calendar.set(year, month, dayOfMonth)
        view.setBirthDate(calendar.time)
    }

    override fun onClickRegister(parameters: AccountApi.UpdateParameters) {
        // While a request is marked as loading, further register taps are ignored.
        if (loading) return
        service.update(parameters)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiResponseSingleContentObserver<Account, ApiResponse<Account>>(this) {
                override fun onRequestSuccess(content: Account) {
                    view.onRegistered(content)
                }
            })
    }

    override fun onClickCancel() {
        view.close()
    }
}
