/*
 * Presenter for the terms page that routes API errors to its view. The API services and
 * preferences default to instances from ApiServiceFactory and the SharedPreferencesManager
 * singleton, and callers may pass their own.
 */
package jp.elteFen.walkthrough.kotlin.ui.terms

import jp.elteFen.api.repository.kotlin.ApiServiceFactory
import jp.elteFen.api.repository.kotlin.AuthorizeApi
import jp.elteFen.api.repository.kotlin.DeviceApi
import jp.elteFen.core.EAPError
import jp.elteFen.core.RetryAction
import jp.elteFen.core.toolkit.sp.SharedPreferencesManager
import jp.elteFen.core.ui.ApiErrorReceiver

/**
 * Presenter of terms.
 */
class TermsPresenter constructor(
  override val view: TermsContract.View,
  private val authorizeService: AuthorizeApi = ApiServiceFactory.createServiceFor(AuthorizeApi::class.java),
  private val deviceService: DeviceApi = ApiServiceFactory.createServiceFor(DeviceApi::class.java),
  private val prefs: SharedPreferencesManager = SharedPreferencesManager.getInstance()
) : TermsContract.Presenter {

  /**
   * The view itself is the error receiver, so API errors are shown by the terms view.
   */
  override val apiErrorReceiver: ApiErrorReceiver = view
  override var loading = false

  /**
   * Both overrides only delegate to the interface defaults.
   */
  override fun handleError(e: EAPError, action: RetryAction?) {
    super.handleError(e, action)
  }

  override fun showErrorMessage(s: String, action: RetryAction?) {
    super.showErrorMessage(s, action)
  }
}
