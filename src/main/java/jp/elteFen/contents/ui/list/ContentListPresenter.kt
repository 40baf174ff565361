/*
 * Drives a news list screen: lifecycle and refresh or load-more events start paged requests to
 * NewsApi, and banner or news taps are handed straight back to the view. load builds each request
 * from the view's newsPageSetting and the current paging, runs it on the IO scheduler and hands
 * the result to a LoadObserver on the main thread. The loading flag keeps requests from
 * overlapping; this class reads it but never sets it itself.
 */
package jp.elteFen.contents.ui.list

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import jp.elteFen.api.repository.kotlin.ApiServiceFactory
import jp.elteFen.api.repository.kotlin.NewsApi
import jp.elteFen.api.response.kotlin.ApiResponsePaging
import jp.elteFen.core.ui.ApiErrorReceiver
import jp.elteFen.datamodel.Banner
import jp.elteFen.datamodel.News

internal class ContentListPresenter(
    override val view: ContentListContract.View
) : ContentListContract.Presenter {
    override var paging: ApiResponsePaging? = null
    /**
     * The view must also implement ApiErrorReceiver; otherwise this cast throws ClassCastException
     * when the presenter is built.
     */
    override val apiErrorReceiver: ApiErrorReceiver = view as ApiErrorReceiver
    private val service = ApiServiceFactory.createServiceFor(NewsApi::class.java)
    override var loading: Boolean = false

    override fun onViewCreated() {
        view.setupViews()
    }

    override fun onStart() {
        if (!isLoaded) {
            load()
        }
    }

    override fun onLoadMore() {
        if (loading) return
        load()
    }

    override fun onRefresh() {
        // A refresh that arrives while a request is running is ignored, not queued.
        if (loading) return
        paging = null
        view.reset()
        load()
    }

    override fun onClickBanner(banner: Banner) {
        view.openBanner(banner)
    }

    override fun onClickNews(news: News) {
        view.moveToDetail(news)
    }

    /**
     * ニュースを取得し、取得した分のページングを更新する
     */
    internal fun load() {
        if (hasNext && !loading) {
            // The segment is lowercased with the device's default locale; without one the
            // parameter is left out.
            service.getList(
                view.newsPageSetting.segment?.toString()?.lowercase(Locale.getDefault()),
                view.newsPageSetting.tabId,
                pagingParameters
            ).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribeOn(
                Schedulers.io()
            ).subscribe(LoadObserver(this))
        }
    }
}
