/*
 * Provides a ViewPager for the walkthrough that cannot be swiped and that pages at a fixed speed.
 * Each constructor replaces ViewPager's private scroller, by reflection, with a scroller whose
 * duration comes from a resource. Page changes mark one child of an optional indicator view as
 * selected. setIndicator must be called for the indicator to update.
 */
package jp.elteFen.walkthrough.kotlin.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.Interpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager
import jp.elteFen.app.R
import jp.elteFen.core.toolkit.log.EAPLogger
import jp.elteFen.core.toolkit.str.ResourceUtils

class WalkThroughViewPager : ViewPager, ViewPager.OnPageChangeListener {
  private var pagerIndicator: ViewGroup? = null
  private var pageSize: Int = 0

  /**
   * In the layout editor the default scroller is kept; if the reflective swap fails, the error is
   * logged and the default scroller stays.
   */
  constructor(context: Context) : super(context) {
    if (!isInEditMode) {
      try {
        val mScroller = ViewPager::class.java.getDeclaredField("mScroller")
        mScroller.isAccessible = true
        val scroller = FixedSpeedScroller(getContext(), AccelerateInterpolator())
        mScroller.set(this, scroller)
      } catch (e: Exception) {
        EAPLogger.e(e)
      }
    }
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    if (!isInEditMode) {
      try {
        val mScroller = ViewPager::class.java.getDeclaredField("mScroller")
        mScroller.isAccessible = true
        val scroller = FixedSpeedScroller(getContext(), AccelerateInterpolator())
        mScroller.set(this, scroller)
      } catch (e: Exception) {
        EAPLogger.e(e)
      }
    }
  }

  /**
   * The indicator must have at least pageSize children, because each index below pageSize is read
   * with getChildAt.
   */
  fun setIndicator(pagerIndicator: ViewGroup, pageSize: Int) {
    this.pagerIndicator = pagerIndicator
    this.pageSize = pageSize
  }

  override fun onPageScrollStateChanged(state: Int) {
  }

  /**
   * During a drag, position is the page on the left of the visible offset, so moving from page 1
   * to page 2 keeps indicator 1 selected until page 2 is fully reached.
   */
  override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    super.onPageScrolled(position, positionOffset, positionOffsetPixels)

    // Exactly one indicator child is selected: the one whose index equals position; all others are
    // cleared.
    for (i in 0 until pageSize) {
      pagerIndicator?.let { it.getChildAt(i).isSelected = i == position }
    }
  }

  override fun onPageSelected(position: Int) {

    for (i in 0 until pageSize) {
      pagerIndicator?.let { it.getChildAt(i).isSelected = i == position }
    }
  }

  /**
   * Scroller only with fixed scroll duration
   */
  inner class FixedSpeedScroller(context: Context, interpolator: Interpolator) : Scroller(context, interpolator) {
    /**
     * Read once when the scroller is created.
     */
    private val customDuration: Int = ResourceUtils.getInteger(R.integer.walk_through_move_page_duration)

    /**
     * Any duration the pager asks for is ignored, so every page move takes the same time whatever
     * its distance.
     */
    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
      super.startScroll(startX, startY, dx, dy, customDuration)
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
      super.startScroll(startX, startY, dx, dy, customDuration)
    }
  }

  /**
   * Touches are neither intercepted nor consumed, so pages change only when code sets the current
   * item.
   */
  override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
    // disable swipe event
    return false
  }

  override fun onTouchEvent(event: MotionEvent): Boolean {
    // disable swipe event
    return false
  }
}
