/*
 * Declares the view and presenter contract for the membership screen. The presenter takes
 * lifecycle calls, a refresh and click events, and also implements ApiSingleReceiver. The view
 * exposes setters for banners, information, member, rank and point data, plus progress, timer,
 * brightness and card-refresh controls that a presenter can call. Moving to other screens goes
 * through the view's move and open callbacks.
 */
package jp.elteFen.membership.ui

import jp.elteFen.api.kotlin.ApiSingleReceiver
import jp.elteFen.core.presentation.kotlin.PresenterInterface
import jp.elteFen.core.presentation.kotlin.ViewInterface
import jp.elteFen.core.ui.ApiErrorReceiver
import jp.elteFen.datamodel.Banner
import jp.elteFen.datamodel.Information
import jp.elteFen.datamodel.Membership
import jp.elteFen.datamodel.MembershipCard
import jp.elteFen.membership.domain.model.BarcodeType

object MembershipContract {

    interface View : ViewInterface<View, Presenter>, ApiErrorReceiver {
        fun setupViews()
        fun clearAll()
        fun clearPoint()

        // コールバック
        fun moveToCouponList()
        fun moveToInformation(information: Information)
        fun moveToInformationList()
        fun moveToPointHistory()
        fun openBanner(banner: Banner)

        // region Progress表示
        fun showProgress()
        fun hideProgress()
        fun hideRefreshing()
        // endregion

        fun setBannerList(bannerList: List<Banner>)
        fun setInformationList(informationList: List<Information>)
        fun setMember(member: Membership.Member, rank: Membership.Rank)
        fun setPaymentBanner(payAuthorityFlag: Boolean)
        fun setPoint(pointInfo: MembershipCard, rank: Membership.Rank)
        fun showMembershipCard(type: BarcodeType)
        fun showLinkToCouponList(isVisible: Boolean)
        fun startTimer()
        fun stopTimer()
        fun toggleScreenBrightness()
        fun resetScreenBrightness()
        fun refreshCardBackgroundIfNeeded()

        /**
         * A read-only flag that each view implementation must supply. Unlike showLinkToCouponList,
         * which is a command, this is a value the presenter can read.
         */
        val showCouponLink: Boolean

        fun clearLoginView()

        fun restoreMember(): Boolean

        fun questionView(height: Int)
    }

    interface Presenter : ApiSingleReceiver, PresenterInterface<View, Presenter> {
        // Lifecycle
        fun onViewCreated()
        fun onStart()
        fun onResume()
        fun onStop()
        // UI
        fun onRefresh()
        fun onClickInformation(info: Information)
        fun onClickInformationList()
        fun onClickPointHistory()
        fun onClickCard()
        fun onClickBanner(banner: Banner)
        fun onClickCouponList()
    }
}
