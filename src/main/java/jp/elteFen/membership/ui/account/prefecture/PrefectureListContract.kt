/*
 * Pairs the view and presenter interfaces for the prefecture list. The view builds its list in
 * setupViews and closes with the chosen prefecture via finish. The presenter receives the
 * view-created signal and row clicks, where null stands for the entry without a prefecture.
 */
package jp.elteFen.membership.ui.account.prefecture

import jp.elteFen.core.presentation.kotlin.PresenterInterface
import jp.elteFen.core.presentation.kotlin.ViewInterface
import jp.elteFen.datamodel.Prefecture

object PrefectureListContract {

    interface View : ViewInterface<View, Presenter> {
        fun setupViews()
        fun finish(prefecture: Prefecture?)
    }

    interface Presenter : PresenterInterface<View, Presenter> {
        fun onViewCreated()
        fun onDataClick(prefecture: Prefecture?)
    }
}
