/*
 * Runs the membership screen as the view half of a presenter pair: lifecycle callbacks and taps
 * are passed to a MembershipContract.Presenter that is created with this fragment, and the View
 * overrides here are the calls it can make back to fill the card, points, login buttons, banners,
 * information list and payment area. setupViews attaches the listeners and creates the information
 * adapter, so it must run before setInformationList or clearAll use that adapter. The active card
 * view is shared state: it falls back to the EAN13 card until showMembershipCard picks one by
 * barcode type. A main-looper Handler reposts one cached Runnable to refresh a clock text until
 * stopTimer removes it.
 */
package jp.elteFen.membership.ui

import android.animation.ValueAnimator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import jp.co.lanches.engagementanalytics.Event
import jp.co.lanches.engagementanalytics.ScreenView
import jp.elteFen.app.R
import jp.elteFen.app.databinding.MembershipBinding
import jp.elteFen.app.ui.banner.BannerClickListener
import jp.elteFen.app.ui.util.UriPageMoveManager
import jp.elteFen.core.toolkit.net.replaceWithUserCode
import jp.elteFen.core.toolkit.sp.SharedPreferencesManager
import jp.elteFen.core.toolkit.str.DateFormatUtils
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.core.ui.kotlin.FragmentBase
import jp.elteFen.core.ui.util.UriPageMoveListener
import jp.elteFen.coupon.CouponModule
import jp.elteFen.datamodel.Banner
import jp.elteFen.datamodel.Information
import jp.elteFen.datamodel.Membership
import jp.elteFen.datamodel.MembershipCard
import jp.elteFen.datamodel.SsoKey
import jp.elteFen.datamodel.ViewType
import jp.elteFen.datamodel.extensions.isLoggedIn
import jp.elteFen.googlefirebaseanalytics.GAEvent
import jp.elteFen.information.ui.detail.kotlin.InformationDetailActivity
import jp.elteFen.information.ui.list.kotlin.InformationListActivity
import jp.elteFen.information.ui.list.kotlin.InformationListAdapter
import jp.elteFen.membership.MembershipModule
import jp.elteFen.membership.domain.model.BarcodeType
import jp.elteFen.membership.ui.account.connection.AccountConnectionActivity
import jp.elteFen.membership.ui.customviews.MembershipCardBaseView
import jp.elteFen.membership.ui.payment.information.PaymentInformationActivity
import jp.elteFen.membership.ui.theme.ThemeListActivity
import jp.elteFen.util.setOnDebounceClickListener
import jp.elteFen.webview.ui.base.BaseWebViewActivity

