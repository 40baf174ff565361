/*
 * Shows web content in a WebView and routes each load to a GET, a form POST or a presenter-driven
 * SSO load. A plain GET adds a header whose value is the stored LOTTERY_NUMBER preference. A POST
 * runs through OkHttp on an IO thread, and its Location header or body is then fed back into the
 * WebView. A custom CookieJar reads and writes the WebView CookieManager, so cookies set during a
 * POST carry over to later WebView loads. Navigation goes through shouldOverrideUrlLoadingAction,
 * which can swap in a one-shot SSO URL and handles app-scheme SMS-completion and
 * payment-completion hosts before deferring to the presenter. The newInstance factories store
 * every input in arguments, and onCreate must run before onCreateView because it creates the
 * presenter and reads loadSsoUrl.
 */
package jp.elteFen.webview.ui.base

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.HttpAuthHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.RequiresApi
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import jp.co.lanches.engagementanalytics.ScreenView
import jp.elteFen.api.di.kotlin.ApiModule
import jp.elteFen.api.manager.SMSCompleteManager
import jp.elteFen.app.MyApplication
import jp.elteFen.app.R
import jp.elteFen.app.databinding.FragmentWebviewBaseBinding
import jp.elteFen.app.manager.AdjustManager
import jp.elteFen.app.manager.LoginManager
import jp.elteFen.app.ui.MainActivity
import jp.elteFen.core.EAPBaseApplication
import jp.elteFen.core.EAPError
import jp.elteFen.core.RetryAction
import jp.elteFen.core.toolkit.log.EAPLogger
import jp.elteFen.core.toolkit.sp.PrefsKey
import jp.elteFen.core.toolkit.sp.SharedPreferencesManager
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.core.toolkit.widget.AlertDialogFragment
import jp.elteFen.core.ui.EAPBaseFragment
import jp.elteFen.core.ui.EAPTabBaseActivity
import jp.elteFen.datamodel.SsoKey
import jp.elteFen.datamodel.SsoSMSParams
import jp.elteFen.datamodel.extensions.getSsoSMSParams
import jp.elteFen.datamodel.extensions.getSsoSetting
import jp.elteFen.datamodel.extensions.isHttp
import jp.elteFen.membership.MembershipModule
import jp.elteFen.webview.CustomWebViewViewInterface

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Acts as the View of BaseWebViewContract; it is open so subclasses can override
 * initWebViewSettings and shouldOverrideUrlLoadingAction.
 */
open class BaseWebViewFragment : EAPBaseFragment(), BaseWebViewContract.View, CustomWebViewViewInterface {

    /**
     * Inflated only once in onCreateView and reused when the view is recreated, so the WebView
     * keeps its page and history; onDestroy checks isInitialized before tearing it down.
     */
    lateinit var binding: FragmentWebviewBaseBinding

    /**
     * Assigned in onCreate; reading it earlier throws, because it is lateinit.
     */
    lateinit var presenter: BaseWebViewContract.Presenter
    /**
     * Captured in onCreateOptionsMenu; while it is null, the icon helpers return without doing
     * anything.
     */
    private var mMenu: Menu? = null
    /**
     * Read lazily from arguments on first access. Being non-null is what makes isSsoAction true,
     * and okHttpPostRequest falls back to it when no parameter is passed in.
     */
    private val postRequestParameter: String? by lazy { arguments?.getString(BUNDLE_KEY_SSO_PARAMS) }

    /**
     * One-shot URL taken from arguments in onCreate and cleared after the first intercepted
     * navigation uses it.
     */
    private var loadSsoUrl: String? = null

    /**
     * Collects the subscriptions of pending POST requests so onDestroy can dispose them before the
     * binding is destroyed.
     */
    private val postRequests = CompositeDisposable()

