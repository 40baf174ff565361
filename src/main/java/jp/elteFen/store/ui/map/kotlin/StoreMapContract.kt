/*
 * Declares the commands the store screen's presenter can give its view and the events the view
 * reports back. The view also takes API errors, and the presenter takes API results as an
 * ApiSingleReceiver. View methods show lists, request a location and navigate. Presenter methods
 * cover lifecycle steps, location fixes, a deep link, taps and the search text.
 */
package jp.elteFen.store.ui.map.kotlin

import jp.elteFen.api.kotlin.ApiSingleReceiver
import jp.elteFen.core.presentation.kotlin.PresenterInterface
import jp.elteFen.core.presentation.kotlin.ViewInterface
import jp.elteFen.core.ui.ApiErrorReceiver
import jp.elteFen.datamodel.StoreLocationWithDistance
import jp.elteFen.datamodel.StorePrefecture

/**
 * The view and presenter contract for the store screen: stores near the device, the area list and
 * the free-word search.
 */
object StoreMapContract {
    interface View : ApiErrorReceiver, ViewInterface<View, Presenter> {
        fun setupViews()
        fun requestLocation()
        fun showNearbyStores(storeLocations: List<StoreLocationWithDistance>)
        fun showPrefectures(prefectures: List<StorePrefecture>)
        fun moveToStoreDetail(storeLocation: StoreLocationWithDistance)
        fun moveToSearch(prefecture: StorePrefecture)
        fun moveToSearch(query: String)
    }

    interface Presenter : ApiSingleReceiver, PresenterInterface<View, Presenter> {
        fun onViewCreated()
        fun onStart()
        fun onLocation(latitude: Double, longitude: Double)
        fun onDeepLink()
        fun onClickStore(storeLocation: StoreLocationWithDistance)
        fun onClickPrefecture(prefecture: StorePrefecture)
        fun onSearch(query: String)
    }
}
