/*
 * Drives the item detail screen: it fetches the ItemDetail for the item the view holds, keeps it
 * in itemDetail and pushes it to the view together with the price display. Image and store clicks
 * do nothing until a fetch has succeeded, since both read itemDetail. The read-all button follows
 * whether the view reports its description as ellipsized.
 */
package jp.elteFen.item.ui.itemdetail

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import jp.elteFen.api.handler.kotlin.ApiResponseSingleContentObserver
import jp.elteFen.api.repository.kotlin.ApiServiceFactory
import jp.elteFen.api.repository.kotlin.ItemApi
import jp.elteFen.api.response.kotlin.ApiResponse
import jp.elteFen.core.RetryAction
import jp.elteFen.core.ui.ApiErrorReceiver
import jp.elteFen.datamodel.Item
import jp.elteFen.datamodel.ItemDetail

class ItemDetailPresenter(override val view: ItemDetailContract.View) : ItemDetailContract.Presenter {

    override var loading: Boolean = false
    override val apiErrorReceiver: ApiErrorReceiver = view

    private val service = ApiServiceFactory.createServiceFor(ItemApi::class.java)

    private var itemDetail: ItemDetail? = null

    override fun onViewCreated() {
        view.setupViews()
    }

    override fun onStart() {
        // Only the first start fetches; after a success, coming back to the screen keeps the
        // loaded detail, and onRefresh is the way to fetch again.
        if (itemDetail == null) {
            load()
        }
    }

    override fun onRefresh() {
        load()
    }

    override fun onClickImage(pos: Int) {
        itemDetail?.let { view.moveToPhotoView(it, pos) }
    }

    override fun onClickStore() {
        itemDetail?.storeLink?.let { view.moveToOnlineStore(it.url) }
    }

    override fun onClickReadAll() {
        view.showDescriptionAll()
        view.hideReadAllButton()
    }

    /**
     * 説明文が省略されている場合だけ「すべて読む」を表示する
     */
    override fun onViewDataLoaded() {
        if (view.isDescriptionEllipsized()) {
            view.showReadAllButton()
        } else {
            view.hideReadAllButton()
        }
    }

    /**
     * 商品詳細を取得する
     */
    fun load() {
        // A new request is skipped while one is marked as loading; this method does not set the
        // flag itself.
        if (loading) return
        // subscribeOn applies to the source wherever it sits in the chain, so the request runs on
        // the io scheduler and the callbacks below run on the main thread.
        service.getItemDetail(view.item.id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : ApiResponseSingleContentObserver<ItemDetail, ApiResponse<ItemDetail>>(this) {
                override fun onRetryAction(): RetryAction {
                    return RetryAction { load() }
                }

                override fun onRequestSuccess(content: ItemDetail) {
                    itemDetail = content
                    // The view's item becomes the detail, so the id used by later loads and
                    // refreshes comes from it.
                    view.item = content
                    view.setRefreshing(false)
                    view.onDidLoad(content)
                    showPrice(content.price)
                }

                override fun onRequestComplete() {
                    view.setRefreshing(false)
                }
            })
    }

    /**
     * セール中はセール価格を強調し、通常価格を取り消し線で表示する
     */
    private fun showPrice(price: Item.Price) {
        val sale = price.sale
        if (sale != null) {
            // Example: sale 800 and regular 1000 show 800 highlighted with 1000 as the old price;
            // with no sale, 1000 is shown plain and the old price hidden.
            view.showPrice(sale, true)
            view.showOldPrice(price.regular)
        } else {
            view.showPrice(price.regular, false)
            view.hideOldPrice()
        }
    }
}
