/*
 * Pairs the information popup's view and presenter: the presenter handles the detail and close
 * taps, and it drives the view through moveToDetail and close, reading the item from information.
 */
package jp.elteFen.app.ui.dialog.information

import jp.elteFen.core.presentation.kotlin.PresenterInterface
import jp.elteFen.core.presentation.kotlin.ViewInterface
import jp.elteFen.datamodel.Information

object InformationDialogContract {

    interface Presenter : PresenterInterface<View, Presenter> {
        fun onClickDetail()

        fun onClickClose()
    }

    interface View : ViewInterface<View, Presenter> {
        val information: Information

        fun moveToDetail(information: Information)

        fun close()
    }
}
