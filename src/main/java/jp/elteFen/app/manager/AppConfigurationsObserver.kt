package jp.elteFen.app.manager

import io.reactivex.MaybeEmitter
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import jp.elteFen.api.response.kotlin.ApiResponse
import jp.elteFen.datamodel.AppConfigurations

/**
 * Caches the fetched configurations through the manager, then hands them to the emitter. An
 * answer without content completes the emitter empty.
 */
internal class AppConfigurationsObserver(
    private val emitter: MaybeEmitter<AppConfigurations>,
    private val receiver: AppConfigurationsManager
) : SingleObserver<ApiResponse<AppConfigurations>> {

    override fun onSubscribe(d: Disposable) {
        receiver.loading = true
    }

    override fun onSuccess(response: ApiResponse<AppConfigurations>) {
        receiver.loading = false
        val content = response.content
        if (content == null) {
            emitter.onComplete()
            return
        }
        receiver.updateAppConfigurations(content)
        emitter.onSuccess(content)
    }

    override fun onError(e: Throwable) {
        receiver.loading = false
        emitter.onError(e)
    }
}
