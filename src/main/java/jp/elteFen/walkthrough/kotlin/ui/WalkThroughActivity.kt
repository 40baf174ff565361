/*
 * Hosts a paged walkthrough and drives one shared next button and a page indicator from whichever
 * page the adapter reports as current. Pages call back through the coordinator methods to advance,
 * jump to a given config, step back or finish. When a page gains focus, update() restyles the
 * button and indicator, and only then does the page start. Leaving the last page, or onFinish,
 * opens the main screen through a TaskStackBuilder and closes this activity. setupViews must run
 * before any other method, since they all use the lateinit adapter.
 */
package jp.elteFen.walkthrough.kotlin.ui

import android.content.Intent
import android.view.View
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import jp.elteFen.app.MyApplication
import jp.elteFen.app.R
import jp.elteFen.app.databinding.WalkthroughActivityBinding
import jp.elteFen.app.ui.MainActivity
import jp.elteFen.core.ui.kotlin.ActivityBase
import jp.elteFen.core.ui.kotlin.StartupCancelSetting
import jp.elteFen.util.setOnDebounceClickListener
import jp.elteFen.walkthrough.kotlin.WalkThroughSetting
import jp.elteFen.walkthrough.kotlin.domain.model.ButtonItem
import jp.elteFen.walkthrough.kotlin.domain.model.ButtonType
import jp.elteFen.walkthrough.kotlin.domain.model.WalkThroughPageConfig
import jp.elteFen.walkthrough.kotlin.ui.view.WalkThroughPagerAdapter

class WalkThroughActivity : ActivityBase<WalkthroughActivityBinding>(),
    WalkThroughCoordinator, StartupCancelSetting {
    companion object {
        /**
         * Interval passed to the debounce click listener on the next button, so rapid repeat taps
         * are not all forwarded to the page.
         */
        private const val MINIMUM_CLICK_INTERVAL_MS: Long = 200  // [ms]
        private const val NUM_PAGE_LIMIT = 3  // 表示中ページ以外の保持ページ数
        private val pageConfigList = WalkThroughSetting.pageConfigList

        /**
         * Built from the application instance, so callers need no context of their own.
         */
        fun createIntent(): Intent {
            return Intent(MyApplication.getInstance(), WalkThroughActivity::class.java)
        }
    }

    override val viewResourceId: Int = R.layout.walkthrough_activity

    val progressLayout: View by lazy { binding.progressLayout }

    private lateinit var adapter: WalkThroughPagerAdapter

    override fun setupViews() {
        val listener = object : WalkThroughPagerAdapter.WalkThroughPageChangeListener {
            // update runs first so the button and indicator already match this page before its own
            // start logic runs.
            override fun onPageFocused(walkThroughPage: WalkThroughPage) {
                update()
                walkThroughPage.onPageStart()
            }
        }
        adapter = WalkThroughPagerAdapter(supportFragmentManager, pageConfigList, listener)
        binding.container.apply {
            adapter = this@WalkThroughActivity.adapter
            offscreenPageLimit = NUM_PAGE_LIMIT
        }
        binding.nextButton.setOnDebounceClickListener({
            // The tap only goes to the current page; that page decides whether to move on by
            // calling one of the onPageFinished overloads.
            adapter.currentWalkThroughPage?.onNextPage()
        }, MINIMUM_CLICK_INTERVAL_MS)
        // The indicator is sized by appImageCount rather than the page count, so pages without an
        // app image index hide it in updatePageIndicator.
        binding.pagerIndicator.setup(adapter.appImageCount)
    }

    fun updateButton(buttonItem: ButtonItem) {
        // ボタンが無効なページではボタンは非表示
        if (adapter.currentWalkThroughPage?.getButtonEnable() == false) {
            binding.nextButton.visibility = View.INVISIBLE
            return
        }
        when (buttonItem.type) {
            ButtonType.GONE -> {
                binding.nextButton.visibility = View.INVISIBLE
            }
            ButtonType.DISABLE -> {
                binding.nextButton.apply {
                    visibility = View.VISIBLE
                    text = buttonItem.title
                    setBackgroundResource(R.drawable.button_accent_off)
                    setTextColor(ContextCompat.getColor(applicationContext, R.color.app_view_background_color))
                }
            }
            ButtonType.SOLID -> {
                binding.nextButton.apply {
                    visibility = View.VISIBLE
                    text = buttonItem.title
                    setBackgroundResource(R.drawable.button_accent)
                    setTextColor(ContextCompat.getColor(applicationContext, R.color.app_view_background_color))
                }
            }
            ButtonType.OUTLINE -> {
                binding.nextButton.apply {
                    visibility = View.VISIBLE
                    text = buttonItem.title
                    setBackgroundResource(R.drawable.border_button_accent)
                    setTextColor(ContextCompat.getColor(applicationContext, R.color.app_main_color))
                }
            }
        }
        // A DISABLE button (terms not yet accepted) cannot be pressed.
        binding.nextButton.isEnabled = buttonItem.type != ButtonType.DISABLE
    }

    override fun onPageFinished() {
        // With 3 pages on index 2, nextPage is 3, which is not below 3, so the main screen opens
        // instead.
        val nextPage = binding.container.currentItem + 1
        if (nextPage < adapter.getCount()) {
            binding.container.currentItem = nextPage
        } else {
            startMainPage()
        }
    }

    override fun onPageFinished(nextPage: WalkThroughPageConfig) {
        // A config that the adapter does not hold fails immediately instead of leaving the pager
        // where it is.
        val nextPageIndex = adapter.getPageConfigIndex(nextPage)
            ?: throw IllegalArgumentException("$nextPage is not found")
        binding.container.currentItem = nextPageIndex
    }

    override fun onPageBack() {
        val nextPage = binding.container.currentItem - 1
        // On the first page a back request is ignored, so the walkthrough stays open.
        if (nextPage >= 0) {
            binding.container.currentItem = nextPage
        }
    }

    override fun update() {
        adapter.currentPage?.let {
            updateButton(it.buttonItem)
        }
        updatePageIndicator()
    }

    override fun onFinish() {
        startMainPage()
    }

    /**
     * super is not called, so system back never closes the activity directly; the current page
     * decides what back means.
     */
    override fun onBackPressed() {
        adapter.currentWalkThroughPage?.onPageBack()
    }

    private fun updatePageIndicator() {
        // A null app image index means the page has no indicator position, so the indicator is
        // hidden.
        adapter.currentAppImageIndex?.let {
            binding.pagerIndicator.apply {
                visibility = View.VISIBLE
                onIndicatorPageChanged(it)
            }
        } ?: run {
            binding.pagerIndicator.apply {
                visibility = View.INVISIBLE
            }
        }
    }

    private fun startMainPage() {
        val intent = Intent(this, MainActivity::class.java).apply {
            // Passes the launch time in milliseconds to the main screen.
            putExtra("KeyNotificationTimestamp", System.currentTimeMillis())
        }
        TaskStackBuilder.create(this)
            .addNextIntent(intent)
            .startActivities()
        // Closes the walkthrough so it is not left behind the main screen.
        finish()
    }
}
