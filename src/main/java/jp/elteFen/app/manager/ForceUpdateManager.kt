/*
 * Runs one update check against the API and turns the answer into a call on the given receiver.
 * The request runs on an io thread and the answer is delivered on the main thread. This object is
 * passed to the observer as its ApiReceiver, and check does nothing while loading is true.
 */
package jp.elteFen.app.manager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.elteFen.api.handler.kotlin.ApiResponseSingleContentSimpleObserver
import jp.elteFen.api.kotlin.ApiReceiver
import jp.elteFen.api.repository.kotlin.ApiServiceFactory
import jp.elteFen.api.repository.kotlin.ForceUpdateApi
import jp.elteFen.api.response.kotlin.ApiResponse
import jp.elteFen.core.EAPError
import jp.elteFen.datamodel.ForceUpdate

/**
 * Asks the API whether this version must (or may) be updated and tells the receiver. A check
 * already in flight is not started again.
 */
object ForceUpdateManager : ApiReceiver {

    override var loading: Boolean = false

    fun check(receiver: ForceUpdateReceiver) {
        if (loading) return
        ApiServiceFactory.createServiceFor(ForceUpdateApi::class.java)
            .check()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiResponseSingleContentSimpleObserver<ForceUpdate, ApiResponse<ForceUpdate>>(this) {
                override fun onRequestSuccess(content: ForceUpdate) {
                    // Any action type other than NONE, such as FORCE, is handed on together with
                    // the whole answer.
                    if (content.actionType == ForceUpdate.ActionType.NONE) {
                        receiver.onNoForceUpdate()
                    } else {
                        receiver.onForceUpdate(content)
                    }
                }

                override fun onRequestError(error: EAPError) {
                    // A failed check counts as no update, so errors never reach onForceUpdate.
                    receiver.onNoForceUpdate()
                }
            })
    }
}
