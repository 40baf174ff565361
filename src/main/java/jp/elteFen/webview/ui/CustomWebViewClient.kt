/*
 * Customises WebView navigation: every link that has a scheme is handed to the system as an
 * ACTION_VIEW intent instead of loading in the view. Page start and finish events are forwarded to
 * an optional listener. Each intercepted request that lacks a certain header gets one, with its
 * value taken from shared preferences. Both shouldOverrideUrlLoading overloads funnel into
 * shouldOverrideUrlLoadingAction, so the older string callback and the newer request callback
 * behave alike.
 */
package jp.elteFen.webview.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import jp.elteFen.app.R
import jp.elteFen.core.toolkit.log.EAPLogger
import jp.elteFen.core.toolkit.sp.PrefsKey
import jp.elteFen.core.toolkit.sp.SharedPreferencesManager
import jp.elteFen.core.toolkit.str.ResourceUtils

/**
 * Classname : CustomWebViewClient
 * Description : WebViewClient拡張
 */
class CustomWebViewClient(private val context: Context, private val customClientListener: CustomClientListener? = null) :
    WebViewClient() {

    /**
     * Both methods have empty default bodies, so a listener overrides only the events it needs.
     */
    interface CustomClientListener {
        fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {}
        fun onPageFinished(view: WebView?, url: String?) {}
    }

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView?, request: String?): Boolean {
        val uri: Uri = Uri.parse(request)
        return shouldOverrideUrlLoadingAction(uri)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
        val uri: Uri = request.url
        return shouldOverrideUrlLoadingAction(uri)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        customClientListener?.onPageStarted(view, url, favicon)
        super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        customClientListener?.onPageFinished(view, url)
        super.onPageFinished(view, url)
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        request?.let { webResourceRequest ->
            val headerMap = webResourceRequest.requestHeaders
            // The header is added only when absent, using the stored LOTTERY_NUMBER value or an
            // empty string when none is stored. The entry is written into the request's own header
            // map.
            if (!headerMap.containsKey(ResourceUtils.getString(R.string.animate_webview_header))) {
                headerMap[ResourceUtils.getString(R.string.animate_webview_header)] =
                    SharedPreferencesManager.getInstance().get(PrefsKey.LOTTERY_NUMBER, "", true)
            }
        }
        return super.shouldInterceptRequest(view, request)
    }

    private fun shouldOverrideUrlLoadingAction(uri: Uri): Boolean {
        // Returning false for a scheme-less URI lets the WebView load it itself.
        if (uri.scheme == null) {
            return false
        }
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (t: Throwable) {
            EAPLogger.w(t)
        }

        // true is returned even when no activity could handle the intent, so the WebView never
        // loads a URI with a scheme, including http and https links.
        return true
    }

    private fun getActivity(context: Context?): Activity? {
        if (context == null) {
            return null
        } else if (context is ContextWrapper) {
            return if (context is Activity) {
                context
            } else {
                getActivity(context.baseContext)
            }
        }
        return null
    }
}
