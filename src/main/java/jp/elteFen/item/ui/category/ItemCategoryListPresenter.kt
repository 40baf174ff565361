/*
 * Fetches the category list from ItemApi and drives the view through
 * ItemCategoryListContract.View. A loading flag, raised when the request is subscribed and cleared
 * on success or error, keeps start, refresh and foreground triggers from overlapping. A click
 * opens search results for a leaf category and the child list otherwise.
 */
package jp.elteFen.item.ui.category

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import jp.elteFen.api.repository.kotlin.ApiServiceFactory
import jp.elteFen.api.repository.kotlin.ItemApi
import jp.elteFen.app.R
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.core.ui.ApiErrorReceiver
import jp.elteFen.datamodel.ItemCategory

class ItemCategoryListPresenter(override val view: ItemCategoryListContract.View) : ItemCategoryListContract.Presenter {
  /**
   * lineSize is the column count: 2 for GRID, 1 for LIST.
   */
  enum class ItemCategoryDisplayType(val lineSize: Int) {
    GRID(2), LIST(1)
  }

  override val listType: ItemCategoryDisplayType
    get() = ItemCategoryDisplayType.valueOf(ResourceUtils.getString(R.string.item_category_display_type_name))
  override var loading = false

  /**
   * The cast throws ClassCastException at construction unless the view also implements
   * ApiErrorReceiver.
   */
  override val apiErrorReceiver = (view as ApiErrorReceiver)

  // service init
  private val mService = ApiServiceFactory.createServiceFor(ItemApi::class.java)

  override fun onViewCreated() {
    view.setupViews()
  }

  override fun onStart() {
    // Fetches only if nothing is in flight and nothing has loaded yet, so returning to the screen
    // doesn't refetch.
    if (!loading && !view.isLoaded) {
      loadList()
    }
  }

  override fun onRefresh() {
    if (loading) {
      return
    }
    // Reset happens only when no request is running, so an in-flight load is never cleared
    // halfway.
    view.reset()
    loadList()
  }

  override fun onDataClick(data: ItemCategory) {
    // Move to search results if the category has no child categories
    // If the categoty have child categories, move category list view
    if (data.childCategories.isEmpty()) {
      view.moveToSearchResults(data)
    } else {
      view.moveToChildCategoryList(data)
    }
  }

  override fun onReturnToForeground() {
    // Reloads even if data is already shown; loadList's own guard prevents overlapping requests.
    loadList()
  }

  /**
   * Loading all category list
   */
  fun loadList() {
    if (loading) {
      return
    }

    mService.getCategoryList()
        .map { it.content?.categories.orEmpty() }
        // For loading view
        .observeOn(AndroidSchedulers.mainThread())
        // For rest api
        .subscribeOn(Schedulers.io())
        .subscribe(object : SingleObserver<List<ItemCategory>> {
          override fun onSubscribe(d: Disposable) {
            // Set as soon as subscribe is called, before the request runs on the io thread, so a
            // second call hits the guard.
            loading = true
            view.setRefreshing(true)
          }

          override fun onSuccess(t: List<ItemCategory>) {
            loading = false
            view.setRefreshing(false)
            view.onDidLoad(t)
          }

          override fun onError(e: Throwable) {
            loading = false
            // The list is left unchanged and nothing retries; since isLoaded stays false, the next
            // onStart tries again.
            view.setRefreshing(false)
          }
        })
  }
}
