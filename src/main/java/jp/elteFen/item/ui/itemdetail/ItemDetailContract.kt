/*
 * Declares the presenter and view interfaces for the item detail screen. The view forwards
 * lifecycle, refresh and click events to the presenter. The presenter also receives API results as
 * an ApiSingleReceiver and drives the view through its show, hide and move methods.
 */
package jp.elteFen.item.ui.itemdetail

import android.net.Uri
import jp.elteFen.api.kotlin.ApiSingleReceiver
import jp.elteFen.core.presentation.kotlin.PresenterInterface
import jp.elteFen.core.presentation.kotlin.ViewInterface
import jp.elteFen.core.ui.ApiErrorReceiver
import jp.elteFen.datamodel.Item
import jp.elteFen.datamodel.ItemDetail

object ItemDetailContract {

    interface Presenter : PresenterInterface<View, Presenter>, ApiSingleReceiver {

        fun onStart()

        fun onClickImage(pos: Int)

        fun onClickStore()

        fun onClickReadAll()

        fun onViewCreated()

        fun onViewDataLoaded()

        fun onRefresh()
    }

    interface View : ViewInterface<View, Presenter>, ApiErrorReceiver {

        /**
         * Declared var, so implementations must allow it to be replaced, not only read.
         */
        var item: Item

        fun setupViews()

        fun showImage(pos: Int)

        fun onDidLoad(itemDetail: ItemDetail)

        fun showPrice(price: String?, isSale: Boolean)

        fun hideOldPrice()

        fun showOldPrice(oldPrice: String?)

        fun moveToOnlineStore(uri: Uri)

        fun setRefreshing(refreshing: Boolean)

        fun showReadAllButton()

        fun hideReadAllButton()

        fun showDescriptionAll()

        fun isDescriptionEllipsized(): Boolean

        fun moveToPhotoView(itemDetail: ItemDetail, initialPos: Int)
    }
}
