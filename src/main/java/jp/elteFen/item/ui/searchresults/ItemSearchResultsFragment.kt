/*
 * Shows a category's items in a two-column grid and hands scroll, pull-to-refresh and tap events
 * to ItemSearchResultsPresenter, which calls back to add pages, reset the list, stop the refresh
 * indicator or open the item detail. The category is read from the fragment arguments in onCreate.
 * adapter is lateinit and created in setupViews, so reset and onDidLoad need setupViews to have
 * run first.
 */
package jp.elteFen.item.ui.searchresults

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import jp.elteFen.app.R
import jp.elteFen.app.databinding.FragmentItemSearchResultsBinding
import jp.elteFen.core.ui.kotlin.FragmentBase
import jp.elteFen.datamodel.ItemCategory
import jp.elteFen.datamodel.ItemSummary
import jp.elteFen.item.ui.itemdetail.ItemDetailActivity

/**
 * カテゴリの商品をグリッドで表示し、末尾までスクロールすると続きを読み込む
 */
class ItemSearchResultsFragment :
    FragmentBase<ItemSearchResultsContract.View, ItemSearchResultsContract.Presenter, FragmentItemSearchResultsBinding>(),
    ItemSearchResultsContract.View, ItemSearchResultsAdapter.OnClickListener {

    companion object {
        private const val KEY_CATEGORY = "key_category"
        private const val SPAN_COUNT = 2

        fun newInstance(category: ItemCategory) = ItemSearchResultsFragment().apply {
            arguments = Bundle().apply { putParcelable(KEY_CATEGORY, category) }
        }
    }

    override val viewResourceId: Int = R.layout.fragment_item_search_results

    override var category: ItemCategory? = null
        set(value) {
            field = value
            // An empty name, as when the category was opened by id alone, leaves the title
            // unchanged; under ItemSearchResultsActivity, activity.title goes through its setTitle
            // onto the toolbar.
            value?.name?.takeIf { it.isNotEmpty() }?.let { activity?.title = it }
        }

    private lateinit var adapter: ItemSearchResultsAdapter

    override fun createPresenter(): ItemSearchResultsContract.Presenter = ItemSearchResultsPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        category = arguments?.getParcelable(KEY_CATEGORY)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated()
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun setupViews() {
        adapter = ItemSearchResultsAdapter(requireContext(), this)
        val layoutManager = GridLayoutManager(context, SPAN_COUNT).apply {
            // The empty cell spans the whole row.
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Example: with no items only the empty cell exists and takes both spans; with
                // items each cell takes one of the two columns.
                override fun getSpanSize(position: Int) = if (adapter.list.isEmpty()) SPAN_COUNT else 1
            }
        }
        binding.recyclerView.layoutManager = layoutManager
        // The decoration gets the same span count as the layout so its per-column spacing matches
        // the grid.
        binding.recyclerView.addItemDecoration(
            ItemGridDecoration(resources.getDimensionPixelSize(R.dimen.default_margin), SPAN_COUNT)
        )
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // True once the last cell is visible, e.g. with 20 cells position 19 >= 19; it
                // stays true on each further scroll event at the end, so onLoadMore can be called
                // several times in a row.
                if (layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 1) {
                    presenter.onLoadMore()
                }
            }
        })
        binding.swipeRefreshLayout.setOnRefreshListener { presenter.onRefresh() }
    }

    override fun reset() {
        adapter.reset()
    }

    override fun setRefreshing(refreshing: Boolean) {
        binding.swipeRefreshLayout.isRefreshing = refreshing
    }

    override fun onDidLoad(items: List<ItemSummary>) {
        adapter.append(items)
    }

    override fun onDataClick(item: ItemSummary, position: Int) {
        presenter.onDataClick(item)
    }

    override fun moveToDetail(item: ItemSummary) {
        startActivity(ItemDetailActivity.createIntent(item))
    }
}
