/*
 * Loads search results into the view. onStart loads once, onLoadMore requests the next page, and
 * onRefresh drops the paging state and resets the view before starting again. The prefecture code
 * and the free word are read from the view's searchOptions at request time. pagingParameters, from
 * ApiPagingReceiver, goes along with each request.
 */
package jp.elteFen.store.ui.search.kotlin

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.elteFen.api.handler.kotlin.ApiResponsePagingContentObserver
import jp.elteFen.api.repository.kotlin.ApiServiceFactory
import jp.elteFen.api.repository.kotlin.StoreApi
import jp.elteFen.api.response.kotlin.ApiResponsePaging
import jp.elteFen.core.RetryAction
import jp.elteFen.core.ui.ApiErrorReceiver
import jp.elteFen.datamodel.SearchStoreList
import jp.elteFen.datamodel.StoreLocationWithoutDistance

/**
 * Searches stores by the view's prefecture or free word, one page at a time.
 */
class StoreSearchPresenter(override val view: StoreSearchContract.View) : StoreSearchContract.Presenter {

    private val service: StoreApi = ApiServiceFactory.createServiceFor(StoreApi::class.java)
    /**
     * null before any page has been read; onRefresh sets it back to null before reloading.
     */
    override var paging: ApiResponsePaging? = null
    override var loading = false
    override val apiErrorReceiver: ApiErrorReceiver = view

    override fun onViewCreated() {
        view.setupViews()
    }

    override fun onStart() {
        // isLoaded comes from ApiPagingReceiver, so returning to the screen after results have
        // arrived sends no request.
        if (!isLoaded) {
            loadList()
        }
    }

    override fun onLoadMore() {
        if (loading) return
        loadList()
    }

    override fun onRefresh() {
        if (loading) {
            view.setRefreshing(false)
            return
        }
        // Cleared before the view reset and loadList, so the next request runs without the
        // previous paging state.
        paging = null
        view.reset()
        loadList()
    }

    override fun onClick(storeLocation: StoreLocationWithoutDistance) {
        view.moveToStoreDetail(storeLocation)
    }

    private fun loadList() {
        // Without a next page, or during a request, nothing is sent, but the spinner is still
        // stopped so a refresh never keeps spinning.
        if (!hasNext || loading) {
            view.setRefreshing(false)
            return
        }
        val options = view.searchOptions
        // A null prefecture or query is passed on as null; only the options field that is set
        // carries a value.
        service.search(options.prefecture?.code, options.query, pagingParameters)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiResponsePagingContentObserver<SearchStoreList>(this) {
                override fun onRequestSuccess(content: SearchStoreList) {
                    view.setRefreshing(false)
                    view.onDidLoad(content.stores)
                }

                override fun onRetryAction(): RetryAction? = RetryAction { loadList() }
            })
    }
}
