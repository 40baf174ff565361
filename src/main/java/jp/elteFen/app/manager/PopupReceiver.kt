package jp.elteFen.app.manager

import jp.elteFen.datamodel.Information
import jp.elteFen.datamodel.News

/**
 * Shows the popup that PopupManager fetched. A false return means it could not be shown now, and
 * PopupManager keeps it for the next fetch.
 */
interface PopupReceiver {

    fun onPopup(news: News): Boolean

    fun onPopup(information: Information): Boolean

    fun onPopupNone()
}
