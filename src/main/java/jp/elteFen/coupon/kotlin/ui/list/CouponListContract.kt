/*
 * Pairs the coupon list view with its presenter. The view reports lifecycle events,
 * pull-to-refresh and taps to the presenter. The presenter loads by tabType and calls
 * setRefreshing, reset, onDidLoad or moveToDetail back on the view.
 */
package jp.elteFen.coupon.kotlin.ui.list

import jp.elteFen.api.kotlin.ApiSingleReceiver
import jp.elteFen.core.presentation.kotlin.PresenterInterface
import jp.elteFen.core.presentation.kotlin.ViewInterface
import jp.elteFen.core.ui.ApiErrorReceiver
import jp.elteFen.coupon.domain.model.CouponTabType
import jp.elteFen.datamodel.Coupon

/**
 * Contract shared by the usable-coupon grid and the used/expired list.
 */
object CouponListContract {

    interface View : ViewInterface<View, Presenter>, ApiErrorReceiver {
        /**
         * Chooses which coupon list the presenter requests.
         */
        val tabType: CouponTabType

        fun setupViews()

        fun reset()

        fun setRefreshing(refreshing: Boolean)

        fun onDidLoad(coupons: List<Coupon>)

        fun moveToDetail(coupon: Coupon)
    }

    interface Presenter : PresenterInterface<View, Presenter>, ApiSingleReceiver {
        fun onViewCreated()

        fun onStart()

        fun onRefresh()

        fun onDataClick(coupon: Coupon)
    }
}
