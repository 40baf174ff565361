/*
 * Shows the top-level item category list, building a list or grid RecyclerView from the
 * presenter's display type and forwarding lifecycle, pull-to-refresh, click and foreground events
 * to an ItemCategoryListPresenter. The presenter calls back into setupViews, setRefreshing,
 * onDidLoad, reset and the move methods, and the fragment hands loaded data to whichever adapter
 * it installed. The isLoaded flag is shared with the presenter so that onStart loads only until
 * data has arrived. A CompositeDisposable holds the foreground-event subscription until onDestroy.
 */
package jp.elteFen.item.ui.category

import android.graphics.Point
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import jp.co.lanches.engagementanalytics.ScreenView
import jp.elteFen.app.R
import jp.elteFen.app.databinding.FragmentItemCategoryBinding
import jp.elteFen.core.toolkit.rx.RxEventBus
import jp.elteFen.core.toolkit.rx.event.ApplicationLifecycleEvent
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.core.ui.kotlin.FragmentBase
import jp.elteFen.datamodel.ItemCategory
import jp.elteFen.item.ui.childcategory.ItemChildCategoryListActivity
import jp.elteFen.item.ui.searchresults.ItemGridDecoration
import jp.elteFen.item.ui.searchresults.ItemSearchResultsActivity

class ItemCategoryListFragment : FragmentBase<ItemCategoryListContract.View, ItemCategoryListContract.Presenter, FragmentItemCategoryBinding>(), ItemCategoryListContract.View, ItemCategoryGridListAdapter.OnClickListener, ItemCategoryListAdapter.OnClickListener {
  override val viewResourceId: Int = R.layout.fragment_item_category
  /**
   * Stays false until onDidLoad runs; the presenter's onStart reads it to decide whether to fetch.
   */
  override var isLoaded = false
  private val disposable = CompositeDisposable()

  init {
    setScreen(ResourceUtils.getString(R.string.ga_item_index), ScreenView(ResourceUtils.getString(R.string.ga_item_index_ea)))
  }

  override fun createPresenter() = ItemCategoryListPresenter(this)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The presenter calls back setupViews here, so the layout manager and adapter exist before
    // onStart can start a load.
    presenter.onViewCreated()
    // Skipped on a restored view, so the foreground subscription is added only when the view is
    // built fresh.
    if (!isViewRestored) {
      subscribeEvent()
    }
  }

  override fun onStart() {
    super.onStart()
    presenter.onStart()
  }

  override fun onDestroy() {
    // Ends the foreground subscription so events no longer reach the presenter after the fragment
    // is gone.
    disposable.dispose()
    super.onDestroy()
  }

  override fun setupViews() {
    // Setup runs only on a fresh view; running it twice on one RecyclerView would add a second
    // ItemGridDecoration.
    if (isViewRestored) {
      return
    }

    // View
    when (presenter.listType) {
      ItemCategoryListPresenter.ItemCategoryDisplayType.LIST -> {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.isNestedScrollingEnabled = true
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = ItemCategoryListAdapter(context ?: requireContext(),this)
      }
      ItemCategoryListPresenter.ItemCategoryDisplayType.GRID -> {
        // GRID has a lineSize of 2, so this gives two columns.
        binding.recyclerView.layoutManager = GridLayoutManager(context, presenter.listType.lineSize)
        // Each cell gets half the display width in pixels, e.g. a 1080-pixel-wide display gives
        // 540; activity!! throws if the fragment is not attached.
        binding.recyclerView.adapter = ItemCategoryGridListAdapter(Point(0, 0).also { activity!!.windowManager.defaultDisplay.getSize(it) }.x / 2, context ?: requireContext(),this)
        // Spacing uses default_margin with the same two-column count, so the decoration matches
        // the grid's span count.
        binding.recyclerView.addItemDecoration(ItemGridDecoration(resources.getDimensionPixelSize(R.dimen.default_margin), ItemCategoryListPresenter.ItemCategoryDisplayType.GRID.lineSize))
      }
    }
    binding.recyclerView.isNestedScrollingEnabled = true
    binding.recyclerView.setHasFixedSize(true)

    // Refresh layout
    binding.swipeRefreshLayout.setOnRefreshListener {
      presenter.onRefresh()
    }
  }

  override fun onDidLoad(itemCategoryList: List<ItemCategory>) {
    // Only the two adapter types set up in setupViews receive data; any other adapter drops the
    // list, yet isLoaded still becomes true.
    when (binding.recyclerView.adapter) {
      is ItemCategoryListAdapter -> {
        (binding.recyclerView.adapter as ItemCategoryListAdapter).appendIfChanged(itemCategoryList)
      }
      is ItemCategoryGridListAdapter -> {
        (binding.recyclerView.adapter as ItemCategoryGridListAdapter).appendIfChanged(itemCategoryList)
      }
    }
    isLoaded = true
  }

  override fun setRefreshing(refreshing: Boolean) {
    binding.swipeRefreshLayout.isRefreshing = refreshing
  }

  override fun onDataClick(category: ItemCategory, position: Int) {
    presenter.onDataClick(category)
  }

  /**
   * Called by the presenter on pull-to-refresh, before reloading, so stale rows are cleared first.
   */
  override fun reset() {
    when (binding.recyclerView.adapter) {
      is ItemCategoryListAdapter -> {
        (binding.recyclerView.adapter as ItemCategoryListAdapter).reset()
      }
      is ItemCategoryGridListAdapter -> {
        (binding.recyclerView.adapter as ItemCategoryGridListAdapter).reset()
      }
    }
  }

  override fun moveToSearchResults(category: ItemCategory) {
    startActivity(ItemSearchResultsActivity.createIntent(category))
  }

  override fun moveToChildCategoryList(category: ItemCategory) {
    // childCategories is copied into an ArrayList and passed with the category to build the
    // intent.
    startActivity(ItemChildCategoryListActivity.createIntent(category, ArrayList(category.childCategories)))
  }

  /**
   * Reloads the list when the application returns to the foreground
   */
  private fun subscribeEvent() {
    disposable.add(RxEventBus.toFlowable(ApplicationLifecycleEvent::class.java)
        // Watch event on main thread
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe {
          // Only RETURNED_TO_FOREGROUND triggers a reload; every other transition is ignored.
          when (it.transition) {
            ApplicationLifecycleEvent.Transition.RETURNED_TO_FOREGROUND -> {
              presenter.onReturnToForeground()
            }
            else -> Unit
          }
        })
  }

  companion object {
    fun newInstance() = ItemCategoryListFragment()
  }
}
