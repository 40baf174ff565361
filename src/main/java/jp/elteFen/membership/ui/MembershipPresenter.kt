/*
 * Presenter for the membership card screen, driven by the view's lifecycle and tap callbacks.
 * onStart and onRefresh both call load, which sends two independent requests (card and membership)
 * that run on the io scheduler and are observed on the main thread. Each response is stored in its
 * field and passed to update, which fills the view only once both fields are non-null. Progress is
 * hidden only after both requests report completion, tracked by two local flags shared by the
 * observers. Tap handlers only forward to view navigation.
 */
package jp.elteFen.membership.ui

import android.view.View
import jp.elteFen.api.di.kotlin.SchedulerProvider
import jp.elteFen.api.di.kotlin.SchedulerProviderInterface
import jp.elteFen.api.handler.kotlin.ApiResponseSingleContentObserver
import jp.elteFen.api.repository.kotlin.ApiServiceFactory
import jp.elteFen.api.repository.kotlin.MembershipApi
import jp.elteFen.api.response.kotlin.ApiResponse
import jp.elteFen.app.MyApplication
import jp.elteFen.app.manager.LoginManager
import jp.elteFen.app.manager.ThemeManager
import jp.elteFen.core.EAPError
import jp.elteFen.core.toolkit.sp.PrefsKey
import jp.elteFen.core.toolkit.sp.SharedPreferencesManager
import jp.elteFen.core.ui.ApiErrorReceiver
import jp.elteFen.datamodel.Banner
import jp.elteFen.datamodel.Information
import jp.elteFen.datamodel.Membership
import jp.elteFen.datamodel.MembershipCard
import jp.elteFen.datamodel.extensions.getMember

/**
 * The service, schedulers and prefs defaults are the factory-created MembershipApi, the
 * SchedulerProvider object and the preferences singleton; passing other instances replaces them.
 */
