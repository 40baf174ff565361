/*
 * Drives the store detail screen. It sets up the view, loads the store by the view's storeId
 * unless one is already held, toggles the store's favourite on the server, and forwards phone,
 * route and news taps to the view. Both requests run on the io scheduler and deliver on the main
 * thread. Each request hands this presenter to its observer, and each checks loading before it
 * starts. A failed store load can be retried through the RetryAction, which calls loadStore again.
 * The favourite toggle does not override onRetryAction.
 */
package jp.elteFen.store.ui.detail.kotlin

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.elteFen.api.handler.kotlin.ApiResponseSingleContentObserver
import jp.elteFen.api.repository.kotlin.ApiServiceFactory
import jp.elteFen.api.repository.kotlin.StoreApi
import jp.elteFen.api.response.kotlin.ApiResponse
import jp.elteFen.core.RetryAction
import jp.elteFen.core.ui.ApiErrorReceiver
import jp.elteFen.datamodel.News
import jp.elteFen.datamodel.Store
import jp.elteFen.datamodel.StoreFavorite

class StoreDetailPresenter(override val view: StoreDetailContract.View) : StoreDetailContract.Presenter {

    private val service: StoreApi = ApiServiceFactory.createServiceFor(StoreApi::class.java)
    override var loading = false
    override val apiErrorReceiver: ApiErrorReceiver = view

    override fun onViewCreated() {
        view.setupViews()
    }

    /**
     * A store already held (restored) is shown again; otherwise it is loaded by the view's id.
     */
    override fun onStart(isLoaded: Boolean) {
        if (isLoaded) {
            view.updateViews()
        } else {
            loadStore()
        }
    }

    override fun onClickPhone() {
        view.call()
    }

    override fun onClickRoute() {
        view.openMap()
    }

    /**
     * Flips the favourite on the server; taps while a request runs are ignored.
     */
    override fun onClickFavorite() {
        if (loading) return
        // The store id is read from the view at tap time, and the returned StoreFavorite is passed
        // straight to the view.
        service.toggleFavorite(view.storeId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiResponseSingleContentObserver<StoreFavorite, ApiResponse<StoreFavorite>>(this) {
                override fun onRequestSuccess(content: StoreFavorite) {
                    view.updateFavorite(content)
                }
            })
    }

    override fun onClickNews(news: News) {
        view.moveToNews(news)
    }

    private fun loadStore() {
        // This is the same guard as in onClickFavorite, so an onStart(false) while a toggle is
        // running loads nothing and the store stays unloaded until a later start.
        if (loading) return
        service.get(view.storeId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiResponseSingleContentObserver<Store, ApiResponse<Store>>(this) {
                override fun onRequestSuccess(content: Store) {
                    view.onDidLoad(content)
                }

                // The retry only calls loadStore again, so the loading guard above applies to it
                // as well.
                override fun onRetryAction(): RetryAction? = RetryAction { loadStore() }
            })
    }
}