class MembershipFragment : FragmentBase<MembershipContract.View, MembershipContract.Presenter, MembershipBinding>(),
                           MembershipContract.View,
                           InformationListAdapter.OnClickListener {

    companion object {
        // アニメーション設定値
        const val ANIMATION_DELAY = 500L
        const val ANIMATION_DURATION = 1500L
        /**
         * Delay, in milliseconds, between clock refreshes, so the time text is rewritten about
         * once per second.
         */
        const val TIME_ANIMATION_DURATION = 1000L
    }

    /**
     * Created only in setupViews; setInformationList and clearAll read it, so calling either
     * before setupViews throws UninitializedPropertyAccessException.
     */
    private lateinit var informationListAdapter: InformationListAdapter

    override val viewResourceId: Int
        get() = R.layout.membership

    /**
     * Read once from a boolean resource when the fragment is constructed, not each time the view
     * is created.
     */
    override val showCouponLink = ResourceUtils.getBoolean(R.bool.membership_card_show_coupon_link)

    /**
     * Falls back to the EAN13 card while no barcode type has been chosen, so setMember,
     * restoreMember and clearAll always have a card to act on.
     */
    private val membershipCardView: MembershipCardBaseView
        get() = _membershipCardView ?: binding.membershipCardEan13

    /**
     * Set only by showMembershipCard; null means no barcode type has been chosen yet.
     */
    private var _membershipCardView: MembershipCardBaseView? = null

    // 時刻表示タイマー用（停止できるよう同じ Handler と Runnable を使う）
    private val timerHandler = Handler(Looper.getMainLooper())
    /**
     * Holds the one Runnable built by timerRunnable so that postDelayed and removeCallbacks get
     * the same instance; removeCallbacks matches by identity, and a new lambda would never be
     * removed.
     */
    private var timer: Runnable? = null

    init {
        // Registers the analytics screen names when the fragment object is built, before any view
        // exists.
        setScreen(ResourceUtils.getString(R.string.ga_membership_index),
            ScreenView(ResourceUtils.getString(R.string.ga_membership_index_ea))
        )
    }

    override fun createPresenter(): MembershipContract.Presenter = MembershipPresenter(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is told after super.onViewCreated, once the binding exists, so its calls
        // back into the View methods can reach the views.
        presenter.onViewCreated()

        // The module flag is a one-shot request: it is cleared before toggling, so the brightness
        // change happens once and not again on a later view creation.
        if (MembershipModule.toggleScreenBrightness) {
            MembershipModule.toggleScreenBrightness = false
            toggleScreenBrightness()
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onStop() {
        // The presenter is told before the fragment's own stop runs.
        presenter.onStop()
        super.onStop()
    }

    override fun showProgress() {
        binding.progress.isVisible = true
    }

    override fun hideProgress() {
        binding.progress.isVisible = false
    }

    override fun setupViews() {
        // When the view is restored, listeners, the adapter and the timer are not set up again
        // here.
        if (isViewRestored) return

        binding.swipeRefreshLayout.setOnRefreshListener {
            presenter.onRefresh()
        }

        // タップで説明表示を閉じる
        binding.constraintLayout.setOnClickListener {
            // Passing GONE always hides the help panel: questionView either hides it because it is
            // showing or applies GONE.
            questionView(View.GONE)
        }

        // Both card views get the same listener, so a tap reaches the presenter whichever card
        // showMembershipCard made visible.
        listOf(
            binding.membershipCardEan13,
            binding.membershipCardQr
        ).forEach {
            it.cardClickListener = View.OnClickListener {
                presenter.onClickCard()
            }
        }

        binding.availableCouponNotification.setOnDebounceClickListener {
            presenter.onClickCouponList()
        }

        // ポイント履歴を見るをタップしたイベント処理
        binding.membershipPoint.pointHistoryMessage.setOnDebounceClickListener {
            // The analytics event is sent before the presenter handles the tap, so it is recorded
            // even if the presenter moves to another screen.
            val gaEvent = GAEvent(ResourceUtils.getString(R.string.ga_membership_index),
                                  ResourceUtils.getString(R.string.ga_membership_index_link_action),
                                  ResourceUtils.getString(R.string.ga_membership_index_link_point_label)
            )
            val event = Event(ResourceUtils.getString(R.string.ga_membership_index_ea),
                              ResourceUtils.getString(R.string.ga_membership_index_link_action),
                              ResourceUtils.getString(R.string.ga_membership_index_link_point_label)
            )
            sendEvent(gaEvent, event)

            presenter.onClickPointHistory()
        }

        // バナーをタップしたイベント処理
        binding.membershipBanner.setOnClickListener(object : BannerClickListener {
            override fun onBannerClicked(banner: Banner) {
                presenter.onClickBanner(banner)
            }
        })

        // インフォメーションリスト
        informationListAdapter = InformationListAdapter(requireContext(), this)
        binding.membershipInformation.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            // Nested scrolling is off so that, inside the scrolling page, the list does not scroll
            // on its own and the outer layout scrolls instead.
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            isFocusable = false
            adapter = informationListAdapter
        }

        binding.membershipTimeCountHint.setOnClickListener {
            // Passing VISIBLE makes the hint act as a toggle: a second tap hides the panel,
            // because questionView turns any call into GONE while the panel is shown.
            questionView(View.VISIBLE)
        }

        // 時刻表示用のタイマーを起動
        startTimer()
    }

    /**
     * Fills the active card, then shows the login area only when the saved state says the user is
     * not logged in; the button listeners are set only in that branch.
     */
    override fun setMember(member: Membership.Member, rank: Membership.Rank) {
        membershipCardView.setMembership(member, rank)
        val isVisible = !SharedPreferencesManager.getInstance().isLoggedIn()
        binding.membershipLogin.container.run {
            // ボタン（アカウント作成 & はじめての方）の表示・非表示
            visibility = if (isVisible) {
                // アカウント作成はここ
                binding.membershipLogin.createAccountButton.setOnClickListener {
                    // GoogleAnalyticsイベント送信
                    sendEvent(
                            GAEvent(ResourceUtils.getString(R.string.ga_membership_index),
                                    ResourceUtils.getString(R.string.ga_membership_index_link_action),
                                    ResourceUtils.getString(R.string.ga_membership_index_link_register_label)),
                            Event(ResourceUtils.getString(R.string.ga_membership_index_ea),
                                  ResourceUtils.getString(R.string.ga_membership_index_link_action),
                                  ResourceUtils.getString(R.string.ga_membership_index_link_register_label))
                    )

                    // Started for a result with its own request code, so the result can be told
                    // apart from the account connection screen's.
                    startActivityForResult(BaseWebViewActivity.createLoginIntent(), 2638)
                }

                // カード引き継ぎ
                binding.membershipLogin.moveAccountButton.setOnClickListener {
                    // GoogleAnalyticsイベント送信
                    sendEvent(
                            GAEvent(ResourceUtils.getString(R.string.ga_membership_index),
                                    ResourceUtils.getString(R.string.ga_membership_index_link_action),
                                    ResourceUtils.getString(R.string.ga_membership_index_link_card_migration_label)),
                            Event(ResourceUtils.getString(R.string.ga_membership_index_ea),
                                  ResourceUtils.getString(R.string.ga_membership_index_link_action),
                                  ResourceUtils.getString(R.string.ga_membership_index_link_card_migration_label))
                    )
                    startActivity(BaseWebViewActivity.createIntent(ResourceUtils.getString(R.string.card_migration_help_url)))
                }

                binding.membershipLogin.loginButton.setOnClickListener {
                    // GoogleAnalyticsイベント送信
                    sendEvent(
                            GAEvent(ResourceUtils.getString(R.string.ga_membership_index),
                                    ResourceUtils.getString(R.string.ga_membership_index_link_action),
                                    ResourceUtils.getString(R.string.ga_membership_index_link_sign_in_label)),
                            Event(ResourceUtils.getString(R.string.ga_membership_index_ea),
                                  ResourceUtils.getString(R.string.ga_membership_index_link_action),
                                  ResourceUtils.getString(R.string.ga_membership_index_link_sign_in_label))
                    )

                    // アカウント連携画面へ
                    startActivityForResult(AccountConnectionActivity.createIntent(false), 2637)
                }

                View.VISIBLE

            } else {
                View.GONE
            }
        }
    }

    /**
     * Works as a toggle keyed on backQuestionLayout: if it is visible, all three views are hidden
     * whatever is passed; otherwise all three take the given value, e.g. questionView(VISIBLE)
     * shows the panel and a second questionView(VISIBLE) hides it.
     */
    override fun questionView(view: Int) {
        val visibility = if(binding.backQuestionLayout.visibility ==View.VISIBLE) View.GONE else view

        binding.backQuestionLayout.visibility = visibility
        binding.questionLayout.visibility = visibility
        binding.question.visibility = visibility
    }

    override fun restoreMember(): Boolean = membershipCardView.restoreMember()

    override fun showMembershipCard(barcodeType: BarcodeType) {
        // All three linear barcode types and UNKNOWN share the EAN13 card view; only QR uses the
        // QR view.
        _membershipCardView = when (barcodeType) {
            BarcodeType.EAN13, BarcodeType.CODE128, BarcodeType.CODABAR -> binding.membershipCardEan13
            BarcodeType.QR -> binding.membershipCardQr
            BarcodeType.UNKNOWN -> binding.membershipCardEan13
        }

        arrayOf(
            binding.membershipCardEan13,
            binding.membershipCardQr
        ).forEach {
            // Exactly one of the two card views ends up visible, the one just chosen.
            it.isVisible = it == membershipCardView
        }
        binding.membershipCard.visibility = View.VISIBLE
    }

    override fun refreshCardBackgroundIfNeeded() {
        membershipCardView.refreshCardImageIfNeeded()
    }

    /**
     * Writes the current time at once, then schedules the cached Runnable; since the Runnable
     * calls startTimer again, the clock keeps repeating every TIME_ANIMATION_DURATION ms until
     * stopTimer.
     */
    override fun startTimer() {
        // 初回表示
        binding.membershipTimeCount.text = DateFormatUtils.format(null, "yyyy/MM/dd HH:mm:ss")
        timerHandler.postDelayed(timerRunnable(), TIME_ANIMATION_DURATION)
    }

    override fun stopTimer() {
        // Removes the pending post of the cached Runnable; if the Runnable has never been built,
        // timerRunnable builds and caches it, and nothing is removed.
        timerHandler.removeCallbacks(timerRunnable())
    }

    private fun timerRunnable(): Runnable {
        // Built once and reused; isVisible here is the fragment's own property, not the View
        // extension imported above.
        return timer ?: Runnable {
            if (isVisible) {
                binding.membershipTimeCount.text = DateFormatUtils.format(null, "yyyy/MM/dd HH:mm:ss")
            }
            startTimer()
        }.also { timer = it }
    }

    override fun setPoint(membershipCard: MembershipCard, rank: Membership.Rank) {
        // When not logged in, the point area is left unchanged; it is shown here and never hidden
        // by this method.
        if (!SharedPreferencesManager.getInstance().isLoggedIn()) {
            return
        }

        binding.membershipPoint.container.isVisible = true
        binding.membershipPoint.setMembershipCard(membershipCard)
    }

    override fun clearPoint() {
    }

    /**
     * Only hides the login area; setMember decides again on its next call.
     */
    override fun clearLoginView() {
        binding.membershipLogin.container.isVisible = false
    }

    override fun clearAll() {
        // INVISIBLE keeps the card's space in the layout, so the page does not jump when the card
        // is shown again.
        membershipCardView.visibility = View.INVISIBLE
        clearPoint()
        binding.membershipInformation.button.visibility = View.GONE
        informationListAdapter.reset()
    }

    override fun moveToPointHistory() {
        startActivity(BaseWebViewActivity.createSsoIntent(SsoKey.POINT_HISTORY))
    }

    override fun setBannerList(banners: List<Banner>) {
        binding.membershipBanner.setBanners(banners)
    }

    /**
     * A banner with no URL is ignored without sending analytics.
     */
    override fun openBanner(banner: Banner) {
        // 安全策
        val url: Uri = banner.url ?: return

        // The analytics event is built only when the banner has an id, so banners without one are
        // opened without an event.
        val event: Event? = banner.id?.let {
            Event(ResourceUtils.getString(R.string.ea_membership_banner_category),
                  ResourceUtils.getString(R.string.ea_membership_banner_tap_action),
                  url.toString(),
                  it.toString()
            )
        }

        // Only WEBVIEW and URL_SCHEME banners send the event and open; any other view type does
        // neither.
        when (banner.viewType) {
            Banner.ViewType.WEBVIEW -> {
                event?.run { sendEvent(this) }
                openWebSite(url)
            }
            Banner.ViewType.URL_SCHEME -> {
                event?.run { sendEvent(this) }
                openUrlScheme(url)
            }
            // サポート外なので何もしない
            else -> Unit
        }
    }

    override fun setInformationList(informationList: List<Information>) {
        // Leaves the list untouched if the fragment is no longer attached to a context.
        context ?: return

        // reset followed by append replaces the whole list, so calling again with the same data
        // does not duplicate rows.
        informationListAdapter.run {
            reset()
            append(informationList)
        }

        // RecyclerView の divider をクリア
        for (i in 0 until binding.membershipInformation.recyclerView.itemDecorationCount) {
            binding.membershipInformation.recyclerView.removeItemDecorationAt(i)
        }
        // With an empty list, no divider is added and the "see all" button is hidden.
        if (informationList.isEmpty()) {
            // インフォメーションリストの「一覧をみる」ボタンの表示・非表示
            binding.membershipInformation.button.visibility = View.GONE
        } else {
            // RecyclerView の divider を付加
            binding.membershipInformation.recyclerView.addItemDecoration(DividerItemDecoration(context,
                                                                                               LinearLayoutManager(
                                                                                                   context
                                                                                               ).orientation
            ))
            // インフォメーションリストの「一覧をみる」ボタンの表示・非表示
            binding.membershipInformation.button.visibility = View.VISIBLE
            // インフォメーションリストの「一覧をみる」ボタンのイベント処理
            binding.membershipInformation.button.setOnClickListener {
                presenter.onClickInformationList()
            }
        }
    }

    /**
     * Sets the visibility first and resets the height to 0; when shown, the banner then grows from
     * 0 to its measured height in an animation.
     */
    override fun showLinkToCouponList(show: Boolean) {
        binding.availableCouponNotification.also {
            it.visibility = if (show) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // 初期化
            it.layoutParams.height = 0
            // Because also is inline, this return leaves showLinkToCouponList itself, so a hidden
            // banner is never measured or animated.
            if (!show) return
        }

        // アニメーション領域に高さを設定しようとしても、そもそも描画されていないので0になってしまう
        // 仮でmeasureをかけて仮サイズを取得する
        binding.availableCouponNotification.measure(0, 0);
        val height = binding.availableCouponNotification.measuredHeight

        // The animation starts 334 ms later and runs 200 ms; each frame sets height to measured
        // height times the fraction, e.g. 120 px at fraction 0.5 gives 60 px.
        binding.availableCouponNotification.postDelayed({
            // アニメーションを作成する
            val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
            // 時間の設定
            animator.duration = 200
            animator.addUpdateListener {
                // 表示位置をアップデートする
                binding.availableCouponNotification.layoutParams.height = ((height * it.animatedFraction).toInt())
                // requestLayout is needed because changing layoutParams.height alone does not
                // trigger a new layout pass.
                binding.availableCouponNotification.requestLayout()
            }
            // アニメーションを開始する
            animator.start()
        }, 334)
    }

    /**
     * Flips between full brightness and no override, e.g. a first call sets full, a second goes
     * back to the system setting; nothing happens when the fragment has no activity.
     */
    override fun toggleScreenBrightness() {
        activity?.run {
            val attr = window.attributes

            if (attr.screenBrightness == WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL) {
                // restore
                attr.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
                // The changed attributes must be assigned back to the window for the new
                // brightness to take effect.
                this.window.attributes = attr
            } else {
                // override
                attr.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
                this.window.attributes = attr
            }
        }
    }

    /**
     * Always clears the override, whatever the current value, so the system brightness applies
     * again.
     */
    override fun resetScreenBrightness() {
        activity?.run {
            val attr = window.attributes

            // reset
            attr.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
            this.window.attributes = attr
        }
    }

    override fun hideRefreshing() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun moveToInformation(information: Information) {
        // WEBVIEW and URL_SCHEME items open only when the URL is non-null; other view types do
        // nothing.
        when (information.viewType) {
            ViewType.WEBVIEW -> information.url?.let { openWebSite(it) }
            ViewType.NATIVE -> {
                // With the media-size flag set, the detail screen gets only the id; otherwise it
                // receives the whole Information object.
                if (information.hasCooperatedMediaSize) {
                    startActivity(InformationDetailActivity.createIntent(information.id))
                } else {
                    startActivity(InformationDetailActivity.createIntent(information))
                }
            }
            ViewType.URL_SCHEME -> information.url?.let { openUrlScheme(it) }

            // サポート外なので何もしない
            else -> Unit
        }
    }

    override fun moveToInformationList() {
        startActivity(InformationListActivity.createIntent())
    }

    /**
     * Nothing happens if the host activity does not implement UriPageMoveListener.
     */
    override fun moveToCouponList() {
        (activity as? UriPageMoveListener)?.let {
            UriPageMoveManager.openUri(CouponModule.targetUrlScheme, it)
        }
    }

    /**
     * The theme link is wired in every case; payAuthority switches between the charge and payment
     * banners and the offer label that opens the payment procedure page.
     */
    override fun setPaymentBanner(payAuthority: Boolean) {
        // テーマ一覧画面に遷移.
        binding.membershipPayment.theme.setOnClickListener {
            // GoogleAnalyticsイベント送信
            sendEvent(GAEvent(ResourceUtils.getString(R.string.ga_membership_index),
                              ResourceUtils.getString(R.string.ga_membership_index_link_action),
                              ResourceUtils.getString(R.string.ga_membership_index_link_theme_list_label)),
                      Event(ResourceUtils.getString(R.string.ga_membership_index_ea),
                            ResourceUtils.getString(R.string.ga_membership_index_link_action),
                            ResourceUtils.getString(R.string.ga_membership_index_link_theme_list_label))
            )
            startActivity(ThemeListActivity.createIntent())
        }
        if (payAuthority) {
            binding.membershipPayment.apply {
                // パラムスチャージバナー
                paramsCharge.visibility = View.VISIBLE
                binding.membershipPayment.paramsCharge.setOnClickListener {
                    paramsChargeClick()
                }
                paymentBanner.visibility = View.VISIBLE
                // 支払いバナータップ時の処理.
                binding.membershipPayment.paymentBanner.setOnClickListener {
                    // GoogleAnalyticsイベント送信
                    sendEvent(GAEvent(ResourceUtils.getString(R.string.ga_membership_index),
                                      ResourceUtils.getString(R.string.ga_membership_index_link_action),
                                      ResourceUtils.getString(R.string.ga_membership_index_link_payment_label)),
                              Event(ResourceUtils.getString(R.string.ga_membership_index_ea),
                                    ResourceUtils.getString(R.string.ga_membership_index_link_action),
                                    ResourceUtils.getString(R.string.ga_membership_index_link_payment_label))
                    )
                    // 支払い案内画面を表示.
                    startActivity(
                        Intent(
                            activity,
                            PaymentInformationActivity::class.java
                        )
                    )
                }


                // With payment authority, the offer label is hidden so only the charge and payment
                // banners are shown.
                paramsLabel.visibility = View.GONE
            }
        } else {
            binding.membershipPayment.apply {
                paramsCharge.visibility = View.GONE
                // The empty listener replaces any payment handler set by an earlier call with
                // payAuthority true.
                paymentBanner.setOnClickListener { }

                paymentBanner.visibility = View.GONE
                paymentBanner.setOnClickListener { }

                paramsLabel.visibility = View.VISIBLE
                paramsLabel.setOnClickListener {
                    // GoogleAnalyticsイベント送信
                    sendEvent(GAEvent(ResourceUtils.getString(R.string.ga_membership_index),
                                      ResourceUtils.getString(R.string.ga_membership_index_link_action),
                                      ResourceUtils.getString(R.string.ga_membership_index_link_payment_offer_label)),
                              Event(ResourceUtils.getString(R.string.ga_membership_index_ea),
                                    ResourceUtils.getString(R.string.ga_membership_index_link_action),
                                    ResourceUtils.getString(R.string.ga_membership_index_link_payment_offer_label))
                    )
                    startActivity(BaseWebViewActivity.createSsoIntent(SsoKey.PAYMENT_PROCEDURE))
                }
            }
        }
        // The payment area is shown only for a logged-in user; this method never hides it.
        if (SharedPreferencesManager.getInstance().isLoggedIn()) {
            binding.membershipPayment.container.isVisible = true
        }
    }

    /**
     * Sends the charge analytics event, then opens the payment SSO web page.
     */
    private fun paramsChargeClick() {
        sendEvent(
            GAEvent(
                ResourceUtils.getString(R.string.ga_membership_index),
                ResourceUtils.getString(R.string.ga_membership_index_link_action),
                ResourceUtils.getString(R.string.ga_membership_index_link_payment_charge)
            ),
            Event(
                ResourceUtils.getString(R.string.ga_membership_index_ea),
                ResourceUtils.getString(R.string.ga_membership_index_link_action),
                ResourceUtils.getString(R.string.ga_membership_index_link_payment_charge)
            )
        )
        startActivity(
            BaseWebViewActivity.createPaySsoIntent()
        )
    }

    /**
     * The list position is not used; only the item is passed to the presenter.
     */
    override fun onDataClick(information: Information, position: Int) {
        presenter.onClickInformation(information)
    }

    /**
     * Hosts listed in the webview_display_hosts resource open in the in-app web view; any other
     * host goes to the base class. In both cases the user-code-replaced URL is used.
     */
    override fun openWebSite(uri: Uri) {
        // user_code の置換
        val urlWithUserCode = uri.replaceWithUserCode()

        // The host check uses the original URI, not the replaced one.
        ResourceUtils.getStringArray(R.array.webview_display_hosts).forEach { displayHost ->
            if (displayHost == uri.host) {
                // user_code 置換済みのものを使う
                startActivity(BaseWebViewActivity.createIntent(urlWithUserCode.toString()))
                // forEach is inline, so this return leaves openWebSite and skips the fallback to
                // the base class.
                return
            }
        }

        super.openWebSite(urlWithUserCode)
    }
}
