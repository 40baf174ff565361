package jp.elteFen.app.ui.dialog.news

import jp.co.lanches.engagementanalytics.Event
import jp.elteFen.app.R
import jp.elteFen.core.EAPBaseApplication
import jp.elteFen.core.toolkit.str.ResourceUtils

/**
 * Each tap is logged (the analytics service hands popup taps on to Adjust) before the dialog acts.
 */
class NewsDialogPresenter(override val view: NewsDialogContract.View) : NewsDialogContract.Presenter {

    override fun onClickDetail() {
        sendEvent(R.string.ga_popup_action_detail)
        view.moveToDetail(view.news)
        view.close()
    }

    override fun onClickClose() {
        sendEvent(R.string.ga_popup_action_close)
        view.close()
    }

    private fun sendEvent(actionId: Int) {
        EAPBaseApplication.getGAManagerInterface().trackingEvent(
            Event(ResourceUtils.getString(R.string.ga_popup_news_category), ResourceUtils.getString(actionId), view.news.id.toString())
        )
    }
}
