/*
 * Pairs the point history screen's view, which shows the history list and a progress indicator,
 * with a presenter that receives single API results and is started through onViewCreated.
 */
package jp.elteFen.membership.ui.point.kotlin

import jp.elteFen.api.kotlin.ApiSingleReceiver
import jp.elteFen.core.presentation.kotlin.PresenterInterface
import jp.elteFen.core.presentation.kotlin.ViewInterface
import jp.elteFen.core.ui.ApiErrorReceiver
import jp.elteFen.datamodel.PointHistoryList

object PointContract {
    interface View : ViewInterface<View, Presenter>, ApiErrorReceiver {
        fun setPointHistoryList(pointHistoryList: PointHistoryList)
        fun showProgress(isVisible: Boolean)
    }

    interface Presenter : ApiSingleReceiver, PresenterInterface<View, Presenter> {
        fun onViewCreated()
    }
}