    /**
     * Each call builds a new client with its own redirect and error state; onCreateView calls it
     * once per binding.
     */
    private fun getWebViewClient(): WebViewClient {
        EAPLogger.d("24:Build:" + Build.VERSION.SDK_INT)
        return object : WebViewClient() {

            // Set on the first onPageStarted and never overwritten afterwards.
            private var initialUrl: String? = null
            // URL of the previous onPageStarted; compared with the next one to tell a redirect
            // apart from a fresh load.
            private var lastLoadedUrl: String? = null
            // Set by the error callbacks during a load and consumed, then reset, in
            // onPageFinished.
            var isPageError: Boolean = false

            // Overload used below API 24; both overloads pass the URL to
            // shouldOverrideUrlLoadingAction.
            @Suppress("OverridingDeprecatedMember", "DEPRECATION")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // A new navigation adds a back entry and drops forward history, so the back icon
                // is shown enabled and the forward icon disabled.
                nexButton()
                // まずカスタムスキーマ処理へ
                return shouldOverrideUrlLoadingAction(Uri.parse(url))
            }

            @RequiresApi(Build.VERSION_CODES.N)
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
                nexButton()
                // ここでカスタムスキーマ処理を差し込む
                return shouldOverrideUrlLoadingAction(request.url)
            }

