/*
 * Drives a paged information list. onStart loads when nothing is loaded yet, onLoadMore asks for
 * the next page, and onRefresh clears paging and the view and starts again from the first page.
 * Every request goes through load, which checks hasNext and the loading flag, runs the call on the
 * io scheduler, and delivers results to the view on the main thread. Clicks are dispatched by the
 * item's viewType.
 */
package jp.elteFen.information.ui.list.kotlin

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import jp.elteFen.api.handler.kotlin.ApiResponsePagingContentObserver
import jp.elteFen.api.repository.kotlin.ApiServiceFactory
import jp.elteFen.api.repository.kotlin.InformationApi
import jp.elteFen.api.response.kotlin.ApiResponsePaging
import jp.elteFen.core.RetryAction
import jp.elteFen.core.ui.ApiErrorReceiver
import jp.elteFen.datamodel.Information
import jp.elteFen.datamodel.InformationList
import jp.elteFen.datamodel.ViewType

class InformationListPresenter(override val view: InformationListContract.View) :
    InformationListContract.Presenter {

    override var paging: ApiResponsePaging? = null
    override var loading: Boolean = false
    override val apiErrorReceiver: ApiErrorReceiver = view

    private val service = ApiServiceFactory.createServiceFor(InformationApi::class.java)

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
        if (loading) return
        // Clearing paging makes the next load a first page, so the view receives lastUpdatedAt
        // again.
        paging = null
        view.reset()
        load()
    }

    override fun onDataClick(information: Information) {
        when (information.viewType) {
            ViewType.NATIVE -> view.moveToDetail(information)
            ViewType.WEBVIEW -> view.moveToWebView(information)
            ViewType.URL_SCHEME -> view.openUrlScheme(information)
            ViewType.NONE -> Unit
        }
    }

    /**
     * お知らせを次のページまで取得する
     */
    internal fun load() {
        if (hasNext && !loading) {
            // The first page carries the last-updated time; later pages are only appended.
            val isFirstPage = paging == null
            // pagingParameters is read when load is called; a retry calls load again, so it
            // re-reads the parameters and re-checks the guards.
            service.getList(pagingParameters)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : ApiResponsePagingContentObserver<InformationList>(this) {
                    override fun onRetryAction(): RetryAction {
                        return RetryAction { load() }
                    }

                    override fun onRequestSuccess(content: InformationList) {
                        view.setRefreshing(false)
                        if (isFirstPage) {
                            view.onDidLoad(content.information, content.lastUpdatedAt)
                        } else {
                            view.onDidLoad(content.information)
                        }
                    }

                    // The refresh indicator is stopped on completion as well, not only on success.
                    override fun onRequestComplete() {
                        view.setRefreshing(false)
                    }
                })
        }
    }
}