class MembershipPresenter(override val view: MembershipContract.View,
                          private val service: MembershipApi
                          = ApiServiceFactory.createServiceFor(MembershipApi::class.java),
                          private val schedulers: SchedulerProviderInterface = SchedulerProvider,
                          private val prefs: SharedPreferencesManager = SharedPreferencesManager.getInstance()): MembershipContract.Presenter {
    override var loading: Boolean = false
    /**
     * Results of the current load; both are reset to null when a load starts, so update never
     * pairs a new response with one from an earlier load.
     */
    var membership: Membership? = null
    var membershipCard: MembershipCard? = null
    /**
     * The view must also implement ApiErrorReceiver, or this cast throws when the presenter is
     * constructed.
     */
    override val apiErrorReceiver: ApiErrorReceiver = view as ApiErrorReceiver

    /**
     * View が生成されたときに呼び出される
     */
    override fun onViewCreated() {
        view.setupViews()
    }

    /**
     * View が開始されたときに呼び出される
     */
    override fun onStart() {
        // Shows the barcode from the member cached in preferences before the network responses
        // arrive.
        setupInitialMembershipCard()
        // If the view cannot restore the member it clears everything before reloading.
        if (!view.restoreMember()) {
            view.clearAll()
        }
        load()
        view.startTimer()
        ThemeManager.checkExpired()
    }

    /**
     * View が復帰したときに呼び出される
     */
    override fun onResume() {
        view.refreshCardBackgroundIfNeeded()
    }

    /**
     * View が終了したときに呼び出される
     */
    override fun onStop() {
        view.resetScreenBrightness()
        view.showLinkToCouponList(false)
        view.stopTimer()
    }

    /**
     * 引っ張って更新したとき（Swipe To Refresh）
     */
    override fun onRefresh() {
        load()
        view.questionView(View.GONE)
    }

    /**
     * カードをタップした時
     */
    override fun onClickCard() {
        view.toggleScreenBrightness()
        view.questionView(View.GONE)
    }

    /**
     * ポイント履歴ボタンをタップした時
     */
    override fun onClickPointHistory() {
        view.moveToPointHistory()
    }

    /**
     * バナーをタップした時
     */
    override fun onClickBanner(banner: Banner) {
        view.openBanner(banner)
    }

    /**
     * お知らせリストをタップした時
     */
    override fun onClickInformation(information: Information) {
        view.moveToInformation(information)
    }

    /**
     * すべてのお知らせをタップした時
     */
    override fun onClickInformationList() {
        view.moveToInformationList()
    }

    /**
     * クーポンボタンをタップした時
     */
    override fun onClickCouponList() {
        view.moveToCouponList()
    }

    private fun load() {
        if (loading) {
            return
        }

        view.showProgress()

        // Captured by both observers; whichever completion arrives second sees both true and hides
        // the progress. Example: the card completes first (true, false) and nothing happens; then
        // membership completes (true, true) and hideProgress runs.
        var hasLoadedMemberShipCard = false
        var hasLoadedMembership     = false
        loading = false
        membership = null
        membershipCard = null

        service.getMembershipCard()
                .observeOn(schedulers.mainThread()).subscribeOn(schedulers.io())
                .subscribe(object: ApiResponseSingleContentObserver<MembershipCard, ApiResponse<MembershipCard>>(this) {
                    override fun onRequestComplete() {
                        view.hideRefreshing()
                        hasLoadedMemberShipCard = true
                        if (hasLoadedMemberShipCard && hasLoadedMembership) {
                            view.hideProgress()
                        }
                    }

                    override fun onRequestSuccess(response: MembershipCard) {
                        membershipCard = response
                        update(membership, membershipCard)
                    }

                    override fun onError(e: Throwable) {
                        // An ACCOUNT_STATE error forces logout with the server message;
                        // INVALID_PTK forces logout with no message. Only these two ids skip the
                        // point clearing and the base error handling.
                        if (e is EAPError.ApiError && e.id == EAPError.ApiErrorId.ACCOUNT_STATE) {
                            // アカウントに異常がある場合は強制ログアウト
                            MyApplication.getInstance().forceLogout(e.message)
                        } else if (e is EAPError.ApiError && e.id == EAPError.ApiErrorId.INVALID_PTK) {
                            // PTKが無効な場合は強制ログアウト
                            MyApplication.getInstance().forceLogout(null)
                        } else {
                            // For every other error, points are cleared, the login view is cleared
                            // only when an account is connected, and the error then goes to the
                            // base observer.
                            view.clearPoint()
                            if (LoginManager.isAccountConnected) {
                                view.clearLoginView()
                            }
                            super.onError(e)
                        }
                    }
                })

        loading = false
        service.getMembership()
                .observeOn(schedulers.mainThread()).subscribeOn(schedulers.io())
                .subscribe(object: ApiResponseSingleContentObserver<Membership, ApiResponse<Membership>>(this) {
                    override fun onRequestComplete() {
                        view.hideRefreshing()
                        hasLoadedMembership = true
                        if (hasLoadedMemberShipCard && hasLoadedMembership) {
                            view.hideProgress()
                        }
                    }

                    override fun onRequestSuccess(response: Membership) {
                        membership = response
                        update(membership, membershipCard)
                    }

                    // Unlike the card request, membership errors never force logout; they only
                    // clear the view and defer to the base observer.
                    override fun onError(e: Throwable) {
                        view.clearPoint()
                        if (LoginManager.isAccountConnected) {
                            view.clearLoginView()
                        }
                        super.onError(e)
                    }
                })
    }

    fun update(membership: Membership?, membershipCard: MembershipCard?) {
        // Returns until both responses are present, so only the second response to arrive fills
        // the view. Example: membership arrives while membershipCard is still null and returns
        // here; the card then arrives and the full update runs.
        if (membership == null || membershipCard == null) return

        // 現在の状態と保存されている状態が違う場合もしくは保存されていない場合は保存し直す
        if (prefs.cardId != membershipCard.member.code.number) {
            val preferences = SharedPreferencesManager.getInstance()
            preferences.put(PrefsKey.CARD_ID, membershipCard.member.code.number, true)

            // GAのユーザーコードも更新
            MyApplication.getGAManager().setUserCode(membershipCard.member.code.number, preferences.token)
            MyApplication.getCustomizedGAManager().setCustomDimensionCode(membershipCard.member.code.number, preferences.token)
        }
        // EC認証用トークンを保存
        prefs.put(PrefsKey.EC_AUTH_TOKEN, membershipCard.ecAuthToken, true)

        view.showMembershipCard(membershipCard.member.code.barcodeType)
        view.setMember(membershipCard.member, membershipCard.rank)
        view.setPoint(membershipCard, membershipCard.rank)
        view.setBannerList(membership.banners)
        view.setInformationList(membership.information)
        // The coupon link appears only when the membership has coupons and the view allows the
        // link.
        view.showLinkToCouponList(membership.hasCoupon && view.showCouponLink)
        view.setPaymentBanner(membershipCard.payAuthority)
    }

    private fun setupInitialMembershipCard() {
        // Reads the member stored in preferences; if none is stored, or it has no code or barcode
        // type, the card is not shown here.
        val memberDetail = prefs.getMember()
        if (memberDetail != null) {
            memberDetail.code?.barcodeType?.let { view.showMembershipCard(it) }
        }
    }
}
