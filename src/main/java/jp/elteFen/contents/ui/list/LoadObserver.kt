package jp.elteFen.contents.ui.list

import jp.elteFen.api.handler.kotlin.ApiResponsePagingContentObserver
import jp.elteFen.core.RetryAction
import jp.elteFen.datamodel.NewsList

/**
 * Receives one page of news: the first page goes to the view with its banners, later pages
 * without. The paging is kept in the presenter for the next request.
 */
internal class LoadObserver(
    private val presenter: ContentListPresenter
) : ApiResponsePagingContentObserver<NewsList>(presenter) {

    override fun onRequestSuccess(content: NewsList) {
        if (presenter.paging?.page == 1) {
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
