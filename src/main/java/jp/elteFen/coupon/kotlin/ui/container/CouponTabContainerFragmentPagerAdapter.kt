/*
 * Feeds coupon tab types to a ViewPager. tabItems sets page order and count, and each position
 * builds the fragment for its type and takes the type's title.
 */
package jp.elteFen.coupon.kotlin.ui.container

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import jp.elteFen.coupon.domain.model.CouponTabType
import jp.elteFen.coupon.kotlin.ui.list.active.CouponActiveGridFragment
import jp.elteFen.coupon.kotlin.ui.list.inactive.CouponInactiveListFragment

class CouponTabContainerFragmentPagerAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    val tabItems: MutableList<CouponTabType> = mutableListOf()

    /**
     * Add types before attaching to the pager, or its cached count goes stale.
     */
    fun addType(type: CouponTabType) {
        tabItems.add(type)
    }

    override fun getCount(): Int {
        return tabItems.size
    }

    override fun getItem(position: Int): Fragment {
        return when (tabItems[position]) {
            CouponTabType.ACTIVE -> CouponActiveGridFragment.newInstance()
            CouponTabType.INACTIVE -> CouponInactiveListFragment.newInstance()
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        return tabItems[position].title
    }
}
