/*
 * Shows the news tabs configured for one bottom-navigation slot in a ViewPager and keeps them in
 * step with the settings from AppConfigurationsManager. The adapter is built in onViewCreated and
 * rebuilt by refreshTabs whenever its tab list no longer equals the current settings, which is
 * checked on resume and on each NewsSetting event. Event-bus subscriptions live from onCreate to
 * onDestroy, while the toolbar scroll behaviour is applied in onStart and undone in onStop. A tab
 * id can be reserved so that, after a rebuild, the pager moves to that tab wherever it now sits.
 */
package jp.elteFen.contents.ui.container

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import jp.elteFen.app.R
import jp.elteFen.app.databinding.FragmentContentBinding
import jp.elteFen.app.event.StartNotificationEvent
import jp.elteFen.app.manager.AppConfigurationsManager
import jp.elteFen.contents.ContentListDeepLinkTabTransitionEvent
import jp.elteFen.contents.ContentListDeepLinkTransitionEvent
import jp.elteFen.contents.ContentsListTabExt
import jp.elteFen.core.toolkit.rx.RxEventBus
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.core.ui.kotlin.ViewDataBindingFragment
import jp.elteFen.datamodel.NewsSetting

/**
 * コンテンツ一覧をタブ表示する画面.
 *
 * タブが２つ以上ある場合、スクロールに合わせてツールバーを移動させる.
 */
class ContentListContainerFragment: ViewDataBindingFragment<FragmentContentBinding>() {

    override val viewResourceId : Int
        =  R.layout.fragment_content

    /**
     * Lateinit and first set in onViewCreated; onResume and the event handlers read it, so they
     * rely on the view having been created.
     */
    private lateinit var adapter: ContentListFragmentPagerAdapter
    /**
     * Tab id to select after the next refreshTabs; set by a deep link to a tab not yet configured,
     * or by refreshTabs itself to keep the current page, and cleared once the rebuild finishes.
     */
    private var reservedTransitionTabId: Int? = null
    private val disposable = CompositeDisposable()

    private var containerScrollFlags: Int = CUSTOMISED_SCROLL_FLAGS

    /**
     * Throws when the argument is missing; being lazy, it fails only on first use, in the
     * NewsSetting handler's snackbar.
     */
    private val bottomTabName: String by lazy {
        arguments?.getString(KEY_BOTTOM_TAB_NAME) ?: throw IllegalStateException("you must set $KEY_BOTTOM_TAB_NAME")
    }

    /**
     * Falls back to slot 0 when there are no arguments.
     */
    private val newsBottomTabIndex: Int by lazy {
        arguments?.getInt(KEY_NEWS_BOTTOM_TAB_INDEX, 0) ?: 0
    }

    // rootView経由で取得
    private val appBarLayout: AppBarLayout
        get() = container.rootView.findViewById<AppBarLayout>(R.id.appBarLayout)

    /**
     * Looked up through the container's root view on every access, so these getters reach views
     * outside this fragment's own layout.
     */
    private val toolbar: Toolbar
        get() = container.rootView.findViewById<Toolbar>(R.id.toolbar)

    private val bottomNavigation: BottomNavigationView
        get() = container.rootView.findViewById<BottomNavigationView>(R.id.bottomNavigation)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subscribeEvent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val configurations = AppConfigurationsManager.getNewsTabSetting(newsBottomTabIndex)
        adapter = ContentListFragmentPagerAdapter(childFragmentManager, configurations)

