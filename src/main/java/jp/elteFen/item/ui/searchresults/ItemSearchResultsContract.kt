/*
 * Declares the two sides of the category item list screen: the View shows pages of ItemSummary,
 * the refresh state and navigation to detail, and the Presenter takes lifecycle, scroll, refresh
 * and tap events and, as an ApiPagingReceiver, receives the paging results.
 */
package jp.elteFen.item.ui.searchresults

import jp.elteFen.api.kotlin.ApiPagingReceiver
import jp.elteFen.core.presentation.kotlin.PresenterInterface
import jp.elteFen.core.presentation.kotlin.ViewInterface
import jp.elteFen.core.ui.ApiErrorReceiver
import jp.elteFen.datamodel.ItemCategory
import jp.elteFen.datamodel.ItemSummary

/**
 * [ItemSearchResultsFragment]<->[ItemSearchResultsPresenter]間のインターフェース
 */
object ItemSearchResultsContract {

    interface View : ViewInterface<View, Presenter>, ApiErrorReceiver {
        /**
         * 表示中のカテゴリ。IDだけで開いた場合は名前が空
         */
        var category: ItemCategory?

        fun setupViews()

        /**
         * In the fragment, reset empties the list adapter and onDidLoad appends a page to it.
         */
        fun reset()

        fun setRefreshing(refreshing: Boolean)

        fun onDidLoad(items: List<ItemSummary>)

        fun moveToDetail(item: ItemSummary)
    }

    interface Presenter : PresenterInterface<View, Presenter>, ApiPagingReceiver {
        fun onViewCreated()

        fun onStart()

        fun onLoadMore()

        fun onRefresh()

        fun onDataClick(data: ItemSummary)
    }
}
