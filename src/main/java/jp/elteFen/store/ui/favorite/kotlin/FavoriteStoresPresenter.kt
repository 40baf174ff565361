/*
 * Manages the favourite-store list. It loads the list when the screen starts unless the view
 * already holds it, and reloads it on refresh. Taps switch the list into edit mode and check
 * stores, and the checked stores are deleted on the server. Loads and deletes run on the io
 * scheduler and deliver on the main thread. A delete answers with the remaining favourites, which
 * go to onDidUpdate rather than onDidLoad. onRefresh and onClickRemove skip their request while
 * loading is true, but the load started from onStart has no such guard.
 */
package jp.elteFen.store.ui.favorite.kotlin

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.elteFen.api.handler.kotlin.ApiResponseSingleContentObserver
import jp.elteFen.api.repository.kotlin.ApiServiceFactory
import jp.elteFen.api.repository.kotlin.FavoriteStoresApi
import jp.elteFen.api.response.kotlin.ApiResponse
import jp.elteFen.core.RetryAction
import jp.elteFen.core.ui.ApiErrorReceiver
import jp.elteFen.datamodel.FavoriteStores
import jp.elteFen.store.domain.model.FavoriteStoreViewModel

class FavoriteStoresPresenter(override val view: FavoriteStoresContract.View) : FavoriteStoresContract.Presenter {

    private val service: FavoriteStoresApi = ApiServiceFactory.createServiceFor(FavoriteStoresApi::class.java)
    override var loading = false
    override val apiErrorReceiver: ApiErrorReceiver = view

    override fun onViewCreated() {
        view.setupViews()
    }

    /**
     * A list kept across a restore is shown as it was; otherwise it is loaded once.
     */
    override fun onStart(isRestoring: Boolean) {
        // isLoaded is checked first, so a view that already has its list neither restores nor
        // reloads, whatever isRestoring says.
        if (view.isLoaded) return
        if (isRestoring) {
            view.restore()
        } else {
            load()
        }
    }

    override fun onRefresh() {
        if (loading) {
            // A refresh that arrives during a request is dropped, and the spinner is stopped so it
            // does not keep spinning.
            view.setRefreshing(false)
            return
        }
        view.reset()
        load()
    }

    /**
     * Removes the checked stores on the server, then shows the list that remains.
     */
    override fun onClickRemove() {
        val storeCodes = view.selectedFavoriteStores.map { it.storeCode }
        // With nothing checked, the map yields an empty list and no request is sent; this check
        // also drops a remove tap during a request.
        if (storeCodes.isEmpty() || loading) return
        service.delete(FavoriteStoresApi.DeleteParameters(storeCodes))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiResponseSingleContentObserver<FavoriteStores, ApiResponse<FavoriteStores>>(this) {
                override fun onRequestSuccess(content: FavoriteStores) {
                    view.onDidUpdate(content.favoriteStores)
                }
            })
    }

    /**
     * A tap enters edit mode and checks the store; in edit mode it toggles the check.
     */
    override fun onDataClick(favoriteStore: FavoriteStoreViewModel, position: Int) {
        // Only the first tap outside edit mode switches it on; later taps just toggle the tapped
        // store.
        if (!view.editable) {
            view.editable = true
        }
        view.toggle(favoriteStore, position)
    }

    private fun load() {
        service.getFavoriteStores()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiResponseSingleContentObserver<FavoriteStores, ApiResponse<FavoriteStores>>(this) {
                override fun onRequestSuccess(content: FavoriteStores) {
                    // setRefreshing(false) is called only in onRequestSuccess, before the list is
                    // handed over.
                    view.setRefreshing(false)
                    view.onDidLoad(content.favoriteStores)
                }

                override fun onRetryAction(): RetryAction? = RetryAction { load() }
            })
    }
}
