/*
 * Handles each page result for ItemSearchResultsPresenter: it stops the refresh indicator, fills
 * in a missing category name from the page, adds the page's items to the view, and retries by
 * calling loadList again.
 */
package jp.elteFen.item.ui.searchresults

import jp.elteFen.api.handler.kotlin.ApiResponsePagingContentObserver
import jp.elteFen.core.RetryAction
import jp.elteFen.datamodel.ItemList

/**
 * 商品一覧のページを受け取り、画面に追加する
 */
class LoadListObserver(private val presenter: ItemSearchResultsPresenter) :
    ApiResponsePagingContentObserver<ItemList>(presenter) {

    override fun onRetryAction(): RetryAction {
        return RetryAction { presenter.loadList() }
    }

    override fun onRequestSuccess(content: ItemList) {
        val view = presenter.view
        view.setRefreshing(false)
        // Opened by id alone: the category's name is taken from the items that belong to it.
        view.category?.takeIf { it.name.isEmpty() }?.let { category ->
            presenter.extractCategoryById(content, category.id)?.let { view.category = it }
        }
        view.onDidLoad(content.items)
    }

    override fun onRequestComplete() {
        presenter.view.setRefreshing(false)
    }
}
