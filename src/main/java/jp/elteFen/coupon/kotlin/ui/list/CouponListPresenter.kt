/*
 * Loads the coupon list for the view's tab and passes it to the view. onStart loads only until one
 * load has succeeded, and onRefresh reloads unless loading is true. Each success replaces the
 * shown list with reset followed by onDidLoad on the main thread. Failures go to the base observer
 * with a retry that calls load again.
 */
package jp.elteFen.coupon.kotlin.ui.list

import java.util.Locale

import jp.elteFen.api.di.kotlin.SchedulerProvider
import jp.elteFen.api.di.kotlin.SchedulerProviderInterface
import jp.elteFen.api.handler.kotlin.ApiResponseSingleContentObserver
import jp.elteFen.api.repository.kotlin.ApiServiceFactory
import jp.elteFen.api.repository.kotlin.CouponApi
import jp.elteFen.api.response.kotlin.ApiResponse
import jp.elteFen.core.EAPError
import jp.elteFen.core.RetryAction
import jp.elteFen.core.ui.ApiErrorReceiver
import jp.elteFen.datamodel.CouponList
import jp.elteFen.datamodel.Coupon

class CouponListPresenter(
    override val view: CouponListContract.View,
    private val service: CouponApi = ApiServiceFactory.createServiceFor(CouponApi::class.java),
    private val schedulers: SchedulerProviderInterface = SchedulerProvider
) : CouponListContract.Presenter {

    override var loading: Boolean = false
    /**
     * Errors handled by the observer reach the view, which is itself an ApiErrorReceiver.
     */
    override val apiErrorReceiver: ApiErrorReceiver = view

    /**
     * Set only on success, so a failed first load is tried again on the next onStart.
     */
    private var isLoaded = false

    override fun onViewCreated() {
        view.setupViews()
    }

    override fun onStart() {
        if (!isLoaded) {
            load()
        }
    }

    override fun onRefresh() {
        if (loading) return
        load()
    }

    override fun onDataClick(coupon: Coupon) {
        view.moveToDetail(coupon)
    }

    /**
     * 一覧を取得する。表示中の一覧は取得できてから置き換える
     */
    fun load() {
        // The tab name is lowercased with Locale.ROOT, so ACTIVE becomes "active" whatever the
        // device locale.
        service.getList(view.tabType.name.lowercase(Locale.ROOT))
            .observeOn(schedulers.mainThread())
            .subscribeOn(schedulers.io())
            .subscribe(object : ApiResponseSingleContentObserver<CouponList, ApiResponse<CouponList>>(this) {
                override fun onRetryAction(): RetryAction {
                    return RetryAction { load() }
                }

                override fun onRequestSuccess(content: CouponList) {
                    isLoaded = true
                    view.setRefreshing(false)
                    view.reset()
                    view.onDidLoad(content.coupons)
                }

                override fun onRequestError(error: EAPError) {
                    view.setRefreshing(false)
                    // The spinner stops before the default error handling in super runs.
                    super.onRequestError(error)
                }
            })
    }
}
