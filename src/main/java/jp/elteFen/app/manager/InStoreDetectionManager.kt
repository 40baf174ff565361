/*
 * Finds a store near the user and records it as an analytics dimension. update() returns early
 * unless there is a valid login token, in-store mode is enabled in resources, fine location
 * permission is granted, and this is not the first call since the class was loaded. It then
 * requests high-accuracy fixes and removes the callback after the first result, or when location
 * becomes unavailable. detectNearStore sends the coordinates to the store detection API on the io
 * scheduler unless loading is set, and NearStoreObserver receives the response. setNearLocation
 * writes the detected store to the analytics manager, or clears the first extra value when none
 * was found.
 */
package jp.elteFen.app.manager

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.location.Location
import android.os.Looper
import androidx.core.app.ActivityCompat
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import jp.co.lanches.engagementanalytics.Ext
import jp.elteFen.api.di.kotlin.SchedulerProvider
import jp.elteFen.api.di.kotlin.SchedulerProviderInterface
import jp.elteFen.api.kotlin.ApiReceiver
import jp.elteFen.api.repository.kotlin.ApiServiceFactory
import jp.elteFen.api.repository.kotlin.StoreApi
import jp.elteFen.app.MyApplication
import jp.elteFen.app.R
import jp.elteFen.app.manager.ga.CustomizedGAManager
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.datamodel.StoreLocationWithDistance

/**
 * The constructor defaults bind the shared singletons and factories, and passing other values
 * swaps those dependencies.
 */
class InStoreDetectionManager(
        private val apiService: StoreApi = ApiServiceFactory.createServiceFor(StoreApi::class.java),
        private val schedulers: SchedulerProviderInterface = SchedulerProvider,
        private val gaManager: CustomizedGAManager = MyApplication.getCustomizedGAManager(),
        private val loginManger: LoginManager = LoginManager,
        private val resourceUtils: ResourceUtils = ResourceUtils
) : ApiReceiver {
    override var loading: Boolean = false

    fun update(activity: Activity) {
        if (!loginManger.hasValidToken()) {
            return
        }

        // 店頭モードを利用しない場合はリターン
        if (!resourceUtils.getBoolean(R.bool.enable_in_store_mode)) {
            return
        }

        // 位置情報の許諾が取れていない場合はリターン
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return
        }

        // 起動後最初の本メソッド呼び出しの場合はリターン
        if (!isInitialized()) {
            return
        }

        val locationRequest = LocationRequest.create().apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            fastestInterval = LOCATION_UPDATE_FASTEST_INTERVAL
            interval = LOCATION_UPDATE_INTERVAL
        }
        val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(activity)
        fusedLocationProviderClient.requestLocationUpdates(locationRequest, object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                // Removed before handling, so only the first fix can trigger a store lookup; a
                // null lastLocation then ends with no request at all.
                fusedLocationProviderClient.removeLocationUpdates(this)
                val location = locationResult.lastLocation ?: return
                detectNearStore(location)
            }
            override fun onLocationAvailability(locationAvailability: LocationAvailability) {
                if (!locationAvailability.isLocationAvailable) {
                    fusedLocationProviderClient.removeLocationUpdates(this)
                }
            }
        }, Looper.getMainLooper())
    }

    internal fun detectNearStore(location: Location) {
        // Skips while loading is true, so a fix arriving during a pending detection does not start
        // a second request.
        if (loading) return
        apiService.detectStore(location.latitude, location.longitude).subscribeOn(schedulers.io()).subscribe(NearStoreObserver(this))
    }

    fun setNearLocation(storeLocation: StoreLocationWithDistance?) {
        if (storeLocation != null) {
            gaManager.setCustomDimensionDetectedStore(storeLocation)
        } else {
            gaManager.setExtraValue(Ext.Type.EXT1, null)
        }
    }

    companion object {
        private const val LOCATION_UPDATE_FASTEST_INTERVAL: Long = 1000L // 1 sec
        private const val LOCATION_UPDATE_INTERVAL: Long = 5000L // 5 secs

        /**
         * Shared by all instances in the process, so the first update() call from any instance
         * only flips it to true and returns; detection starts from the second call.
         */
        private var _isInitialized = false

        // returns the previous state and marks as initialized
        private fun isInitialized(): Boolean = _isInitialized.also { _isInitialized = true }
    }
}
