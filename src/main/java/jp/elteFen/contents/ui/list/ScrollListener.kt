package jp.elteFen.contents.ui.list

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Requests the next page once the last item is visible, as the lists' inline listeners do.
 * GridLayoutManager is a LinearLayoutManager, so grids are covered too.
 */
class ScrollListener(
    private val view: BaseContentListFragment<*>,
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
