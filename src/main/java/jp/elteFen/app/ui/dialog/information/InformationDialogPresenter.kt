/*
 * Turns each information popup tap into one analytics event and then the matching view action. The
 * event label is the item id, under the information popup category.
 */
package jp.elteFen.app.ui.dialog.information

import jp.co.lanches.engagementanalytics.Event
import jp.elteFen.app.R
import jp.elteFen.core.EAPBaseApplication
import jp.elteFen.core.toolkit.str.ResourceUtils

/**
 * Each tap is logged (the analytics service hands popup taps on to Adjust) before the dialog acts.
 */
class InformationDialogPresenter(override val view: InformationDialogContract.View) : InformationDialogContract.Presenter {

    override fun onClickDetail() {
        sendEvent(R.string.ga_popup_action_detail)
        view.moveToDetail(view.information)
        // Close runs after the move in every case, even when the view could not open anything.
        view.close()
    }

    override fun onClickClose() {
        sendEvent(R.string.ga_popup_action_close)
        view.close()
    }

    /**
     * actionId is a string resource id, and it is resolved to the event's action text.
     */
    private fun sendEvent(actionId: Int) {
        EAPBaseApplication.getGAManagerInterface().trackingEvent(
            Event(ResourceUtils.getString(R.string.ga_popup_information_category), ResourceUtils.getString(actionId), view.information.id.toString())
        )
    }
}
