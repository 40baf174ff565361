/*
 * Fetches a popup for a logged-in user and hands its news or information content to a
 * PopupReceiver. fetchPopup does nothing while loading, while logged out, without an activity, or
 * while a PopupDialog is already shown. When the receiver declines a popup, it is kept in
 * storedPopup and offered again on the next fetchPopup call instead of a new request being made.
 */
package jp.elteFen.app.manager

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.elteFen.api.handler.kotlin.ApiResponseSingleContentSimpleObserver
import jp.elteFen.api.kotlin.ApiReceiver
import jp.elteFen.api.repository.kotlin.ApiServiceFactory
import jp.elteFen.api.repository.kotlin.PopupApi
import jp.elteFen.api.response.kotlin.ApiResponse
import jp.elteFen.app.ui.dialog.PopupDialog
import jp.elteFen.datamodel.Popup

object PopupManager : ApiReceiver {

  override var loading: Boolean = false

  private var storedPopup: Popup? = null

  internal var service: PopupApi? = null

  fun isPresenting(fragmentManager: FragmentManager): Boolean {
    return PopupDialog.isPresenting(fragmentManager)
  }

  fun fetchPopup(receiver: PopupReceiver, activity: FragmentActivity?) {
    if (loading) return
    if (!LoginManager.isLogin) return
    activity ?: return
    if (isPresenting(activity.supportFragmentManager)) return
    // The stored popup is cleared before it is replayed, so it is kept again only if the receiver
    // declines it a second time.
    storedPopup?.run {
      storedPopup = null
      onPopup(receiver, this)
      return
    }
    service = ApiServiceFactory.createServiceFor(PopupApi::class.java)
    service!!.get()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(object : ApiResponseSingleContentSimpleObserver<Popup, ApiResponse<Popup>>(this) {

          override fun onRequestSuccess(content: Popup) {
            onPopup(receiver, content)
          }

          override fun onRequestComplete() {
            // Resetting loading here lets the next fetchPopup call pass its first guard.
            service = null
            loading = false
          }

        })
  }

  internal fun onPopup(receiver: PopupReceiver, popup: Popup) {
    when (popup.actionType) {
      Popup.ActionType.NEWS -> {
        if (popup.news != null) {
          // When the receiver returns false, the popup is kept for the next fetchPopup call.
          if (!receiver.onPopup(popup.news)) {
            storedPopup = popup
          }
          return
        }
      }
      Popup.ActionType.INFORMATION -> {
        if (popup.information != null) {
          if (!receiver.onPopup(popup.information)) {
            storedPopup = popup
          }
          return
        }
      }
      else -> {
      }
    }
    // Reached for any other action type, or when the matching news or information payload is null.
    receiver.onPopupNone()
  }

}
