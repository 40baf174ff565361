/*
 * Handles the result of one information detail request for a presenter, tied to a single
 * informationId.
 */
package jp.elteFen.information.ui.detail.kotlin

import jp.elteFen.api.handler.kotlin.ApiResponseSingleContentObserver
import jp.elteFen.api.response.kotlin.ApiResponse
import jp.elteFen.core.RetryAction
import jp.elteFen.datamodel.Information

/**
 * お知らせ詳細を取得し、画面に表示する
 */
class LoadInformationObserver(
    private val presenter: InformationDetailPresenter,
    private val informationId: Long
) : ApiResponseSingleContentObserver<Information, ApiResponse<Information>>(presenter) {

    override fun onRetryAction(): RetryAction {
        // A retry repeats the request for the same informationId.
        return RetryAction { presenter.loadInformation(informationId) }
    }

    override fun onRequestSuccess(content: Information) {
        // The view receives the content before setupViews is called.
        presenter.view.information = content
        presenter.view.setupViews()
    }
}
