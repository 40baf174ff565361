/*
 * Declares the pairing between the fragment and the presenter. The fragment implements View and
 * forwards lifecycle, refresh, load-more and tap events to Presenter. Presenter answers through
 * View calls, and API errors come back through ApiErrorReceiver.
 */
package jp.elteFen.information.ui.list.kotlin

import java.util.Date
import jp.elteFen.api.kotlin.ApiPagingReceiver
import jp.elteFen.core.presentation.kotlin.PresenterInterface
import jp.elteFen.core.presentation.kotlin.ViewInterface
import jp.elteFen.core.ui.ApiErrorReceiver
import jp.elteFen.datamodel.Information

object InformationListContract {
    interface Presenter : PresenterInterface<View, Presenter>, ApiPagingReceiver {
        fun onStart()
        fun onViewCreated()
        fun onDataClick(information: Information)
        fun onRefresh()
        fun onLoadMore()
    }

    interface View : ViewInterface<View, Presenter>, ApiErrorReceiver {
        fun setupViews()
        /**
         * The fragment stores lastUpdatedAt only when it is non-null. Both overloads append items
         * and never replace them.
         */
        fun onDidLoad(informationList: List<Information>, lastUpdatedAt: Date?)
        fun setRefreshing(refreshing: Boolean)
        fun reset()
        fun moveToDetail(information: Information)
        fun moveToWebView(information: Information)
        fun openUrlScheme(information: Information)
        fun onDidLoad(informationList: List<Information>)
    }
}
