package jp.elteFen.store.ui.search.kotlin

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks the presenter for the next page once the last row of the results is visible.
 */
class StoreSearchScrollListener(
    private val view: StoreSearchFragment,
    private val layoutManager: RecyclerView.LayoutManager?
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val linearLayoutManager = layoutManager as? LinearLayoutManager ?: return
        if (linearLayoutManager.findLastVisibleItemPosition() >= linearLayoutManager.itemCount - 1) {
            view.presenter.onLoadMore()
        }
    }
}
