/*
 * A presenter that only asks its view to set itself up once the view is created.
 */
package jp.elteFen.coupon.kotlin.ui.container

class CouponTabContainerPresenter(override val view: CouponTabContainerContract.View) :
    CouponTabContainerContract.Presenter {

    override fun onViewCreated() {
        view.setupViews()
    }
}
