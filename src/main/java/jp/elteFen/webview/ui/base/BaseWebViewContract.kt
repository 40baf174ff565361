/*
 * Pairs the web screen's View with a Presenter. The View loads URLs by GET or POST and shows the
 * token error dialog, while the Presenter runs SSO loading and decides URL overrides.
 */
package jp.elteFen.webview.ui.base

import android.net.Uri
import androidx.annotation.VisibleForTesting
import jp.elteFen.api.kotlin.ApiReceiver
import jp.elteFen.core.EAPError
import jp.elteFen.core.presentation.BasePresenter
import jp.elteFen.core.presentation.BaseView
import jp.elteFen.core.ui.ApiErrorReceiver
import jp.elteFen.core.ui.util.UriPageMoveListener

class BaseWebViewContract {

    interface View : BaseView, ApiErrorReceiver, UriPageMoveListener {

        /**
         * webView.loadUrl()
         */
        fun loadUrl(url: String?)

        /**
         * Loads the URL by POST, using the parameter string as the body.
         */
        fun loadPostUrl(url: String?, parameter: String?)
        /**
         * WPtkError 用のダイアログ
         */
        fun showWPtkErrorDialog(error: EAPError)
    }

    interface Presenter : BasePresenter<View>, ApiReceiver {

        /**
         * SSO 用の Load URL
         */
        fun ssoLoadUrl(ssoUrl: String, ssoBodyParam: String?, ssoKeyName: String?)

        @VisibleForTesting
        fun shouldOverrideUrlLoadingAction(listener: UriPageMoveListener, uri: Uri): Boolean
    }
}
