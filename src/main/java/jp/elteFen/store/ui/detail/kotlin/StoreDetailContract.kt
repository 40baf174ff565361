/*
 * Pairs the store detail view and presenter interfaces. The view exposes storeId and rendering or
 * navigation actions, while the presenter receives lifecycle and click events and API results
 * through ApiSingleReceiver.
 */
package jp.elteFen.store.ui.detail.kotlin

import jp.elteFen.api.kotlin.ApiSingleReceiver
import jp.elteFen.core.EAPError
import jp.elteFen.core.RetryAction
import jp.elteFen.core.presentation.kotlin.PresenterInterface
import jp.elteFen.core.presentation.kotlin.ViewInterface
import jp.elteFen.core.ui.ApiErrorReceiver
import jp.elteFen.datamodel.News
import jp.elteFen.datamodel.Store
import jp.elteFen.datamodel.StoreFavorite

object StoreDetailContract {
    /**
     * API errors reach the view through the ApiErrorReceiver it inherits.
     */
    interface View : ViewInterface<View, Presenter>, ApiErrorReceiver {
        fun setupViews()
        fun onDidLoad(store: Store)
        fun updateViews()
        fun call()
        fun openMap()
        fun updateFavorite(storeFavorite: StoreFavorite)
        fun moveToNews(news: News)
        val storeId: Long
    }

    interface Presenter : PresenterInterface<View, Presenter>, ApiSingleReceiver {
        fun onStart(isLoaded: Boolean)
        fun onViewCreated()
        fun onClickPhone()
        fun onClickRoute()
        fun onClickFavorite()
        fun onClickNews(news: News)
    }
}
