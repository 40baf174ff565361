/*
 * Pairs the news popup's view and presenter: the presenter handles the detail and close taps, and
 * it calls back moveToDetail and close with the item read from news.
 */
package jp.elteFen.app.ui.dialog.news

import jp.elteFen.core.presentation.kotlin.PresenterInterface
import jp.elteFen.core.presentation.kotlin.ViewInterface
import jp.elteFen.datamodel.News

object NewsDialogContract {

    interface Presenter : PresenterInterface<View, Presenter> {
        fun onClickDetail()

        fun onClickClose()
    }

    interface View : ViewInterface<View, Presenter> {
        val news: News

        fun moveToDetail(news: News)

        fun close()
    }
}
