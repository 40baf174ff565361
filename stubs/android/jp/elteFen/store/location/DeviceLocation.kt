package jp.elteFen.store.location

import android.location.Location

/**
 * Stand-in for the device's position where play-services-location cannot deliver one (no Google
 * Play services, as under Robolectric). A test or the start command sets [location]; while it is
 * null the store screen lists no nearby stores.
 */
object DeviceLocation {
    @JvmStatic
    var location: Location? = null
}
