package jp.elteFen.app.manager

import io.reactivex.schedulers.Schedulers
import jp.elteFen.api.kotlin.ApiReceiver
import jp.elteFen.api.repository.kotlin.DeviceApi

/**
 * Registers this device's push token with the API. The token lookup blocks, so
 * DeviceRegisterAction runs on an io thread; a registration already in flight is not started again.
 */
object DeviceRegisterManager : ApiReceiver {
    override var loading: Boolean = false

    internal var service: DeviceApi? = null

    fun register() {
        if (loading) return
        Schedulers.io().scheduleDirect { DeviceRegisterAction() }
    }
}
