/*
 * Fetches the app configuration from its API only when no request is marked loading and a valid
 * login token exists. It caches the configuration in shared preferences and serves the news tab
 * settings from that cache, or from a lazily built default. update() builds a Maybe that either
 * subscribes an observer to the API call on the io scheduler or completes at once, and any error
 * is swallowed. updateAppConfigurations compares the incoming news setting with the cached one
 * before overwriting the cache. Only when they differ is the newly stored setting posted to the
 * event bus on the main thread.
 */
package jp.elteFen.app.manager

import android.os.Handler
import android.os.Looper
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers
import jp.elteFen.api.kotlin.ApiReceiver
import jp.elteFen.api.repository.kotlin.ApiServiceFactory
import jp.elteFen.api.repository.kotlin.AppConfigurationsApi
import jp.elteFen.contents.ContentListTabInterface
import jp.elteFen.core.toolkit.rx.RxEventBus
import jp.elteFen.core.toolkit.sp.SharedPreferencesManager
import jp.elteFen.datamodel.AppConfigurations
import jp.elteFen.datamodel.NewsSetting
import jp.elteFen.datamodel.extensions.getAppConfigurations
import jp.elteFen.datamodel.extensions.putAppConfigurations

// update apps/config API result and cache
object AppConfigurationsManager : ApiReceiver {
    /**
     * Read by getMaybe; while it is true, update() completes without sending a request.
     */
    override var loading = false

    /**
     * Built only on first use, when the cache holds no configuration or one whose news is null.
     */
    private val defaultNewsSetting: NewsSetting by lazy(DefaultNewsSettingFactory::create)

    private fun getMaybe(): Maybe<AppConfigurations> {
        return Maybe.create<AppConfigurations> { emitter ->
            if (!loading && LoginManager.hasValidToken()) {
                val apiService = ApiServiceFactory.createServiceFor(AppConfigurationsApi::class.java)
                apiService.get()
                        .subscribeOn(Schedulers.io())
                        .subscribe(AppConfigurationsObserver(emitter, AppConfigurationsManager))
            } else {
                emitter.onComplete()
            }
        }
    }

    fun update() {
        getMaybe()
                .onErrorComplete()
                .subscribe()
    }

    fun getNewsTabSetting(index: Int): List<ContentListTabInterface> {
        val newsSetting = loadNewsSetting()
        // The bounds come from bottomItems, not contentSettings; e.g. with 3 bottom items, index 2
        // reads contentSettings[2], while index 3 or -1 returns an empty list.
        return if (index in 0 until newsSetting.bottomItems.size) {
            // NOTE: contentSettings[] に入る項目は NewsTab 用しかない前提
            @Suppress("UNCHECKED_CAST")
            newsSetting.contentSettings[index] as List<ContentListTabInterface>
        } else {
            emptyList()
        }
    }

    internal fun updateAppConfigurations(appConfigurations: AppConfigurations) {
        // Must run before the put below, because loadNewsSetting reads the cache that the put
        // replaces.
        val modifiedNewsSetting = isModifiedNewsSetting(appConfigurations)
        SharedPreferencesManager.getInstance().putAppConfigurations(appConfigurations)
        if (modifiedNewsSetting) {
            publishChangeEvent(loadNewsSetting())
        }
    }

    private fun isModifiedNewsSetting(appConfigurations: AppConfigurations): Boolean {
        val newNewsSetting = appConfigurations.news
        val oldNewsSetting = loadNewsSetting()
        return oldNewsSetting.isModified(newNewsSetting)
    }

    private fun loadNewsSetting(): NewsSetting {
        val appConfigurations = SharedPreferencesManager.getInstance().getAppConfigurations()
        return appConfigurations?.news ?: defaultNewsSetting
    }

    /**
     * Compares with equals, so a null incoming setting against a cached or default one counts as
     * modified.
     */
    private fun <T> T.isModified(other: T): Boolean {
        return this != other
    }

    private fun publishChangeEvent(event: Any) {
        // Posts on the main looper so bus subscribers get the event on the UI thread, whichever
        // thread delivered the API result.
        Handler(Looper.getMainLooper()).post {
            RxEventBus.post(event)
        }
    }
}