        binding.run {
            viewPager.adapter = adapter
            // 画面外に保持するページ数をタブ数以上にする
            viewPager.offscreenPageLimit = Math.max(viewPager.offscreenPageLimit, adapter.count)
            tabs.setupWithViewPager(viewPager)
        }
    }

    override fun onResume() {
        super.onResume()
        if (isNewsTabSettingModified()) {
            refreshTabs()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // オプションメニューを再生成する
        requireActivity().invalidateOptionsMenu()
    }

    override fun onStart() {
        super.onStart()
        // Runs on each start, so flags and margins are reapplied after onStop reset them.
        setupCustomTabBehavior()
    }

    override fun onPause() {
        // AppBarLayoutを展開した状態に戻す
        appBarLayout.setExpanded(true, true)
        super.onPause()
    }


    override fun onStop() {
        // Undoes setupCustomTabBehavior: flags back to 0, bottom navigation translation reset, and
        // the bottom margin restored to the navigation's height.
        unsetCustomTabBehavior()
        super.onStop()
    }

    override fun onDestroy() {
        disposable.dispose()
        super.onDestroy()
    }

    private fun setupCustomTabBehavior() {
        // PageSettingが１つ以下の場合TabLayoutを非表示にする
        binding.tabs.visibility = if (adapter.count > 1) View.VISIBLE else View.GONE
        // With 3 tabs the toolbar gets SCROLL|ENTER_ALWAYS|SNAP and hides while scrolling; with 1
        // tab the flags are 0 and it stays fixed.
        containerScrollFlags = if (adapter.count > 1) CUSTOMISED_SCROLL_FLAGS else DEFAULT_SCROLL_FLAGS

        toolbar.run {
            val params = layoutParams as AppBarLayout.LayoutParams
            params.scrollFlags = containerScrollFlags
            // The modified params are assigned back so the new flags take effect.
            layoutParams = params
        }

        container.run {
            val params = layoutParams as CoordinatorLayout.LayoutParams
            // In the default case the margin is left at whatever value it already has, such as the
            // one set by unsetCustomTabBehavior.
            if (containerScrollFlags == CUSTOMISED_SCROLL_FLAGS) {
                params.bottomMargin = 0 //　ボトムナビゲーション分の余白をなくす.
            }
            layoutParams = params
        }
    }

    private fun unsetCustomTabBehavior() {
        bottomNavigation.translationY = 0f //　ボトムナビゲーションの位置を元に戻す
        toolbar.run {
            val params = layoutParams as AppBarLayout.LayoutParams
            params.scrollFlags = DEFAULT_SCROLL_FLAGS
            layoutParams = params
        }
        container.run {
            val params = layoutParams as CoordinatorLayout.LayoutParams
            params.bottomMargin = bottomNavigation.height
            layoutParams = params
        }
    }

    private fun subscribeEvent() {
        // Subscribed in onCreate, before a view exists, so each handler first checks that the
        // binding is available and the fragment added.
        disposable.add(RxEventBus.toFlowable<ContentListDeepLinkTransitionEvent>()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { event ->
                    if (!isBinding || !isAdded) return@subscribe
                    // Selects the first tab whose segment matches; return@subscribe ends the
                    // handler after that match, and nothing happens when no tab matches.
                    AppConfigurationsManager.getNewsTabSetting(newsBottomTabIndex).forEachIndexed { idx, cfg ->
                        if (cfg.newsPageSetting.segment == event.segment) {
                            binding.viewPager.setCurrentItem(idx, true)
                            return@subscribe
                        }
                    }
                })

        disposable.add(RxEventBus.toFlowable<ContentListDeepLinkTabTransitionEvent>()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { event ->
                    if (!isBinding || !isAdded) return@subscribe
                    // Every instance receives the event, so only the one for the named bottom slot
                    // reacts.
                    if (event.bottomTabIndex != newsBottomTabIndex) return@subscribe

                    val tabId = event.tabId
                    val index = getTransitTabIndex(tabId)

                    // すでにConfigurationsに含まれている場合はタブを変更し、含まれていない場合はConfigurationsを更新
                    if (index != null) {
                        binding.viewPager.setCurrentItem(index, true)
                    } else {
                        // 設定を更新
                        AppConfigurationsManager.update()
                        // タブ再構築後に遷移できるよう予約する
                        reservedTransitionTabId = tabId
                    }

                })

        disposable.add(RxEventBus.toFlowable<NewsSetting>()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (!isBinding|| !isAdded) return@subscribe

                // The snackbar and rebuild happen only when the tab list actually differs, so a
                // repeated identical NewsSetting changes nothing.
                if (isNewsTabSettingModified()) {
                    showSnackbar(
                        ResourceUtils.getString(R.string.content_news_tab_updating_message, bottomTabName)
                    )
                    refreshTabs()
                }
            })

        disposable.add(RxEventBus.toFlowable<StartNotificationEvent>()
                .subscribe { })

    }

    /**
     * Maps each tab's deeplinkUrl to an id and returns the first matching position, or null; e.g.
     * ids [10, 20] with tabId 20 give 1.
     */
    private fun getTransitTabIndex(tabId: Int): Int? {
        AppConfigurationsManager.getNewsTabSetting(newsBottomTabIndex)
                .forEachIndexed { index, item ->
                    val id = ContentsListTabExt.getTabId(item.deeplinkUrl)
                    if (id == tabId) {
                        return index
                    }
                }
        return null
    }


    private fun dispatchReservedTransition() {
        // Does nothing when no id is reserved or the rebuilt tabs no longer contain it.
        reservedTransitionTabId?.let {
            getTransitTabIndex(it)?.let { index ->
                binding.viewPager.setCurrentItem(index, true)
            }
        }
    }
    /**
     * Compares the adapter's tab list with freshly read settings using list equality, not
     * identity.
     */
    private fun isNewsTabSettingModified() = adapter.tabs != AppConfigurationsManager.getNewsTabSetting(newsBottomTabIndex)

    private fun refreshTabs() {
        // 予約されている以外の場合はカレントアイテムを保持
        if (reservedTransitionTabId == null) {
            val currentItem = binding.viewPager.currentItem
            // The bounds check covers an empty adapter; e.g. page 2 of 3 reserves that page's tab
            // id, so after the rebuild the same tab is selected even if it moved to index 0.
            if (currentItem >= 0 && currentItem < adapter.tabs.size) {
                reservedTransitionTabId = adapter.tabs[currentItem].newsPageSetting.tabId
            }
        }
        adapter = ContentListFragmentPagerAdapter(
                childFragmentManager,
                AppConfigurationsManager.getNewsTabSetting(newsBottomTabIndex)
        )
        binding.viewPager.adapter = adapter
        // The tab count may have changed, so tab visibility and scroll flags are recomputed.
        setupCustomTabBehavior()
        dispatchReservedTransition()
        // Cleared after dispatch so a later rebuild does not jump back to a stale tab.
        reservedTransitionTabId = null
    }

    companion object {
        private const val DEFAULT_SCROLL_FLAGS = 0

        private const val CUSTOMISED_SCROLL_FLAGS = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or
                AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP

        private const val KEY_BOTTOM_TAB_NAME = "key_bottom_tab_name"

        private const val KEY_NEWS_BOTTOM_TAB_INDEX = "key_news_bottom_item_index"

        /**
         * Both arguments are needed: a missing tab name makes bottomTabName throw, and a missing
         * index falls back to 0.
         */
        fun newInstance(tabName: String, index: Int): ContentListContainerFragment {
            return ContentListContainerFragment().apply {
                val bundle = Bundle()
                bundle.putString(KEY_BOTTOM_TAB_NAME, tabName)
                bundle.putInt(KEY_NEWS_BOTTOM_TAB_INDEX, index)
                arguments = bundle
            }
        }
    }
}
