/*
 * Drives the startup network work behind the splash screen and tells the attached view where to go
 * next. Each request runs on the IO scheduler and delivers its result on the Android main thread,
 * so the observer callbacks can touch the view directly. Results are written to
 * SharedPreferencesManager and the analytics manager before the view is told to move on, and most
 * failures still let startup continue. setView must be called before any callback fires, because
 * the view is a lateinit property.
 */
package jp.elteFen.app.ui.splash

import android.content.Context
import android.location.Location
import android.location.LocationManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import jp.elteFen.api.kotlin.ApiReceiver
import jp.elteFen.api.handler.kotlin.ApiResponseSingleContentSimpleObserver
import jp.elteFen.api.repository.kotlin.ApiServiceFactory
import jp.elteFen.api.repository.kotlin.LotteryNumberApi
import jp.elteFen.api.repository.kotlin.MembershipApi
import jp.elteFen.api.repository.kotlin.StoreApi
import jp.elteFen.api.response.kotlin.ApiResponse
import jp.elteFen.app.MyApplication
import jp.elteFen.app.R
import jp.elteFen.core.EAPError
import jp.elteFen.core.toolkit.log.EAPLogger
import jp.elteFen.core.toolkit.sp.PrefsKey
import jp.elteFen.core.toolkit.sp.SharedPreferencesManager
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.datamodel.DetectedStore
import jp.elteFen.datamodel.LotteryNumber
import jp.elteFen.datamodel.MembershipCard

class SplashPresenter : SplashContract.Presenter,
    ApiReceiver {

    private val service: StoreApi =
        ApiServiceFactory.createServiceFor(StoreApi::class.java)

    private val membershipApi: MembershipApi =
        ApiServiceFactory.createServiceFor(MembershipApi::class.java)

    private val lotteryNumberApi: LotteryNumberApi =
        ApiServiceFactory.createServiceFor(LotteryNumberApi::class.java)

    private lateinit var view: SplashContract.View

    /**
     * Only read in this class: while it is true, getStoreNear returns without sending a request.
     */
    override var loading: Boolean = false

    override fun setView(view: SplashContract.View) {
        this.view = view
    }

    /**
     * Returns true when at least one of the GPS or network providers is on. For example, GPS off
     * and network on still gives true.
     */
    override fun isLocationEnabled(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gpsEnable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val networkEnable = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

        EAPLogger.d("isLocationEnabled: gpsEnable=$gpsEnable networkEnable=$networkEnable")

        return gpsEnable || networkEnable

    }

    override fun getStoreNear(location: Location) {
        if (loading) {
            return
        }
        service.detectStore(latitude = location.latitude, longitude = location.longitude).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribeOn(Schedulers.io()).subscribe(object :
            ApiResponseSingleContentSimpleObserver<DetectedStore, ApiResponse<DetectedStore>>(this) {

            // A response with no store still reaches startActivityEvent. Only a found store also
            // opens the membership menu and records that store as a custom analytics dimension.
            override fun onRequestSuccess(detectedStore: DetectedStore) {
                detectedStore.store?.let {
                    view.moveMemberShipMenu()
                    MyApplication.getCustomizedGAManager().setCustomDimensionDetectedStore(it)
                }
                view.startActivityEvent()
            }

            // The error is not shown to the user, and the splash flow goes on just as it does
            // after a success.
            override fun onRequestError(error: EAPError) {
                view.startActivityEvent()
            }
        })
    }

    override fun shouldDisplayAccountInfoFirst(): Boolean {
        return ResourceUtils.getBoolean(R.bool.display_account_info_first)
    }

    override fun getLoginUserInfo(ecAuthToken: String, includePoint: Boolean) {
        membershipApi.getMembershipCard(ecAuthToken, includePoint).observeOn(AndroidSchedulers.mainThread()).subscribeOn(
            Schedulers.io()
        ).subscribe(object : ApiResponseSingleContentSimpleObserver<MembershipCard, ApiResponse<MembershipCard>>(this){
            override fun onRequestSuccess(content: MembershipCard) {
                val savedCardId = SharedPreferencesManager.getInstance().cardId
                // The chosen card id always equals the number in the response. The saved id is
                // kept only when it matches, which also guarantees that the !! is non-null.
                val cardId = if (savedCardId == content.member.code.number) {
                    savedCardId!!
                } else {
                    content.member.code.number
                }
                SharedPreferencesManager.getInstance().putECAuthData(content.ecAuthToken, null, null, null, cardId)

                // Throws if no token is saved, so a stored token is a precondition for handling a
                // successful response here.
                val customerCode = SharedPreferencesManager.getInstance().token!!
                MyApplication.getInstance().customizedGAManagerInternally.setCustomDimensionCode(cardId, customerCode)
                view.moveNextEvent()
            }
            override fun onRequestError(error: EAPError) {
                // An account-state error forces a logout with the server message, and an
                // invalid-PTK error is shown in a dialog. Any other error lets startup continue.
                if (error is EAPError.ApiError && error.id == EAPError.ApiErrorId.ACCOUNT_STATE) {
                    MyApplication.getInstance().forceLogout(error.message)
                } else if (error is EAPError.ApiError && error.id == EAPError.ApiErrorId.INVALID_PTK) {
                    view.showXPtkErrorDialog(error)
                } else {
                    view.moveNextEvent()
                }

            }
        })
    }

    override fun getLotteryNumber() {
        lotteryNumberApi.getLotteryNumber().observeOn(AndroidSchedulers.mainThread()).subscribeOn(
            Schedulers.io()
        ).subscribe(object: ApiResponseSingleContentSimpleObserver<LotteryNumber, ApiResponse<LotteryNumber>>(this){
            override fun onRequestSuccess(content: LotteryNumber) {
                // Writes the number only when it differs from the stored one, so repeated
                // identical responses cause no write.
                if (!SharedPreferencesManager.getInstance().isSameLotteryNumber(content.lotteryNumber)) {
                    SharedPreferencesManager.getInstance().put(PrefsKey.LOTTERY_NUMBER, content.lotteryNumber, true)
                }
            }

            // On failure, the previously stored lottery number stays in place.
            override fun onRequestError(error: EAPError) {
                // do nothing
            }

        })
    }

}