            // Puts the lottery-number value into the request's header map under the header key
            // only when that key is absent, then returns the default (null) response so the
            // WebView loads normally.
            override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
                request?.let {
                    if (!request.requestHeaders.containsKey(ResourceUtils.getString(R.string.animate_webview_header))) {
                        request.requestHeaders[ResourceUtils.getString(R.string.animate_webview_header)] = SharedPreferencesManager.getInstance().get(PrefsKey.LOTTERY_NUMBER, "", true)
                    }
                }
                return super.shouldInterceptRequest(view, request)
            }

            // Shows the error overlay only when this load flagged an error, and resets the flag so
            // the next load starts clean; either way it stops the swipe-refresh spinner.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (isPageError) {
                    binding.webViewErrorPage.visibility = View.VISIBLE
                    isPageError = false
                } else {
                    binding.webViewErrorPage.visibility = View.GONE
                }
                binding.swipeRefreshLayout.isRefreshing = false
            }

            // Example: loading A that redirects to B gives starts A then B; A is sent because
            // lastLoadedUrl is null, and B is only logged because it differs from A. Reloading the
            // same URL sends the event again.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)

                if (initialUrl == null) {
                    initialUrl = url
                }

                // Check for redirect
                if (lastLoadedUrl != null && lastLoadedUrl != url) {
                    // Redirect detected
                    Log.d("WebViewRedirect", "Redirect detected in onPageStarted: $lastLoadedUrl -> $url")
                } else {
                    // No redirect, send the event
                    AdjustManager.sendEventUrl(Uri.parse(url))
                }

                lastLoadedUrl = url
                // Resets the host activity's progress indicator at the start of every page.
                setIndicatorProgress(0)
            }

            // Pre-M callback, which reports main-frame errors only, so every call flags the page
            // as failed.
            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                receivedError(errorCode)
            }

            // From API 23 on, errors from subresources such as images or scripts also arrive here;
            // the isForMainFrame check keeps them from showing the error page.
            @RequiresApi(Build.VERSION_CODES.M)
            override fun onReceivedError(view: WebView?, request: WebResourceRequest, webResourceError: WebResourceError) {
                super.onReceivedError(view, request, webResourceError)
                // Only handle the error if it's for the main frame
                if (request.isForMainFrame) {
                    receivedError(webResourceError.errorCode)
                }
            }

            // Only sets the flag; the overlay itself is switched on in onPageFinished.
            fun receivedError(errorCode: Int) {
                isPageError = true
                EAPLogger.d("receivedError code: $errorCode")
            }

            // Every HTTP auth challenge is cancelled, so such pages load without credentials.
            override fun onReceivedHttpAuthRequest(view: WebView?, handler: HttpAuthHandler, host: String?, realm: String?) {
                // WebView へ認証系ヘッダ追加したい場合はここ
                handler.cancel()
            }
        }
    }

    /**
     * Forwards load progress (0–100) to the host activity's indicator.
     */
    private fun getWebChromeClient(): WebChromeClient {
        return object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                setIndicatorProgress(newProgress)
            }
        }
    }

    /**
     * Creates the presenter and reads loadSsoUrl before onCreateView's first load needs them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)

        // The presenter gets this fragment both through its constructor and through setView.
        presenter = BaseWebViewPresenter(this)
        presenter.setView(this)
        loadSsoUrl = arguments?.getString(BUNDLE_KEY_SSO_LOAD_URL)
    }

    /**
     * Clears the menu before inflating so the back and forward items are not added twice when the
     * menu is rebuilt.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menu.clear()
        inflater.inflate(R.menu.recipe_front_and_back, menu)
        mMenu = menu
        // Cookieの受け入れを有効化する
        CookieManager.getInstance().setAcceptCookie(true)
    }

    /**
     * The isInitialized guard means clients, settings, the JS interface and the first load run
     * only once per fragment instance.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (!::binding.isInitialized) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_webview_base, container, false)
            binding.webView.webViewClient = getWebViewClient()
            binding.webView.webChromeClient = getWebChromeClient()

            // Setup WebView
            initWebViewSettings(binding.webView)

            // Setup JS Interface for JS Analytics
            binding.webView.addJavascriptInterface(
                    AnalyticsWebInterfaceImpl(requireContext()),
                    "AnalyticsWebInterface"
            )

            // Load URL
            loadUrl(arguments!!.getString(CONTENT_URL))

            // Setup swipe refresh layout
            binding.swipeRefreshLayout.setOnRefreshListener {
                // prevent reload null URL
                if (binding.webView.url.isNullOrBlank()) {
                    EAPLogger.w("BaseWebViewFragment : Url wasn't setting!!")
                    binding.swipeRefreshLayout.isRefreshing = false
                    return@setOnRefreshListener
                }
                // Reached only when the URL is non-blank; the early return above has already
                // stopped the spinner.
                loadGetUrl(binding.webView.url)
            }
        }
        return binding.root
    }

    /**
     * WebViewの初期設定を行う
     * 子クラスでオーバーライドして独自の設定が可能
     */
    open fun initWebViewSettings(webView: WebView) {
        // デフォルトの設定は何もしない
    }

    /**
     * Picks the route: a null URL posts the stored EC-auth URL and body, SSO arguments go through
     * presenter.ssoLoadUrl, and anything else is a plain GET.
     */
    override fun loadUrl(url: String?) {
        EAPLogger.d("loadUrl:$url")
        if (url == null) {
            loadPostUrl(SharedPreferencesManager.getInstance().getEcAuthUrl(),
                    SharedPreferencesManager.getInstance().getEcAuthBody())
            return
        }
        // This is true whenever BUNDLE_KEY_SSO_PARAMS was set in arguments.
        if (isSsoAction()) {
            presenter.ssoLoadUrl(url, postRequestParameter, arguments?.getString(BUNDLE_KEY_SSO_KEY_NAME))
        } else {
            loadGetUrl(url)
        }
    }

    /**
     * A null URL is ignored. The extra header map applies only to this top-level load.
     */
    private fun loadGetUrl(url: String?) {
        if (url == null) {
            return
        }
        val additionalHttpHeaders = mutableMapOf<String, String>()
        additionalHttpHeaders[(ResourceUtils.getString(R.string.animate_webview_header))] = SharedPreferencesManager.getInstance().get(PrefsKey.LOTTERY_NUMBER, "", true)
        binding.webView.loadUrl(url, additionalHttpHeaders)
    }

    /**
     * Delegates to loadUrlWithBody, which returns at once for a null URL.
     */
    override fun loadPostUrl(url: String?, parameter: String?) {
        loadUrlWithBody(url, parameter)
    }

    override fun onResume() {
        super.onResume()

        // Screen tracking happens only when both the name and the class are non-blank; otherwise
        // no page view is sent.
        val screenName = arguments?.getString(BUNDLE_KEY_ANALYTICS_NAME)
        val screenClass = arguments?.getString(BUNDLE_KEY_ANALYTICS_VIEW)
        if (!(screenName.isNullOrBlank() || screenClass.isNullOrBlank())) {
            EAPBaseApplication.getGAManagerInterface().run {
                trackingPage(screenName)
                trackingPage(ScreenView(screenClass))
            }
        }

        // Resumes the WebView's timers and JavaScript, which onPause suspended.
        binding.webView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    /**
     * Clearing the disposables first stops a late POST result from touching a destroyed WebView.
     * The WebView is removed from its parent before destroy().
     */
    override fun onDestroy() {
        postRequests.clear()
        if (::binding.isInitialized) {
            binding.swipeRefreshLayout.removeView(binding.webView)
            binding.webView.destroy()
        }
        super.onDestroy()
    }

    /**
     * Back and front navigate only when history allows it, refresh the icons either way, and
     * return true to consume the click.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.back -> {
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack()
                }
                updateButton()
                return true
            }
            R.id.front -> {
                if (binding.webView.canGoForward()) {
                    binding.webView.goForward()
                }
                updateButton()
                return true
            }
        }
        return false
    }

    /**
     * Sets the icons only while the menu exists and the fragment is attached, because reading
     * resources needs an attached fragment.
     */
    fun nexButton() {
        if (mMenu != null && isAdded) {
            mMenu!!.findItem(R.id.back).icon = ResourcesCompat.getDrawable(resources, R.drawable.ic_arrow_left, null)
            mMenu!!.findItem(R.id.front).icon = ResourcesCompat.getDrawable(resources, R.drawable.ic_arrow_right_disable, null)
        }
    }

    /**
     * Sets each arrow to its enabled or disabled drawable from the WebView's current back and
     * forward history.
     */
    private fun updateButton() {
        if (mMenu == null || !isAdded) {
            return
        }

        val mBackMenuItem = mMenu!!.findItem(R.id.back)
        val mForwardMenuItem = mMenu!!.findItem(R.id.front)
        if (binding.webView.canGoBack()) {
            mBackMenuItem.icon = ResourcesCompat.getDrawable(resources, R.drawable.ic_arrow_left, null)
        } else {
            mBackMenuItem.icon = ResourcesCompat.getDrawable(resources, R.drawable.ic_arrow_left_disable, null)
        }

        if (binding.webView.canGoForward()) {
            mForwardMenuItem.icon = ResourcesCompat.getDrawable(resources, R.drawable.ic_arrow_right, null)
        } else {
            mForwardMenuItem.icon = ResourcesCompat.getDrawable(resources, R.drawable.ic_arrow_right_disable, null)
        }
    }

    /**
     * Order matters: the event is sent first, then the one-shot SSO swap, then the app-scheme
     * hosts. Every other case, handled hosts included, gets its return value from the presenter.
     */
    open fun shouldOverrideUrlLoadingAction(uri: Uri): Boolean {
        AdjustManager.sendEventUrl(uri)

        try {
            if (loadSsoUrl != null) {
                EAPLogger.d(" Uri.parse(url).path:" + uri)
                // The SSO swap returns true, so the navigation that triggered it is dropped.
                binding.webView.loadUrl(loadSsoUrl ?: "")
                // Cleared after first use, so only the first navigation is replaced by the SSO
                // URL; the intercepted navigation itself does not go on.
                loadSsoUrl = null
                return true
            }
        } catch (e: Exception) {
            // A failure while loading the SSO URL is only logged; processing falls through to the
            // scheme checks.
            EAPLogger.e(e)
        }

        // Returning false lets the WebView load the URL itself.
        if (uri.scheme == null) return false
        EAPLogger.d("shouldOverrideUrlLoadingAction:" + uri.scheme)
        when {
            // The scheme is matched as a regular expression taken from a string resource, not
            // compared for equality.
            uri.scheme?.matches(ResourceUtils.getString(R.string.app_web_scheme).toRegex()) == true -> {
                when (uri.host) {
                    ResourceUtils.getString(R.string.sms_complete_web_view_host) -> { /* SMS認証完了 */
                        // All three stored values must be non-blank; if any is missing, the
                        // completion call is skipped silently.
                        val ssoSMSParams = SharedPreferencesManager.getInstance().getSsoSMSParams()
                        val code = ssoSMSParams?.code
                        val ecToken = ssoSMSParams?.ec_auth_token
                        val customerId = ssoSMSParams?.customer_id

                        if (!(code.isNullOrBlank() || ecToken.isNullOrBlank() || customerId.isNullOrBlank())) {

                            val ssoSMSParams = SsoSMSParams(code, ecToken, customerId)

                            SMSCompleteManager.smsComplete(ssoSMSParams, object : SMSCompleteManager.Callback {
                                // Succeeds by clearing the task and starting MainActivity fresh;
                                // the login event is sent before the attach check, so it fires
                                // even when the fragment has already gone.
                                override fun onSuccess() {
                                    /* 成功: ログイン中ならログイン完了を通知してTOPへ戻る */
                                    if (LoginManager.isAccountConnected) {
                                        LoginManager.sendLoginEvent()
                                    }

                                    // The callback can arrive after the fragment is detached, and
                                    // requireContext would throw then.
                                    if (!isAdded) {
                                        EAPLogger.w("[onSuccess] fragment is not attached")
                                        return
                                    }

                                    startActivity(
                                            Intent(requireContext(), MainActivity::class.java)
                                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    )
                                }

                                override fun onFailed(error: EAPError) {
                                    /* 失敗: エラーメッセージの表示 */
                                    if (!isAdded) {
                                        EAPLogger.w("[showAlert] fragment is not attached: ${error.message}")
                                        return
                                    }

                                    // One-button dialog that cannot be cancelled; the positive
                                    // button only dismisses it.
                                    AlertDialogFragment.newInstance(error.message).apply {
                                        setDialogListener(object : AlertDialogFragment.DialogListener {
                                            override fun onPositiveButtonClick() {
                                                dismiss()
                                            }

                                            override fun onNegativeButtonClick() {
                                                // 1ボタンのため不要
                                            }
                                        })
                                        isCancelable = false
                                    }.run { show(this@BaseWebViewFragment.childFragmentManager, tag) }
                                }
                            })
                        }
                    }
                    // Opens the URI from MembershipModule.getTargetSchemeUri with an ACTION_VIEW
                    // intent.
                    ResourceUtils.getString(R.string.payment_complete_web_view_host) -> { /* 決済完了 */
                        startActivity(Intent(Intent.ACTION_VIEW, MembershipModule.getTargetSchemeUri()))
                    }
                }
            }
        }

        // Also reached after an app-scheme host was handled, so the presenter still decides
        // whether the WebView loads that URI.
        return presenter.shouldOverrideUrlLoadingAction(this, uri)
    }

    /**
     * Only BaseWebViewActivity and MainActivity show progress; under any other host activity,
     * updates are ignored.
     */
    private fun setIndicatorProgress(newProgress: Int) {
        when (val activity = activity) {
            is BaseWebViewActivity -> {
                activity.setIndicatorProgress(newProgress)
            }
            is MainActivity -> {
                activity.setIndicatorProgress(newProgress)
            }
        }
    }

    /**
     * MainActivity handles everything itself. In a tab activity a name wins over a tab id, and a
     * tab id makes the bottom bar visible and selects the tab. In any other activity a tab id
     * restarts MainActivity in a new task carrying the URI, name and timestamp; with no tab id the
     * application routes by name and id.
     */
    override fun moveUriEvent(name: String?, id: String?, selectTabId: Int?, uri: Uri?) {
        if (activity is MainActivity) {
            (activity as MainActivity).moveUriEvent(name, id, selectTabId, uri)
        } else if (activity is EAPTabBaseActivity) {
            if (name != null) {
                EAPBaseApplication.getInstance().moveUriEvent(activity as Activity, name, id)
            } else if (selectTabId != null) {
                (activity as EAPTabBaseActivity).bottomNavigationView.visibility = View.VISIBLE
                (activity as EAPTabBaseActivity).bottomNavigationView.selectedItemId = selectTabId
            }
        } else {
            if (selectTabId != null) {
                val intent = Intent(activity, MainActivity::class.java).apply {
                    if (uri != null) {
                        data = uri
                    }
                    putExtras(Bundle().apply {
                        putString("url_scheme", name)
                    })
                    putExtra("KeyNotificationTimestamp", System.currentTimeMillis())
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                startActivity(intent)
            } else {
                EAPBaseApplication.getInstance().moveUriEvent(activity as Activity?, name, id)
            }
        }
    }

    fun initPresenter() {
        // Not implemented
    }

    override fun getAnalyticsPageData() = null

    /**
     * Returns whether a back step happened, so the caller can fall back to its own back handling
     * when there is no history.
     */
    override fun goBack(): Boolean {
        if (binding.webView == null) {
            return false
        }
        val canGoBack = binding.webView.canGoBack()

        if (canGoBack) {
            binding.webView.goBack()
            updateButton()
        }

        return canGoBack
    }

    /**
     * Cannot be cancelled; pressing the positive button forces a logout.
     */
    override fun showWPtkErrorDialog(error: EAPError) {
        val alertFragment = AlertDialogFragment.newInstance(error.message, object : AlertDialogFragment.DialogListener {
            override fun onPositiveButtonClick() {
                MyApplication.getInstance().forceLogout(null)
            }

            override fun onNegativeButtonClick() {
            }
        })

        alertFragment.isCancelable = false
        alertFragment.show(childFragmentManager, null)
    }

    override fun showAlert(message: String) {
        TODO("not implemented")
    }

    override fun showSnackbar(message: String, retry: RetryAction?) {
        TODO("not implemented")
    }

    /**
     * Skipped unless the fragment is visible. commitAllowingStateLoss avoids an exception if the
     * host's state has already been saved.
     */
    override fun showRestartApplicationAlert(message: String) {
        if (!isVisible) {
            return
        }

        AlertDialogFragment.newInstance(
                "", message,
                getString(R.string.settings_app_end_yes), null
        ).run {
            this@BaseWebViewFragment.fragmentManager?.beginTransaction()?.add(this, null)?.commitAllowingStateLoss()
        }
    }

    override fun checkForceUpdate() {
        TODO("not implemented")
    }

    override fun showMaintenanceAlert(message: String) {
        TODO("not implemented")
    }

    /**
     * 発行されたページをロードします
     */
    private fun loadUrlWithBody(url: String?, parameter: String?) {
        // The user agent is read here on the main thread, because WebView settings must be touched
        // on the thread the WebView was created on.
        if (url == null) {
            return
        }
        val userAgent = binding.webView.settings.userAgentString
        EAPLogger.d("loadPostUrl:$url:$userAgent")
        // The blocking OkHttp call runs on the IO scheduler and its result is delivered on the
        // main thread.
        val apiRequest = Single.fromCallable {
            okHttpPostRequest(url, userAgent, parameter)
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        apiRequest.subscribe(object : SingleObserver<String> {

            override fun onSubscribe(d: Disposable) {
                postRequests.add(d)
            }

            // Any network or HTTP-client failure shows the error overlay and stops the spinner.
            override fun onError(error: Throwable) {
                EAPLogger.w(error)
                binding.webViewErrorPage.visibility = View.VISIBLE
                binding.swipeRefreshLayout.isRefreshing = false
            }

            override fun onSuccess(response: String) {
                val uri = Uri.parse(response)
                if (uri.isHttp()) {
                    loadGetUrl(response)
                } else {
                    binding.webView.loadDataWithBaseURL(url, response, "text/html", "utf-8", null)
                }
            }
        })
    }

    /**
     * Bridges OkHttp and the WebView's CookieManager, so a session set by the POST stays visible
     * to later WebView loads.
     */
    private fun okHttpCookieJar(): CookieJar {
        return object : CookieJar {
            override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
                val manager = CookieManager.getInstance()
                cookies.forEach { cookie ->
                    val urlString = Uri.parse(url.toString())?.scheme + "://" + Uri.parse(url.toString())?.host
                    EAPLogger.d("updateCookies:" + urlString + "\n" + cookie.name)
                    manager.setCookie(urlString, cookie.toString())
                }
                manager.flush()
            }

            /**
             * WebViewのCookieManagerからURLに対応するCookie値を読み出す
             */
            override fun loadForRequest(url: HttpUrl): MutableList<Cookie> {
                val urlCookies = mutableListOf<Cookie>()
                val cookies = CookieManager.getInstance().getCookie(url.toString())
                if (cookies != null) {
                    EAPLogger.d("updateCookies:" + url.toString())
                    cookies.split("[,;]".toRegex()).forEach { token ->
                        val cookie = Cookie.parse(url, token.trim())
                        cookie?.let { urlCookies.add(it) }
                    }
                }
                return urlCookies
            }
        }
    }

    /**
     * OkHttp3を利用してPostリクエストを実行
     */
    private fun okHttpPostRequest(
            url: String,
            userAgent: String,
            parameter: String?
    ): String {
        // An explicit parameter takes precedence over the SSO parameters from arguments; if both
        // are null, the form body is empty.
        val parameters = parameter ?: postRequestParameter
        val cookieJar = okHttpCookieJar()
        val lotteryNumber = SharedPreferencesManager.getInstance().get(PrefsKey.LOTTERY_NUMBER, "", true)
        lateinit var locationUrl: String
        val formBodyBuilder = FormBody.Builder()
        EAPLogger.d("okHttpPostRequest")

        parameters?.let { params ->
            val uri = Uri.parse("intent://app?$params")
            uri.queryParameterNames.forEach { key ->
                val value = uri.getQueryParameter(key)
                EAPLogger.d("okHttpPostRequest:$key")
                if (value != null) {
                    formBodyBuilder.add(key, value)
                }
            }
        }
        // The WebView's user agent and the lottery-number header are copied so the POST looks like
        // a WebView request.
        val request: Request = Request.Builder()
                .url(url)
                .post(formBodyBuilder.build())
                .header("User-Agent", userAgent)
                .header(ResourceUtils.getString(R.string.animate_webview_header), lotteryNumber)
                .build()
        // All three timeouts use ApiModule.getTimeout(), in seconds.
        val client = OkHttpClient.Builder().apply {
            readTimeout(ApiModule.getTimeout(), TimeUnit.SECONDS)
            writeTimeout(ApiModule.getTimeout(), TimeUnit.SECONDS)
            connectTimeout(ApiModule.getTimeout(), TimeUnit.SECONDS)
            cookieJar(cookieJar)
            // Redirects are not followed, so a 3xx Location header can be handed to the WebView to
            // load itself.
            followRedirects(false)
        }.build()
        // Blocks the calling IO thread; use closes the response even when reading the body throws.
        client.newCall(request).execute().use { response ->
            locationUrl = if (response.header("Location") != null) {
                response.header("Location") ?: ""
            } else {
                response.body?.string() ?: ""
            }
        }
        return locationUrl
    }

    private fun isSsoAction(): Boolean {
        return postRequestParameter != null
    }

    companion object {
        private const val BUNDLE_KEY_SSO_KEY_NAME = "BUNDLE_KEY_SSO_KEY_NAME"
        private const val BUNDLE_KEY_ANALYTICS_NAME = "BUNDLE_KEY_ANALYTICS_NAME"
        private const val BUNDLE_KEY_ANALYTICS_VIEW = "BUNDLE_KEY_ANALYTICS_VIEW"
        private const val BUNDLE_KEY_SSO_PARAMS = "BUNDLE_KEY_SSO_PARAMS"
        private const val BUNDLE_KEY_SSO_LOAD_URL = "BUNDLE_KEY_SSO_LOAD_URL"
        const val CONTENT_URL = "target_URL"

        /**
         * Throws IllegalArgumentException when there is no stored setting for ssoType or it has no
         * ssoInformation. The domain becomes the content URL, and the generated body params, when
         * non-null, switch the fragment into the SSO route.
         */
        fun newInstance(ssoType: SsoKey, screenName: String?, screenView: String?): BaseWebViewFragment {
            return BaseWebViewFragment().apply {
                val ssoSetting = SharedPreferencesManager.getInstance().getSsoSetting(ssoType)

                if (ssoSetting != null) {
                    ssoSetting.ssoInformation?.let { ssoInformation ->
                        val url = ssoInformation.domain
                        val ssoBodyParams = LoginManager.generateSsoBodyParams(ssoInformation.domain, ssoInformation.path, ssoType)
                        arguments = Bundle().apply {
                            putString(CONTENT_URL, url)
                            ssoBodyParams?.let { putString(BUNDLE_KEY_SSO_PARAMS, it) }
                            putString(BUNDLE_KEY_ANALYTICS_NAME, screenName)
                            putString(BUNDLE_KEY_ANALYTICS_VIEW, screenView)
                            putString(BUNDLE_KEY_SSO_KEY_NAME, ssoType.keyName)
                        }
                    }
                        ?: throw IllegalArgumentException()
                } else {
                    throw IllegalArgumentException()
                }
            }
        }

        /**
         * SSO params are stored only together with a non-null URL. With a null URL, loadUrl posts
         * the stored EC-auth URL and body instead.
         */
        fun newInstance(
                url: String?,
                ssoBodyParams: String? = null,
                screenName: String?,
                screenView: String?,
                ssoTypeKeyName: String? = null,
                loadSsoUrl: String? = null
        ): BaseWebViewFragment {
            return BaseWebViewFragment().apply {
                arguments = Bundle().apply {
                    url?.let {
                        putString(CONTENT_URL, it)
                        ssoBodyParams?.let { putString(BUNDLE_KEY_SSO_PARAMS, it) }
                    }

                    putString(BUNDLE_KEY_ANALYTICS_NAME, screenName)
                    putString(BUNDLE_KEY_ANALYTICS_VIEW, screenView)
                    putString(BUNDLE_KEY_SSO_KEY_NAME, ssoTypeKeyName)
                    // Becomes the one-shot replacement for the first intercepted navigation in
                    // shouldOverrideUrlLoadingAction.
                    putString(BUNDLE_KEY_SSO_LOAD_URL, loadSsoUrl)
                }
            }
        }
    }
}
