/*
 * Drives a paged item search list: lifecycle and user events decide when to ask for the next page,
 * and each request runs on the IO scheduler with its result delivered on the main thread to
 * LoadListObserver. paging and loading are state shared with that observer and with onLoadMore and
 * onRefresh. A refresh clears paging and resets the view before loading again, so the list
 * restarts from its first page.
 */
package jp.elteFen.item.ui.searchresults

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.elteFen.api.repository.kotlin.ApiServiceFactory
import jp.elteFen.api.repository.kotlin.ItemApi
import jp.elteFen.api.response.kotlin.ApiResponsePaging
import jp.elteFen.core.ui.ApiErrorReceiver
import jp.elteFen.datamodel.ItemCategory
import jp.elteFen.datamodel.ItemList
import jp.elteFen.datamodel.ItemSummary

class ItemSearchResultsPresenter(override val view: ItemSearchResultsContract.View)
    : ItemSearchResultsContract.Presenter {

    private val service: ItemApi = ApiServiceFactory.createServiceFor(ItemApi::class.java)
    // 無限スクロールの実装器
    override var paging: ApiResponsePaging? = null
    override var loading = false

    /**
     * The cast throws ClassCastException unless the view also implements ApiErrorReceiver, so a
     * presenter cannot be built for a view that cannot show API errors.
     */
    override val apiErrorReceiver: ApiErrorReceiver = view as ApiErrorReceiver

    override fun onViewCreated() {
        view.setupViews()
    }

    override fun onStart() {
        // Skips the request when data is already loaded, so coming back to the screen does not
        // fetch again.
        if (!isLoaded) {
            loadList()
        }
    }

    /**
     * ロードする
     */
    override fun onLoadMore() {
        // リロード中は無視する
        if (loading) return
        loadList()
    }

    /**
     * リロードする
     */
    override fun onRefresh() {
        // リロード中は無視する
        if (loading) return

        // スクロール実装器を初期化する
        paging = null
        // The view drops its old rows before loadList starts, so the first page of the new load is
        // not appended to stale data.
        view.reset()
        loadList()
    }

    /**
     * 商品リストをタップした
     */
    override fun onDataClick(data: ItemSummary) {
        view.moveToDetail(data)
    }

    /**
     * @description リストを取得する
     */
    internal fun loadList() {
        // Both checks are repeated here because onStart calls this method without looking at
        // loading.
        if (hasNext && !loading) {
            // view.category may be null, so the id passed to getList is nullable.
            service.getList(pagingParameters, view.category?.id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(LoadListObserver(this))
        }
    }

    internal fun extractCategoryById(itemList: ItemList, categoryId: Long): ItemCategory? {
        // Walks every category of every item in list order and converts the first whose id
        // matches, so categories [3, 5] on the first item and [5] on the second return the first
        // item's 5; it returns null when nothing matches or the list has no items.
        val category = itemList.items.map {
            it.categories
        }.flatten().firstOrNull { it.id == categoryId } ?: return null
        return ItemCategory.convert(category)
    }
}
