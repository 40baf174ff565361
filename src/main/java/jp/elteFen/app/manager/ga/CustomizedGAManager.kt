/*
 * Keeps analytics custom dimensions for the logged-in user in step with the account and its
 * favorite stores, on top of GAManager. A user-id dimension is set from the stored card id and
 * token. Each time it is set, the favorite store codes are fetched from FavoriteStoresApi and
 * written as a sorted, comma-joined dimension plus a property. Favorite changes posted on
 * RxEventBus arrive through a subscription made in the constructor, and each one starts a new
 * session before the dimension is rewritten. The shared loading flag makes a fetch call return
 * early while another request is still in flight.
 */
package jp.elteFen.app.manager.ga

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import jp.co.lanches.engagementanalytics.Ext
import jp.elteFen.api.kotlin.ApiReceiver
import jp.elteFen.api.repository.kotlin.ApiServiceFactory
import jp.elteFen.api.repository.kotlin.FavoriteStoresApi
import jp.elteFen.api.repository.kotlin.getList
import jp.elteFen.app.R
import jp.elteFen.app.event.RxFavoriteStoresChangeEvent
import jp.elteFen.app.manager.LoginManager
import jp.elteFen.core.manager.ga.GAManager
import jp.elteFen.core.toolkit.rx.RxEventBus
import jp.elteFen.core.toolkit.sp.SharedPreferencesManager
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.datamodel.StoreLocationWithDistance

class CustomizedGAManager : GAManager(), ApiReceiver {
    /**
     * Set in onSubscribe, which runs during the subscribe call, and cleared on success or error;
     * while it is true, further fetch calls return without sending a request.
     */
    override var loading: Boolean = false
    private var service: FavoriteStoresApi? = null

    private val mDisposables = CompositeDisposable()

    init {
        subscribeEvents()
    }

    /**
     * Returns false when logged out. If the user-id dimension already exists, the result is
     * whether the favorites dimension still had to be filled in; otherwise the user-id dimension
     * is set now and true is returned.
     */
    fun setDimensionsIfNeeded(): Boolean {
        if (!LoginManager.isLogin) {
            return false
        }

        // uidを確認していなかったらカスタムディメンジョンを設定する
        return if (hasCustomDimension(ResourceUtils.getInteger(R.integer.ga_custom_dimension_user_id))) {
            setCustomDimensionFavoriteStoreCodesIfNeeded()
        } else {
            setCustomDimensionCode(
                SharedPreferencesManager.getInstance().getCardId()!!,
                SharedPreferencesManager.getInstance().getToken()!!
            )
            true
        }
    }

    fun setCustomDimensionCode(cardId: String, token: String) {
        setUserCode(cardId, token)
        // A new session is started only when a user-id dimension is already present, before it is
        // overwritten with the new card id.
        if (hasCustomDimension(ResourceUtils.getInteger(R.integer.ga_custom_dimension_user_id))) {
            startNewSession(true)
        }
        setCustomDimension(ResourceUtils.getInteger(R.integer.ga_custom_dimension_user_id), cardId)
        // Every user-code change also refreshes the favorites dimension from the server.
        setCustomDimensionFavoriteStoreCodes()
    }

    fun setCustomDimensionFavoriteStoreCodesIfNeeded(): Boolean {
        if (LoginManager.isLogin.not()) {
            return false
        }
        val code = ResourceUtils.getInteger(R.integer.ga_custom_dimension_favorite)
        // An existing favorites dimension leaves nothing to do and returns false; true means a
        // fetch was started or skipped by the loading guard.
        return if (hasCustomDimension(code)) {
            false
        } else {
            setCustomDimensionFavoriteStoreCodes()
            true
        }
    }

    fun setCustomDimensionFavoriteStoreCodes() {
        if (loading) {
            return
        }

        // A fresh service is created on each call; the request runs on the io scheduler and its
        // result is delivered on the main thread.
        service = ApiServiceFactory.createServiceFor(FavoriteStoresApi::class.java)
        service!!.getList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<List<String>> {
                override fun onSubscribe(d: Disposable) {
                    loading = true
                }

                override fun onSuccess(favoriteStoreCodes: List<String>) {
                    loading = false
                    setCustomDimensionFavoriteStoreCodes(favoriteStoreCodes, false)
                }

                override fun onError(e: Throwable) {
                    loading = false
                }
            })
    }

    /**
     * newSession is false after a server fetch and true for bus events.
     */
    fun setCustomDimensionFavoriteStoreCodes(favoriteStoreCodes: List<String>, newSession: Boolean) {
        if (newSession) {
            startNewSession(false)
        }
        // Sorting makes the value independent of list order, e.g. ["B2","A1"] becomes "A1,B2"; the
        // property call still receives the unsorted list.
        val favorite = favoriteStoreCodes.sorted().joinToString(separator = ",")
        setCustomDimension(ResourceUtils.getInteger(R.integer.ga_custom_dimension_favorite), favorite)
        setFavoriteStoresProperty(favoriteStoreCodes)
    }

    /**
     * Starts a new session, then records the detected store code as a one-time dimension, as the
     * EXT1 extra value and in an in-store event.
     */
    fun setCustomDimensionDetectedStore(storeLocation: StoreLocationWithDistance) {
        startNewSession(false)
        setOneTimeCustomDimension(ResourceUtils.getInteger(R.integer.ga_custom_dimension_detected_store), storeLocation.storeCode)
        setExtraValue(Ext.Type.EXT1, storeLocation.storeCode)
        sendInStoreEvent(storeLocation.storeCode)
    }

    /**
     * Called from init, so each instance listens for RxFavoriteStoresChangeEvent from construction
     * on.
     */
    private fun subscribeEvents() {
        mDisposables.add(RxEventBus.toFlowable(RxFavoriteStoresChangeEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { event ->
                setCustomDimensionFavoriteStoreCodes(event.favoriteStoreCodes, true)
            })
    }

}
