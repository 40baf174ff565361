/*
 * Loads the point history when the view is created and hands it to the view, with a progress
 * indicator around the request. The request runs on the io scheduler and its result arrives on the
 * main thread. The view is also the error receiver. A retry repeats the whole load, including
 * showing the progress again.
 */
package jp.elteFen.membership.ui.point.kotlin

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.elteFen.api.handler.kotlin.ApiResponseSingleContentObserver
import jp.elteFen.api.repository.kotlin.ApiServiceFactory
import jp.elteFen.api.repository.kotlin.PointApi
import jp.elteFen.api.response.kotlin.ApiResponse
import jp.elteFen.core.RetryAction
import jp.elteFen.core.ui.ApiErrorReceiver
import jp.elteFen.datamodel.PointHistoryList

/**
 * Passing a PointApi replaces the one that ApiServiceFactory would build.
 */
class PointPresenter(
    override val view: PointContract.View,
    private val service: PointApi = ApiServiceFactory.createServiceFor(PointApi::class.java)
) : PointContract.Presenter {

    override var loading: Boolean = false

    override val apiErrorReceiver: ApiErrorReceiver = view

    override fun onViewCreated() {
        load()
    }

    private fun load() {
        // Progress is shown before subscribing and hidden only in onRequestComplete, so the
        // indicator stays up for the whole request.
        view.showProgress(true)
        service.histories()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiResponseSingleContentObserver<PointHistoryList, ApiResponse<PointHistoryList>>(this) {
                override fun onRequestSuccess(content: PointHistoryList) {
                    view.setPointHistoryList(content)
                }

                override fun onRequestComplete() {
                    view.showProgress(false)
                }

                override fun onRetryAction(): RetryAction = RetryAction { load() }
            })
    }
}
