/*
 * Pairs the view and presenter interfaces of the information detail screen. The presenter starts
 * from an optional id and receives API results as an `ApiSingleReceiver`. It then drives the view
 * through its `information` property and through navigation to a web view, an SSO web view or a
 * URL scheme.
 */
package jp.elteFen.information.ui.detail.kotlin

import android.net.Uri
import jp.elteFen.api.kotlin.ApiSingleReceiver
import jp.elteFen.core.EAPError
import jp.elteFen.core.RetryAction
import jp.elteFen.core.presentation.kotlin.PresenterInterface
import jp.elteFen.core.presentation.kotlin.ViewInterface
import jp.elteFen.core.ui.ApiErrorReceiver
import jp.elteFen.datamodel.Information
import jp.elteFen.datamodel.SsoKey

object InformationDetailContract {
    interface View : ViewInterface<View, Presenter>, ApiErrorReceiver {
        var information: Information?
        fun setupViews()
        fun moveToWebView(url: Uri)
        fun moveToWebViewWithSso(ssoKey: SsoKey)
        fun openUrlScheme(url: Uri)
    }

    interface Presenter : PresenterInterface<View, Presenter>, ApiSingleReceiver {
        fun onStart(informationId: Long?)
        fun onClickDetail(information: Information)
    }
}
