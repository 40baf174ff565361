package jp.elteFen.store.ui.search.kotlin

import jp.elteFen.api.kotlin.ApiPagingReceiver
import jp.elteFen.core.presentation.kotlin.PresenterInterface
import jp.elteFen.core.presentation.kotlin.ViewInterface
import jp.elteFen.core.ui.ApiErrorReceiver
import jp.elteFen.datamodel.StoreLocationWithoutDistance
import jp.elteFen.store.domain.model.StoreSearchOptions

/**
 * The view and presenter contract for the store search results.
 */
object StoreSearchContract {
    interface View : ApiErrorReceiver, ViewInterface<View, Presenter> {
        val searchOptions: StoreSearchOptions
        fun setupViews()
        fun onDidLoad(storeLocations: List<StoreLocationWithoutDistance>)
        fun setRefreshing(refreshing: Boolean)
        fun moveToStoreDetail(storeLocation: StoreLocationWithoutDistance)
        fun reset()
    }

    /**
     * Pages through the results with ApiPagingReceiver; each page is appended to the view.
     */
    interface Presenter : ApiPagingReceiver, PresenterInterface<View, Presenter> {
        fun onViewCreated()
        fun onStart()
        fun onRefresh()
        fun onLoadMore()
        fun onClick(storeLocation: StoreLocationWithoutDistance)
    }
}
