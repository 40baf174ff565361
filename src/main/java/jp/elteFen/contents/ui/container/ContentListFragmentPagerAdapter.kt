package jp.elteFen.contents.ui.container

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import jp.elteFen.contents.ContentListTabInterface

/**
 * One page per news tab. Item ids come from the tab values, so a rebuilt adapter with other tabs
 * does not reuse the fragments of the old ones.
 */
class ContentListFragmentPagerAdapter(
    fm: FragmentManager,
    val tabs: List<ContentListTabInterface>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = tabs.size

    override fun getItem(position: Int): Fragment = tabs[position].createFragment()

    override fun getItemId(position: Int): Long = tabs[position].hashCode().toLong()

    override fun getPageTitle(position: Int): CharSequence = tabs[position].newsPageSetting.title
}
