/*
 * Reads the push messaging token and sends it to the device register API when stored preferences
 * report it as new. A failure getting the token is logged and ends the action without a request.
 * The created service is stored on DeviceRegisterManager before use, and RegisterObserver receives
 * the result along with the token.
 */
package jp.elteFen.app.manager

import jp.elteFen.api.repository.kotlin.ApiServiceFactory
import jp.elteFen.api.repository.kotlin.DeviceApi
import jp.elteFen.core.toolkit.log.EAPLogger
import jp.elteFen.core.toolkit.net.FirebaseMessagingUtil
import jp.elteFen.core.toolkit.sp.SharedPreferencesManager

/**
 * get device token and request register if it is new.
 */
internal object DeviceRegisterAction : () -> Unit {
    override fun invoke() {
        val deviceToken = try {
            FirebaseMessagingUtil.getToken()
        } catch (e: Throwable) {
            if (e.message == "SERVICE_NOT_AVAILABLE") {
                EAPLogger.d("unable to use google-play-developer-service")
            }
            EAPLogger.w("registration_id not available: ${e.message}")
            null
        }
        if (deviceToken != null && SharedPreferencesManager.getInstance().isUpdateFBToken(deviceToken)) {
            // request register
            DeviceRegisterManager.service = ApiServiceFactory.createServiceFor(DeviceApi::class.java)
            val parameters = DeviceApi.RegisterParameters(deviceToken)
            DeviceRegisterManager.service!!
                .register(parameters)
                .subscribe(RegisterObserver(deviceToken, DeviceRegisterManager))
        }
    }
}
