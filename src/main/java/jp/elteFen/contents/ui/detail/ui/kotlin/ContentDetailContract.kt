package jp.elteFen.contents.ui.detail.ui.kotlin

import android.net.Uri
import jp.co.lanches.engagementanalytics.ScreenView
import jp.elteFen.api.kotlin.ApiSingleReceiver
import jp.elteFen.core.presentation.kotlin.PresenterInterface
import jp.elteFen.core.presentation.kotlin.ViewInterface
import jp.elteFen.core.ui.ApiErrorReceiver
import jp.elteFen.datamodel.ItemSummary
import jp.elteFen.datamodel.News

/**
 * MVP of the news detail screen.
 */
object ContentDetailContract {

    /**
     * news is null when the screen was opened by id alone, until the presenter has loaded it.
     */
    interface View : ApiErrorReceiver, ViewInterface<View, Presenter> {
        var news: News?
        fun setupViews()
        fun setupWebView()
        fun moveToMediaViewer()
        fun moveToItemDetail(item: ItemSummary)
        fun openWebSite(uri: Uri)
        fun openUrlScheme(url: Uri)
    }

    interface Presenter : ApiSingleReceiver, PresenterInterface<View, Presenter> {
        fun onStart(newsId: Long?)
        fun onClickDetail(uri: Uri)
        fun onClickPoster()
        fun onClickRelatedItem(item: ItemSummary)
        fun getScreenView(news: News): ScreenView
    }
}
