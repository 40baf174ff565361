package jp.elteFen.contents.ui.detail.ui.kotlin

import android.net.Uri
import jp.co.lanches.engagementanalytics.ScreenView
import jp.elteFen.api.di.kotlin.SchedulerProvider
import jp.elteFen.api.di.kotlin.SchedulerProviderInterface
import jp.elteFen.api.handler.kotlin.ApiResponseSingleContentObserver
import jp.elteFen.api.repository.kotlin.ApiServiceFactory
import jp.elteFen.api.repository.kotlin.NewsApi
import jp.elteFen.api.response.kotlin.ApiResponse
import jp.elteFen.app.R
import jp.elteFen.core.EAPBaseApplication
import jp.elteFen.core.RetryAction
import jp.elteFen.core.toolkit.net.URLUtils
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.core.ui.ApiErrorReceiver
import jp.elteFen.datamodel.ExternalContentType
import jp.elteFen.datamodel.ItemSummary
import jp.elteFen.datamodel.News

class ContentDetailPresenter(
    override val view: ContentDetailContract.View,
    private val service: NewsApi = ApiServiceFactory.createServiceFor(NewsApi::class.java),
    private val schedulers: SchedulerProviderInterface = SchedulerProvider
) : ContentDetailContract.Presenter {

    override var loading: Boolean = false
    override val apiErrorReceiver: ApiErrorReceiver = view

    /**
     * A news already held by the view (passed in or restored) is shown as is; otherwise it is
     * loaded by id.
     */
    override fun onStart(newsId: Long?) {
        when {
            view.news != null -> showNews()
            newsId != null && !loading -> loadNews(newsId)
        }
    }

    override fun onClickDetail(uri: Uri) {
        if (URLUtils.isHttp(uri)) {
            view.openWebSite(uri)
        } else {
            view.openUrlScheme(uri)
        }
    }

    override fun onClickPoster() {
        view.moveToMediaViewer()
    }

    override fun onClickRelatedItem(item: ItemSummary) {
        view.moveToItemDetail(item)
    }

    override fun getScreenView(news: News): ScreenView = createScreenView(news)

    internal fun loadNews(newsId: Long) {
        service.get(newsId)
            .observeOn(schedulers.mainThread())
            .subscribeOn(schedulers.io())
            .subscribe(object : ApiResponseSingleContentObserver<News, ApiResponse<News>>(this) {
                override fun onRetryAction(): RetryAction = RetryAction { loadNews(newsId) }

                override fun onRequestSuccess(content: News) {
                    view.news = content
                    showNews()
                }
            })
    }

    /**
     * A blog post with its own page is shown as that page; any other news natively.
     */
    private fun showNews() {
        val news = view.news ?: return
        if (news.externalContent?.externalContentType == ExternalContentType.BLOG && news.url != null) {
            view.setupWebView()
        } else {
            view.setupViews()
        }
    }

    companion object {
        /**
         * The screen name of a news: its id, then "_" and the title, or "_img" when it has only
         * media.
         */
        fun createScreenName(news: News): String =
            ResourceUtils.getString(
                R.string.ga_content_detail,
                news.id.toString() + when {
                    news.title != null -> "_" + news.title
                    news.media.isNotEmpty() -> "_img"
                    else -> ""
                }
            )

        fun createScreenView(news: News): ScreenView =
            ScreenView(ResourceUtils.getString(R.string.ga_content_detail_ea), news.title, news.id.toString())

        /**
         * Records the detail screen of a news that opens as a web page, so no detail screen of
         * its own reports it.
         */
        fun sendScreenAtOnce(news: News) {
            EAPBaseApplication.getGAManagerInterface().run {
                trackingPage(createScreenName(news))
                trackingPage(createScreenView(news))
            }
        }
    }
}
