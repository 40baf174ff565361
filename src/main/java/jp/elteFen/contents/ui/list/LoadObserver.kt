package jp.elteFen.contents.ui.list

import jp.elteFen.api.handler.kotlin.ApiResponseSingleContentObserver
import jp.elteFen.api.response.kotlin.ApiPagingResponse
import jp.elteFen.api.response.kotlin.ApiResponsePaging
import jp.elteFen.core.RetryAction
import jp.elteFen.datamodel.NewsList

/**
 * Receives one page of news: the first page goes to the view with its banners, later pages
 * without. The paging is kept in the presenter for the next request.
 */
internal class LoadObserver(
    private val presenter: ContentListPresenter
) : ApiResponseSingleContentObserver<NewsList, ApiPagingResponse<NewsList>>(presenter) {

    private var paging: ApiResponsePaging? = null

    override fun onSuccess(response: ApiPagingResponse<NewsList>) {
        paging = response.paging
        super.onSuccess(response)
    }

    override fun onRequestSuccess(content: NewsList) {
        val isFirstPage = presenter.paging == null
        presenter.paging = paging
        if (isFirstPage) {
            presenter.view.onDidLoad(content.news, content.banners)
        } else {
            presenter.view.onDidLoad(content.news)
        }
    }

    override fun onRetryAction(): RetryAction = RetryAction { presenter.load() }

    override fun onRequestComplete() {
        presenter.view.setRefreshing(false)
    }
}
