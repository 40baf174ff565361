package jp.elteFen.core.toolkit.net

/**
 * Stand-in for the push token that Firebase Cloud Messaging would give this device, where it can
 * give none (no Google Play services and no Google servers, as under Robolectric). A test or the
 * start command sets [token]; [FirebaseMessagingUtil.getToken] hands it on when Firebase fails.
 * While it is null the device is not registered.
 */
object DevicePushToken {
    @JvmStatic
    var token: String? = null
}
