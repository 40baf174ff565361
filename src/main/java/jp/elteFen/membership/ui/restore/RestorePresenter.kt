/*
 * Runs the account restore screen. A tap on restore checks the view's restore input and either
 * shows a validation error or sends the input through RestoreApi, with the work on the io
 * scheduler and the results on the main thread. On success, the returned token, member number,
 * PIN, registration data and app configurations are written to shared preferences before the view
 * shows the result. Invalid-parameter API errors show an inline failure message, and all other
 * errors go to the base observer's handling. onStart shows the result again if the view already
 * holds one.
 */
package jp.elteFen.membership.ui.restore

import java.net.URLEncoder
import jp.elteFen.api.di.kotlin.SchedulerProvider
import jp.elteFen.api.di.kotlin.SchedulerProviderInterface
import jp.elteFen.api.handler.kotlin.ApiResponseSingleContentObserver
import jp.elteFen.api.repository.kotlin.ApiServiceFactory
import jp.elteFen.api.repository.kotlin.RestoreApi
import jp.elteFen.api.response.kotlin.ApiResponse
import jp.elteFen.app.MyApplication
import jp.elteFen.app.R
import jp.elteFen.core.EAPError
import jp.elteFen.core.RetryAction
import jp.elteFen.core.toolkit.sp.SharedPreferencesManager
import jp.elteFen.core.ui.ApiErrorReceiver
import jp.elteFen.datamodel.Restore
import jp.elteFen.datamodel.extensions.putAppConfigurations

class RestorePresenter(
    override val view: RestoreContract.View,
    private val schedulers: SchedulerProviderInterface = SchedulerProvider,
    private val prefs: SharedPreferencesManager = SharedPreferencesManager.getInstance(),
    private val myApplication: MyApplication = MyApplication.getInstance()) : RestoreContract.Presenter {

    override var loading: Boolean = false
    /**
     * The cast throws at construction if the view does not also implement ApiErrorReceiver.
     */
    override val apiErrorReceiver: ApiErrorReceiver = view as ApiErrorReceiver

    private val service = ApiServiceFactory.createServiceFor<RestoreApi>(RestoreApi::class.java)

    override fun onViewCreated() {
        view.setupViews()
    }

    override fun onStart() {
        if (view.restored != null) {
            view.showRestored()
        }
    }

    override fun onClickRestore() {
        if (view.restore.isValid) {
            restore(view.restore.toParameters())
        } else {
            view.showValidationError()
        }
    }

    internal fun restore(parameters: RestoreApi.RestoreParameters) {
        // A call made while loading is true is dropped, so the restore request is not sent at all.
        if (loading) return

        view.showProgress(true)
        service.restore(parameters)
            .observeOn(schedulers.mainThread())
            .subscribeOn(schedulers.io())
            .subscribe(object : ApiResponseSingleContentObserver<Restore, ApiResponse<Restore>>(this) {
                override fun onRetryAction(): RetryAction? {
                    // A retry resends the same parameters that the failed call captured.
                    return RetryAction { restore(parameters) }
                }

                override fun onRequestSuccess(content: Restore) {
                    // The credentials are saved before the view is updated, so anything that
                    // reacts to showRestored sees the new user data.
                    save(content)
                    view.restored = content
                    view.showRestored()
                    view.showProgress(false)
                }

                override fun onRequestError(error: EAPError) {
                    val msg = MyApplication.getInstance().getString(R.string.restore_failed_message)
                    val e = error
                    // Only an ApiError whose id is INVALID_PARAMETERS gets the restore-specific
                    // message; every other error falls through to the inherited handling.
                    if (e is EAPError.ApiError && e.id == EAPError.ApiErrorId.INVALID_PARAMETERS) {
                        view.showRestoreFailedError(msg)
                    } else {
                        super.onRequestError(error)
                    }
                    // The progress indicator is hidden on both error branches.
                    view.showProgress(false)
                }
            })
    }

    internal fun save(restore: Restore) {
        // The token is stored URL-encoded, and the same encoded value is passed to the GA
        // dimension below.
        val tk = URLEncoder.encode(restore.token, "UTF-8")
        prefs.putUserInfo(tk, restore.member.code.number, restore.pin)
        // The first two arguments are cleared to null, and the registration body, URL and member
        // number come from the restore response.
        prefs.putECAuthData(null, null, restore.registrationBody, restore.registrationUrl, restore.member.code.number)
        prefs.putAppConfigurations(restore.appConfigurations)
        prefs.removeMembership()

        myApplication.resetFBUserDevice()

        // Set code for customized GA
        myApplication.customizedGAManagerInternally.setCustomDimensionCode(restore.member.code.number, tk)
    }
}
