/*
 * Declares the MVP pair for the news list. The Presenter also receives paged API results, and it
 * drives the View through onDidLoad, with or without banners, and through refresh and navigation
 * calls. The View additionally receives API errors.
 */
package jp.elteFen.contents.ui.list

import jp.elteFen.contents.NewsPageSetting
import jp.elteFen.core.presentation.kotlin.PresenterInterface
import jp.elteFen.core.presentation.kotlin.ViewInterface
import jp.elteFen.core.ui.ApiErrorReceiver
import jp.elteFen.api.kotlin.ApiPagingReceiver
import jp.elteFen.datamodel.Banner
import jp.elteFen.datamodel.News

/**
 * MVP
 */
object ContentListContract {

    interface View : ApiErrorReceiver, ViewInterface<View, Presenter> {
        fun setupViews()
        val newsPageSetting: NewsPageSetting
        fun onDidLoad(newsList: List<News>)
        fun onDidLoad(newsList: List<News>, banners: List<Banner>)
        fun setRefreshing(refreshing: Boolean)
        fun moveToDetail(news: News)
        fun openBanner(banner: Banner)
        fun reset()
    }

    interface Presenter : ApiPagingReceiver, PresenterInterface<View, Presenter> {
        fun onViewCreated()
        fun onStart()
        fun onClickNews(news: News)
        fun onClickBanner(banner: Banner)
        fun onRefresh()
        /**
         * Invoked from the fragment's scroll listener on every scroll event while the last item is
         * visible, so it can be called repeatedly.
         */
        fun onLoadMore()
    }

}
