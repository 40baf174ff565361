/*
 * Pairs the coupon tab container's view and presenter: the fragment forwards onViewCreated to the
 * presenter, and setupViews builds the tab pager.
 */
package jp.elteFen.coupon.kotlin.ui.container

import jp.elteFen.core.presentation.kotlin.PresenterInterface
import jp.elteFen.core.presentation.kotlin.ViewInterface

/**
 * Contract for a Coupon Tab Container screen
 */
object CouponTabContainerContract {

    interface View : ViewInterface<View, Presenter> {
        fun setupViews()
    }

    interface Presenter : PresenterInterface<View, Presenter> {
        fun onViewCreated()
    }
}
