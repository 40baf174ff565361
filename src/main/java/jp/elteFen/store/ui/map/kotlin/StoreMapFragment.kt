/*
 * Implements the store screen's view. It forwards lifecycle steps, list taps, search input and
 * deep-link events to StoreMapPresenter. It carries out the presenter's commands by filling
 * StoreMapAdapter, getting a device location and starting the detail and search activities. The
 * deep-link subscription lives from onCreate to onDestroy, so it spans any recreation of the view,
 * while setupViews builds a new adapter each time the view is created. A location request may stop
 * to ask for permission; once it is granted, onRequestPermissionsResult repeats the request, and
 * the fix reaches the presenter through onLocation.
 */
package jp.elteFen.store.ui.map.kotlin

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.LocationServices
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import jp.elteFen.app.R
import jp.elteFen.app.databinding.StoreMapBinding
import jp.elteFen.core.toolkit.rx.RxEventBus
import jp.elteFen.core.ui.kotlin.FragmentBase
import jp.elteFen.datamodel.Prefecture
import jp.elteFen.datamodel.StoreLocationWithDistance
import jp.elteFen.datamodel.StorePrefecture
import jp.elteFen.store.StoreMapDeepLinkTransitionEvent
import jp.elteFen.store.location.DeviceLocation
import jp.elteFen.store.ui.detail.kotlin.StoreDetailActivity
import jp.elteFen.store.ui.search.kotlin.StoreSearchActivity

/**
 * The store screen: the stores near the device's location, the area (prefecture) list and the
 * free-word search.
 */
class StoreMapFragment :
    FragmentBase<StoreMapContract.View, StoreMapContract.Presenter, StoreMapBinding>(),
    StoreMapContract.View, StoreMapAdapter.OnClickListener {

    override val viewResourceId = R.layout.store_map

    /**
     * Set in setupViews, which the presenter calls from onViewCreated; showNearbyStores or
     * showPrefectures before that would throw, because the lateinit is not yet initialised.
     */
    private lateinit var adapter: StoreMapAdapter
    private var deepLinkDisposable: Disposable? = null

    override fun createPresenter(): StoreMapContract.Presenter = StoreMapPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each StoreMapDeepLinkTransitionEvent on the bus makes the presenter ask for a fresh
        // location; events are handled on the main thread.
        deepLinkDisposable = RxEventBus.toFlowable(StoreMapDeepLinkTransitionEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { presenter.onDeepLink() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated()
    }

    override fun onStart() {
        super.onStart()
        // The presenter requests a location on every start, so each return to the screen refreshes
        // the nearby stores.
        presenter.onStart()
    }

    override fun onDestroy() {
        // Disposed before super, so no deep-link event reaches the presenter once the fragment is
        // being destroyed.
        deepLinkDisposable?.dispose()
        super.onDestroy()
    }

    override fun setupViews() {
        adapter = StoreMapAdapter(requireContext(), this)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // The button and the keyboard's search action both send the raw text; trimming and the
        // blank check happen in the presenter.
        binding.searchButton.setOnClickListener { presenter.onSearch(binding.searchText.text.toString()) }
        // Returns true, marking the action handled, only for IME_ACTION_SEARCH; other editor
        // actions are left to the default handling.
        binding.searchText.setOnEditorActionListener { _, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_SEARCH).also {
                if (it) presenter.onSearch(binding.searchText.text.toString())
            }
        }
    }

    /**
     * One fix from play-services-location, as InStoreDetectionManager gets it; without Google Play
     * services the [DeviceLocation] stand-in is used.
     */
    override fun requestLocation() {
        val context = requireContext()
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // The request ends here; the location is fetched again only from
            // onRequestPermissionsResult, once the permission is granted.
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), REQUEST_CODE_LOCATION)
            return
        }
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) != ConnectionResult.SUCCESS) {
            // If DeviceLocation has no location, nothing is sent and the nearby list keeps its
            // current rows.
            DeviceLocation.location?.let { onLocation(it) }
            return
        }
        // lastLocation may be null, for example when no fix has been made yet, and then no search
        // is sent.
        LocationServices.getFusedLocationProviderClient(requireActivity()).lastLocation
            .addOnSuccessListener { location -> location?.let { onLocation(it) } }
    }

    private fun onLocation(location: Location) {
        presenter.onLocation(location.latitude, location.longitude)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // firstOrNull covers an empty result array, which Android delivers when the request is
        // cancelled; that case is treated like a denial.
        if (requestCode == REQUEST_CODE_LOCATION && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            requestLocation()
        }
    }

    override fun showNearbyStores(storeLocations: List<StoreLocationWithDistance>) {
        adapter.setStores(storeLocations)
    }

    override fun showPrefectures(prefectures: List<StorePrefecture>) {
        adapter.setPrefectures(prefectures)
    }

    override fun onStoreClick(storeLocation: StoreLocationWithDistance) {
        presenter.onClickStore(storeLocation)
    }

    override fun onPrefectureClick(prefecture: StorePrefecture) {
        presenter.onClickPrefecture(prefecture)
    }

    override fun moveToStoreDetail(storeLocation: StoreLocationWithDistance) {
        startActivity(StoreDetailActivity.createIntent(storeLocation.id))
    }

    /**
     * The area list names prefectures by their label; a name that is no prefecture opens nothing.
     */
    override fun moveToSearch(prefecture: StorePrefecture) {
        // Compares the whole name to each Prefecture label in enum order and takes the first exact
        // match.
        Prefecture.values().firstOrNull { it.label == prefecture.name }?.let {
            startActivity(StoreSearchActivity.createIntent(it))
        }
    }

    override fun moveToSearch(query: String) {
        startActivity(StoreSearchActivity.createIntent(query))
    }

    companion object {
        /**
         * Used only to recognise this fragment's own permission result in
         * onRequestPermissionsResult.
         */
        private const val REQUEST_CODE_LOCATION = 3001
    }
}
