/*
 * Presents the store screen. On every start it asks the view for a location, and it also requests
 * the prefectures until the area list has arrived once. Each location fix becomes a nearby-store
 * search. Results are mapped and pushed to the view, and taps and search text become navigation
 * commands. A deep link only triggers a new location request. Requests run on the io scheduler and
 * answer on the main thread. None of the request paths checks loading, so a location search and
 * the prefecture load can run at the same time.
 */
package jp.elteFen.store.ui.map.kotlin

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.elteFen.api.handler.kotlin.ApiResponseSingleContentObserver
import jp.elteFen.api.repository.kotlin.ApiServiceFactory
import jp.elteFen.api.repository.kotlin.StoreApi
import jp.elteFen.api.response.kotlin.ApiResponse
import jp.elteFen.core.RetryAction
import jp.elteFen.core.ui.ApiErrorReceiver
import jp.elteFen.datamodel.LocationSearchStoreList
import jp.elteFen.datamodel.StoreLocationWithDistance
import jp.elteFen.datamodel.StorePrefecture
import jp.elteFen.datamodel.StorePrefectureList

class StoreMapPresenter(override val view: StoreMapContract.View) : StoreMapContract.Presenter {

    private val service: StoreApi = ApiServiceFactory.createServiceFor(StoreApi::class.java)
    override var loading = false
    override val apiErrorReceiver: ApiErrorReceiver = view
    /**
     * Set only on a successful prefecture load, so after a failure the next onStart requests the
     * prefectures again.
     */
    private var prefecturesLoaded = false

    override fun onViewCreated() {
        view.setupViews()
    }

    override fun onStart() {
        if (!prefecturesLoaded) {
            loadPrefectures()
        }
        // Called whether or not the prefectures are loaded, so every start also refreshes the
        // nearby stores.
        view.requestLocation()
    }

    override fun onDeepLink() {
        view.requestLocation()
    }

    /**
     * Lists the stores near the location in the server's order (nearest first); stores it gives no
     * distance for are left out.
     */
    override fun onLocation(latitude: Double, longitude: Double) {
        service.locationSearch(latitude, longitude)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiResponseSingleContentObserver<LocationSearchStoreList, ApiResponse<LocationSearchStoreList>>(this) {
                override fun onRequestSuccess(content: LocationSearchStoreList) {
                    // For example, stores A with distance 120, B without a distance and C with 300
                    // are shown as A, C.
                    view.showNearbyStores(content.stores.mapNotNull { store ->
                        store.distance?.let { StoreLocationWithDistance(store.id, store.storeCode, store.name, store.address, it) }
                    })
                }

                // The retry reuses the same coordinates rather than asking the view for a new
                // location.
                override fun onRetryAction(): RetryAction? = RetryAction { onLocation(latitude, longitude) }
            })
    }

    override fun onClickStore(storeLocation: StoreLocationWithDistance) {
        view.moveToStoreDetail(storeLocation)
    }

    override fun onClickPrefecture(prefecture: StorePrefecture) {
        view.moveToSearch(prefecture)
    }

    override fun onSearch(query: String) {
        // For example, "  cafe " opens the search for "cafe", while a query of only spaces opens
        // nothing.
        if (query.isNotBlank()) {
            view.moveToSearch(query.trim())
        }
    }

    private fun loadPrefectures() {
        service.getPrefectures()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiResponseSingleContentObserver<StorePrefectureList, ApiResponse<StorePrefectureList>>(this) {
                override fun onRequestSuccess(content: StorePrefectureList) {
                    prefecturesLoaded = true
                    // areaList is handed to the view as it comes, in the server's order.
                    view.showPrefectures(content.areaList)
                }

                override fun onRetryAction(): RetryAction? = RetryAction { loadPrefectures() }
            })
    }
}
