/*
 * Hosts the coupon tabs and reshapes the surrounding activity layout while in the foreground.
 * onCreateView records the container's layout params and bottom margin, plus the toolbar's and
 * bottom navigation's params and the toolbar's original scroll flags. onResume zeroes the bottom
 * margin and makes the toolbar scroll away and snap back. onPause restores what was recorded. Once
 * the view exists the presenter is notified, and setupViews fills a pager with the active and
 * inactive tabs.
 */
package jp.elteFen.coupon.kotlin.ui.container

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.UiThread
import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
import com.google.android.material.appbar.AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
import com.google.android.material.appbar.AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP

import jp.elteFen.app.R
import jp.elteFen.app.databinding.FragmentCouponContainerBinding
import jp.elteFen.core.ui.kotlin.FragmentBase
import jp.elteFen.coupon.domain.model.CouponTabType

class CouponTabContainerFragment : FragmentBase<CouponTabContainerContract.View,
        CouponTabContainerContract.Presenter, FragmentCouponContainerBinding>(),
    CouponTabContainerContract.View {

    companion object {
        fun newInstance(): CouponTabContainerFragment {
            return CouponTabContainerFragment()
        }
    }

    override val viewResourceId: Int = R.layout.fragment_coupon_container

    /**
     * Bottom margin captured from the container; written back on pause after onResume sets it to
     * zero.
     */
    private var layoutBottomMargin: Int = 0
    /**
     * Toolbar scroll flags as found before this fragment changes them; restored in onPause.
     */
    private var defaultScrollFlags: Int = 0
    private var rootView: ViewGroup? = null
    private var layoutParams: CoordinatorLayout.LayoutParams? = null
    private var appBarParams: AppBarLayout.LayoutParams? = null
    private var bottomNavLayoutParams: CoordinatorLayout.LayoutParams? = null
    private var pagerAdapter: CouponTabContainerFragmentPagerAdapter? = null

    override fun createPresenter(): CouponTabContainerContract.Presenter {
        return CouponTabContainerPresenter(this)
    }

    /**
     * Parent layout state is captured before inflation. With a null container nothing is recorded,
     * and the resume and pause adjustments have nothing to apply.
     */
    @UiThread
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View? {
        // 親のレイアウト情報を取得する
        container?.let { viewParent ->
            retrieveDefaultLayoutParams(viewParent)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    @UiThread
    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 初期処理
        presenter.onViewCreated()
    }

    @UiThread
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireActivity().invalidateOptionsMenu()
    }

    @UiThread
    override fun onResume() {
        super.onResume()
        setLayoutParams(true)
    }

    @UiThread
    override fun onPause() {
        // The restore runs before super.onPause, mirroring onResume, which applies its changes
        // after super.onResume.
        setLayoutParams(false)
        super.onPause()
    }

    @UiThread
    override fun setupViews() {
        // ViewPager を設定する
        setupViewPager()
    }

    /**
     * Viewを表示する上記レイアウト状況を設定する
     * @param applyAfter true:変更するパターン, false:戻すパターン
     */
    @UiThread
    private fun setLayoutParams(applyAfter: Boolean) {
        if (applyAfter) {
            // Example: a container captured with bottomMargin 56 shows 0 while resumed and gets 56
            // back on pause.
            layoutParams?.setMargins(0, 0, 0, 0)
            appBarParams?.scrollFlags = (SCROLL_FLAG_SCROLL
                    or SCROLL_FLAG_ENTER_ALWAYS
                    or SCROLL_FLAG_SNAP)
        } else {
            layoutParams?.setMargins(0, 0, 0, layoutBottomMargin)
            // 取得時のスクロールフラグに戻す
            appBarParams?.scrollFlags = defaultScrollFlags
        }
        // 呼び出し元の親Viewにレイアウト状況を設定する
        rootView?.let {
            // The params objects were mutated above. Reassigning them and invalidating pushes the
            // changes to the container, bottom navigation and toolbar, located from the
            // hierarchy's root.
            it.layoutParams = layoutParams
            it.rootView.findViewById<android.view.View>(R.id.bottomNavigation).layoutParams =
                bottomNavLayoutParams
            it.rootView.findViewById<android.view.View>(R.id.toolbar).layoutParams = appBarParams
            it.invalidate()
        }
    }

    /**
     * 親のレイアウト状況を取得する
     */
    @UiThread
    private fun retrieveDefaultLayoutParams(container: ViewGroup) {
        // Only a container inside a CoordinatorLayout is captured. Otherwise every field stays
        // null or zero and setLayoutParams changes nothing.
        if (container.layoutParams is CoordinatorLayout.LayoutParams) {
            rootView = container
            layoutParams =
                container.layoutParams as CoordinatorLayout.LayoutParams
            layoutBottomMargin = layoutParams?.bottomMargin ?: 0
            // The casts require the toolbar's parent to be an AppBarLayout and the bottom
            // navigation's to be a CoordinatorLayout; other parents throw ClassCastException.
            container.rootView.findViewById<android.view.View>(R.id.toolbar).apply {
                appBarParams = layoutParams as AppBarLayout.LayoutParams
                defaultScrollFlags = appBarParams?.scrollFlags ?: 0
            }
            container.rootView.findViewById<android.view.View>(R.id.bottomNavigation).apply {
                bottomNavLayoutParams = layoutParams as CoordinatorLayout.LayoutParams
            }
        }
    }

    /**
     * Setup view pager components
     */
    @UiThread
    private fun setupViewPager() {
        // Initialize for view pager
        pagerAdapter = CouponTabContainerFragmentPagerAdapter(childFragmentManager)
        pagerAdapter?.run {
            // Add tab items to the pagerAdapter
            addType(CouponTabType.ACTIVE)
            addType(CouponTabType.INACTIVE)
            // Setup view pager
            binding.viewPager.apply {
                adapter = this@run
                // One offscreen page per tab, two here, keeps every tab's fragment alive while
                // switching.
                offscreenPageLimit = tabItems.size
            }
            // Setup tab view
            binding.tabs.setupWithViewPager(binding.viewPager)
        }
    }
}
