/*
 * Keeps manager.loading true from subscription until the request ends. On success, the detected
 * store is passed to setNearLocation, or null when content or store is missing. An error is only
 * logged.
 */
package jp.elteFen.app.manager

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import jp.elteFen.api.response.kotlin.ApiResponse
import jp.elteFen.core.toolkit.log.EAPLogger
import jp.elteFen.datamodel.DetectedStore

/**
 * Hands the store found near the device (or none) to the manager.
 */
internal class NearStoreObserver(private val manager: InStoreDetectionManager) : SingleObserver<ApiResponse<DetectedStore>> {

    override fun onSubscribe(d: Disposable) {
        manager.loading = true
    }

    override fun onSuccess(response: ApiResponse<DetectedStore>) {
        manager.loading = false
        manager.setNearLocation(response.content?.store)
    }

    override fun onError(e: Throwable) {
        manager.loading = false
        EAPLogger.w(e)
    }
}
