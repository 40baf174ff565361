/*
 * Reports events to the Adjust SDK. AdjustEventToken links each event to a string resource holding
 * its Adjust token, along with optional analytics action, category and label values, an optional
 * URL regex resource and a walkthrough-state flag. onApplicationCreate initializes the SDK, and
 * lifecycleCallbacks forwards activity resume and pause to it. sendEventUrl takes a WebView URL,
 * checks its host against a configured list and matches its path and query against each entry's
 * regex. It then sends a matching entry through sendEvent only when the stored
 * walkthrough-completed preference equals that entry's flag.
 */
package jp.elteFen.app.manager

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Bundle

import androidx.annotation.StringRes

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent

import jp.elteFen.app.R
import jp.elteFen.core.toolkit.log.EAPLogger
import jp.elteFen.core.toolkit.sp.PrefsKey
import jp.elteFen.core.toolkit.sp.SharedPreferencesManager
import jp.elteFen.core.toolkit.str.ResourceUtils

object AdjustManager {

    /**
     * ログ用アクションアイテム
     *
     * label: 値未設定から設定してください。
     * Adjust
     */
    enum class AdjustEventToken(
        /**
         * アクションアイテム名・イベント名
         * - ga
         */
        val logItemAction: String? = null,
        /**
         * アクションカテゴリ
         * - ga
         */
        val logItemCategory: String? = null,
        /**
         * アクションラベル
         * - ga
         */
        val logItemLabel: String? = null,

        /**
         * トークン
         * - Adjust
         */
        @StringRes
        val eventToken: Int,

        /**
         * ウォークスルーを完了する前にイベントを送るとNGか？
         * - NGの場合はtrue
         * - Adjust
         */
        val isCompleteWalkthrough: Boolean = true,

        /**
         * URLマッチング用正規表現
         * Webの各ページをURLを元に検知した際のマッチング用正規表現
         * - Adjust
         */
        @StringRes
        val urlMatchingRegularExpression: Int? = null,

        /**
         * 各状態遷移のタイミングでrecordLogメソッド呼び出し時にトラッキングするかどうか
         * その他については都度別途呼び出し。
         * trueの場合は、recordLogのタイミングでイベント送信される。
         */
        val shouldTrackingOnRecordLog: Boolean = true
    ) {

        /**
         * The two positional arguments fill logItemAction and logItemCategory, eventToken is
         * named, logItemLabel stays null, and every other field keeps its default.
         */
        CLICK_NEWS_DETAIL("detail_view", "news_index_link", eventToken = R.string.adjust_event_click_news_detail),

        /**
         * ニュース押下時
         * - イベント名：click_news_detail_link
         * - Adjust
         */
        CLICK_NEWS_DETAIL_LINK(eventToken = R.string.adjust_event_click_news_detail_link, shouldTrackingOnRecordLog = false),

        /**
         * Entries without urlMatchingRegularExpression, like this one and the next, are never sent
         * by sendEventUrl.
         */
        COUPON_USE("use", "coupon", eventToken = R.string.adjust_event_coupon_use),

        EVENT_GUEST("view", "walkthrough_code_pin", eventToken = R.string.adjust_event_guest),

        /**
         * 新規登録時押下時発火
         */
        NEW_USER(eventToken = R.string.adjust_event_new_user, isCompleteWalkthrough = false, shouldTrackingOnRecordLog = false, urlMatchingRegularExpression = R.string.adjust_url_new_user),
        /**
         * isCompleteWalkthrough is false here, but the entry has no URL regex, so that flag is
         * never checked by sendEventUrl.
         */
        LOGIN("view", "login", eventToken = R.string.adjust_event_login, isCompleteWalkthrough = false),
        NEWS_DETAIL("view", "news_detail", eventToken = R.string.adjust_event_news_detail),
        COUPON("view", "coupon_detail", eventToken = R.string.adjust_event_coupon),
        /**
         * With four positional arguments the fourth is eventToken, so "member" is the label, and
         * the remaining fields keep their defaults: isCompleteWalkthrough true, no URL regex,
         * shouldTrackingOnRecordLog true.
         */
        LOGIN_COMPLETE("user_type", "application", "member", R.string.adjust_event_login_complete),

        /**
         * 参加可能イベント画面でチケット発行ボタンを押下時発火。
         */
        GUEST_COMPLETE("start", "application", "new_user", R.string.adjust_event_guest_complete),

        /**
         * 新規登録完了時発火
         */
        NEW_USER_COMPLETE(eventToken = R.string.adjust_event_new_user_complete, isCompleteWalkthrough = false, shouldTrackingOnRecordLog = false, urlMatchingRegularExpression = R.string.adjust_url_new_user_complete),

        /**
         * ウォークスルー完了時発火
         * ・quit
         * ・buy_complete/もあり
         */
        GUEST_NEW_USER_COMPLETE(eventToken = R.string.adjust_event_guest_new_user_complete, shouldTrackingOnRecordLog = false, urlMatchingRegularExpression = R.string.adjust_url_guest_new_user_complete),

        /**
         * 購入完了時発火
         * Buyページ発火
         * ・quit/
         */
        BUY_COMPLETE(eventToken = R.string.adjust_event_buy_complete, shouldTrackingOnRecordLog = false, urlMatchingRegularExpression = R.string.adjust_url_buy_complete),

        /**
         * 獲得テーマ押下時発火 or 自動トラッキング
         * DL完了時に発火。
         * 登録直後 or 画像は端末になくてテーマDL時。
         * ・quit/
         */
        THEMES_COMPLETE(eventToken = R.string.adjust_event_themes_complete, shouldTrackingOnRecordLog = false, urlMatchingRegularExpression = R.string.adjust_url_themes_complete),

        /**
         * 懸賞完了時発火 or 自動トラッキング
         * ・quit/
         */
        FAIR_ENTRY_COMPLETE(eventToken = R.string.adjust_event_fair_entry_complete, shouldTrackingOnRecordLog = false, urlMatchingRegularExpression = R.string.adjust_url_fair_entry_complete),

        /**
         * アンケート抽選申込完了時発火
         * Webサイト操作により発火箇所追加
         */
        QUESTIONNAIRE_ENTRY_COMPLETE(eventToken = R.string.adjust_event_questionnaire_entry_complete, shouldTrackingOnRecordLog = false, urlMatchingRegularExpression = R.string.adjust_url_questionnaire_entry_complete),

        /**
         * 当選時決済 or 自動トラッキング
         * ・quit/
         */
        PAY_ACTIVATE_COMPLETE(eventToken = R.string.adjust_event_pay_activate_complete, shouldTrackingOnRecordLog = false, urlMatchingRegularExpression = R.string.adjust_url_pay_activate_complete),

        /**
         * 発券時決済 or 自動トラッキング
         * ・quit/
         */
        PAY_BUY_COMPLETE(eventToken = R.string.adjust_event_pay_buy_complete, shouldTrackingOnRecordLog = false),

        /**
         * ログイン押下時
         * - イベント名：click_login
         * - Adjust
         */
        CLICK_LOGIN("link", "member_index", "sign_in", R.string.adjust_event_click_login),

        /**
         * 新規登録押下時
         * - イベント名：click_register
         * - Adjust
         */
        CLICK_NEW_USER("link", "member_index", "register", R.string.adjust_event_click_new_user),


        /**
         * ニュース押下時(ポップアップから)
         * - イベント名：click_news_popup_detail_link
         * - Adjust
         */
        CLICK_NEWS_POPUP_DETAIL("detail_view", "popup_news_link", eventToken = R.string.adjust_event_click_popup_detail),

        /**
         * ニュース閉じる押下時(ポップアップから)
         * - イベント名：click_news_popup_close_link
         * - Adjust
         */
        CLICK_NEWS_POPUP_CLOSE("close", "popup_news_link", eventToken = R.string.adjust_event_click_popup_close),
        /**
         * 動的ポップアップの詳細を押下時
         * - イベント名：click_dynamic_popup_detail_link
         * - Adjust
         */
        CLICK_INFO_POPUP_DETAIL("detail_view", "popup_info_link", eventToken = R.string.adjust_event_click_popup_detail),

        /**
         * 動的ポップアップの閉じるを押下時
         * - イベント名：click_dynamic_popup_close_link
         * - Adjust
         */
        CLICK_INFO_POPUP_CLOSE("close", "popup_info_link", eventToken = R.string.adjust_event_click_popup_close),
    }

