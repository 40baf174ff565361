/*
 * Drives the detail screen. On start, it either lets the view render the item it already holds or
 * requests the item by id from InformationApi. The request runs on the io scheduler and is
 * observed on the main thread through LoadInformationObserver. A detail click picks the
 * navigation: an SSO key matched by ssoType, else a web view for URLs that URLUtils.isHttp
 * accepts, else a URL-scheme open. Errors are passed to the contract's default handling.
 */
package jp.elteFen.information.ui.detail.kotlin

import android.net.Uri
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.NoSuchElementException
import jp.elteFen.api.repository.kotlin.ApiServiceFactory
import jp.elteFen.api.repository.kotlin.InformationApi
import jp.elteFen.core.EAPError
import jp.elteFen.core.RetryAction
import jp.elteFen.core.toolkit.net.URLUtils
import jp.elteFen.core.ui.ApiErrorReceiver
import jp.elteFen.datamodel.Information
import jp.elteFen.datamodel.SsoKey

class InformationDetailPresenter : InformationDetailContract.Presenter {
    override var loading: Boolean = false
    override val view: InformationDetailContract.View
    val service: InformationApi
    override val apiErrorReceiver: ApiErrorReceiver

    constructor(view: InformationDetailContract.View) {
        this.view = view
        // The view also acts as the error receiver.
        apiErrorReceiver = view
        service = ApiServiceFactory.createServiceFor(InformationApi::class.java)
    }

    override fun onStart(informationId: Long?) {
        // A held item takes priority, so the id is only used when nothing is held.
        if (view.information != null) {
            view.setupViews()
        } else if (informationId != null) {
            loadInformation(informationId)
        }
    }

    public override fun onClickDetail(information: Information) {
        // ssoType is checked before url, so an item with both goes to SSO. A key name that matches
        // no SsoKey throws instead of falling back to the URL.
        if (information.ssoType != null) {
            for (ssoKey: SsoKey in SsoKey.values()) {
                if (ssoKey.keyName == information.ssoType) {
                    view.moveToWebViewWithSso(ssoKey)
                    return
                }
            }
            throw NoSuchElementException("Array contains no element matching the predicate.")
        } else if (information.url != null) {
            if (URLUtils.isHttp(information.url) == true) {
                view.moveToWebView(information.url as Uri)
            } else {
                // Any URL that isHttp does not accept is treated as an app URL scheme.
                view.openUrlScheme(information.url!!)
            }
        }
    }

    override fun handleError(e: EAPError, action: RetryAction?) {
        // Forwards to the Presenter interface's default implementation.
        super<InformationDetailContract.Presenter>.handleError(e, action)
    }

    override fun showErrorMessage(message: String, action: RetryAction?) {
        super<InformationDetailContract.Presenter>.showErrorMessage(message, action)
    }

    internal fun loadInformation(id: Long) {
        // The result is observed on the main thread so the observer can update the view.
        service.get(id).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(LoadInformationObserver(this, id))
    }
}
