/*
 * Builds walkthrough pages from a list of configs and tracks which page is in focus. ViewPager
 * calls setPrimaryItem repeatedly. The adapter records the shown object as the current
 * WalkThroughPage, and it notifies the listener once each time a visible fragment lands on a new
 * position. The current config and app-image index are derived from that stored position.
 */
package jp.elteFen.walkthrough.kotlin.ui.view

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import jp.elteFen.walkthrough.kotlin.domain.model.AppImagePageConfig
import jp.elteFen.walkthrough.kotlin.domain.model.Page
import jp.elteFen.walkthrough.kotlin.domain.model.WalkThroughPageConfig
import jp.elteFen.walkthrough.kotlin.ui.WalkThroughPage

/**
 * Pages implementing [WalkThroughPage] are tracked in [setPrimaryItem].
 */
class WalkThroughPagerAdapter(
  fm: FragmentManager,
  private val configList: List<WalkThroughPageConfig>,
  private val walkThroughPageChangeListener: WalkThroughPageChangeListener
) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
  var currentWalkThroughPage: WalkThroughPage? = null
    private set
  val currentPage: Page?
    get() = currentConfig?.page

  val appImageCount: Int
    get() = configList.count { it is AppImagePageConfig }

  /**
   * Counts app-image configs before the current one, giving a zero-based index among them; with
   * configs [terms, image, image] and position 2, the result is 1. Null when the current page is
   * not an app-image page.
   */
  val currentAppImageIndex: Int?
    get() {
      return if (currentConfig !is AppImagePageConfig) null
      else configList.subList(0, configPos).count { it is AppImagePageConfig }
    }

  fun getPageConfigIndex(pageConfig: WalkThroughPageConfig): Int? {
    val index = configList.indexOf(pageConfig)
    return if (index >= 0) index else null
  }

  /**
   * Stays -1 until a visible page is first focused, so currentConfig and currentPage are null
   * before then.
   */
  private var configPos = -1

  private val currentConfig: WalkThroughPageConfig?
    get() {
      return if (configPos >= 0 && configPos < configList.size) configList[configPos]
      else null
    }

  /**
   * A new fragment is created from its config whenever the pager asks for this position.
   */
  override fun getItem(position: Int) = configList[position].create()

  override fun getCount() = configList.size

  override fun setPrimaryItem(container: ViewGroup, position: Int, any: Any) {
    super.setPrimaryItem(container, position, any)

    // An object that is not a WalkThroughPage ends the call early, leaving the previous page and
    // position unchanged.
    if (currentWalkThroughPage != any) {
      currentWalkThroughPage = any as? WalkThroughPage ?: return
    }
    val fragment = any as? Fragment ?: return

    // The position check stops repeated setPrimaryItem calls for the same page from notifying
    // again; an invisible fragment is not reported yet.
    if (fragment.isVisible && configPos != position) {
      configPos = position
      currentWalkThroughPage?.let {
        walkThroughPageChangeListener.onPageFocused(it)
      }
    }
  }

  /**
   * Intra listener for observing current walkthrough page change.
   */
  interface WalkThroughPageChangeListener {
    fun onPageFocused(walkThroughPage: WalkThroughPage)
  }
}
