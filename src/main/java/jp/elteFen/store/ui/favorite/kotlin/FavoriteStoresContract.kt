/*
 * Defines the two sides of the favorite-store screen: the presenter takes lifecycle, refresh,
 * removal and row-click events plus API results, while the view exposes its load, edit and
 * selection state and the calls that fill, restore, reset or toggle the list.
 */
package jp.elteFen.store.ui.favorite.kotlin

import jp.elteFen.api.kotlin.ApiSingleReceiver
import jp.elteFen.core.presentation.kotlin.PresenterInterface
import jp.elteFen.core.presentation.kotlin.ViewInterface
import jp.elteFen.core.ui.ApiErrorReceiver
import jp.elteFen.datamodel.FavoriteStore
import jp.elteFen.store.domain.model.FavoriteStoreViewModel

object FavoriteStoresContract {
    interface Presenter : ApiSingleReceiver, PresenterInterface<View, Presenter> {
        fun onViewCreated()
        /**
         * The fragment passes true here when it read a saved list back from instance state.
         */
        fun onStart(isRestoring: Boolean)
        fun onRefresh()
        fun onClickRemove()
        fun onDataClick(favoriteStore: FavoriteStoreViewModel, position: Int)
    }

    interface View : ApiErrorReceiver, ViewInterface<View, Presenter> {
        val isLoaded: Boolean
        var editable: Boolean
        val selectedFavoriteStores: List<FavoriteStore>

        fun setupViews()
        fun onDidLoad(favoriteStores: List<FavoriteStore>)
        fun onDidUpdate(favoriteStores: List<FavoriteStore>)
        fun setRefreshing(refreshing: Boolean)
        fun restore()
        fun reset()
        fun toggle(favoriteStore: FavoriteStoreViewModel, position: Int)
    }
}