    /**
     * ApplicationのonCreateにて呼び出し
     */
    fun onApplicationCreate(context: Context) {
        // The app token is read from a string resource, and the environment is fixed to production
        // for every build.
        val token = ResourceUtils.getString(R.string.adjust_app_token)
        val environment = AdjustConfig.ENVIRONMENT_PRODUCTION
        val config = AdjustConfig(context, token, environment)

        // Returning false from the deferred deep link listener tells Adjust not to open a deferred
        // deep link by itself.
        config.setOnDeeplinkResponseListener {
            false
        }
        // Adjust.onCreate starts the SDK with this config, so it has to run before trackEvent
        // calls from sendEvent.
        Adjust.onCreate(config)
    }

    /**
     * ActivityLifecycleCallbacksに設定
     */
    val lifecycleCallbacks: Application.ActivityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
        }

        // Only resume and pause reach Adjust, which uses them to track sessions. The other
        // callbacks do nothing.
        override fun onActivityResumed(activity: Activity) {
            Adjust.onResume()
        }

        override fun onActivityPaused(activity: Activity) {
            Adjust.onPause()
        }
    }

    /**
     * WebViewでロードした際のURLの値で送信するかどうか判断
     */
    fun sendEventUrl(url: Uri) {
        // Nothing is sent unless url.host equals one of the webview_display_hosts entries exactly.
        // Otherwise every entry is checked against the URL, and each one that matches and meets
        // the walkthrough condition is sent, so one URL can produce several events.
        EAPLogger.d("URL sendEventUrl:'$url' ")
        // 対象となるURLホスト。
        ResourceUtils.getStringArray(R.array.webview_display_hosts)
            .find { it == url.host }
            ?.let { _ ->
                AdjustEventToken.values().forEach { item ->
                    item.urlMatchingRegularExpression?.let { it ->
                        val regex = ResourceUtils.getString(it).toRegex()
                        try {
                            // The trailing slash is removed from the path and the query is
                            // appended after "?". For example, a path of "/buy/complete/" with the
                            // query "id=5" becomes "/buy/complete?id=5", and a URL without a query
                            // gives just the trimmed path.
                            val subPath = "${url.path?.removeSuffix("/")}${url.query?.let { "?${it}" } ?: ""}"
                            // ログ
                            when (regex.matches(subPath)) {
                                true -> {
                                    EAPLogger.d("URL '$url' のパス '$subPath' は正規表現 '$regex' に一致します。")
                                    // ウォークスルー完了状態が条件と一致すればトラッキング
                                    if (item.isCompleteWalkthrough == SharedPreferencesManager.getInstance().get(PrefsKey.PREFS_COMPLETE_WALKTHROUGH, false)) {
                                        // For example, with PREFS_COMPLETE_WALKTHROUGH unset (read
                                        // as false), only NEW_USER and NEW_USER_COMPLETE can fire.
                                        // Once it is true, only entries with the default true can.
                                        sendEvent(item)
                                    }
                                }
                                false -> {
                                    EAPLogger.d("URL '$url' のパス '$subPath' は正規表現 '$regex' に一致しません。")
                                }
                            }
                        } catch (e: Exception) {
                            // An exception here is logged and the loop moves on to the next entry.
                            EAPLogger.d("URL '$url' の解析中にエラーが発生しました: ${e.message}")
                        }
                    }
                }
            }
    }

    /**
     * イベント発行処理
     */
    fun sendEvent(event: AdjustEventToken) {
        // The token string is taken from the entry's resource on each call and wrapped in an
        // AdjustEvent, which is logged and then passed to trackEvent.
        AdjustEvent(ResourceUtils.getString(event.eventToken)).apply {
            EAPLogger.d("### sendEvent token : $eventToken")
        }.let {
            Adjust.trackEvent(it)
        }
    }
}
