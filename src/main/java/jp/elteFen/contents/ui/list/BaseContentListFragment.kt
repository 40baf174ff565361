/*
 * Base fragment for a news list page that reads a NewsPageSetting from its arguments and creates a
 * ContentListPresenter. Subclasses provide the adapter and an optional shared-element image. The
 * presenter drives it through the view contract: onDidLoad appends banners and news to the
 * adapter, and setRefreshing toggles the swipe indicator. moveToDetail and openBanner send taps to
 * a native detail screen, a web page or a URL scheme. A favourite-store change event, subscribed
 * in onCreate and cleared in onDestroy, refreshes the presenter and reloads the list while the
 * fragment is visible.
 */
package jp.elteFen.contents.ui.list

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.databinding.ViewDataBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.atomic.AtomicBoolean
import jp.co.lanches.engagementanalytics.Event
import jp.co.lanches.engagementanalytics.ScreenView
import jp.elteFen.app.R
import jp.elteFen.app.databinding.ContentListBinding
import jp.elteFen.app.event.RxFavoriteStoresChangeEvent
import jp.elteFen.app.manager.LoginManager
import jp.elteFen.contents.NewsPageSetting
import jp.elteFen.contents.ui.detail.ui.kotlin.ContentDetailActivity
import jp.elteFen.contents.ui.detail.ui.kotlin.ContentDetailPresenter
import jp.elteFen.core.toolkit.handler.SharedElementsHelper
import jp.elteFen.core.toolkit.net.replaceWithUserCode
import jp.elteFen.core.toolkit.rx.RxEventBus
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.core.ui.kotlin.FragmentBase
import jp.elteFen.datamodel.Banner
import jp.elteFen.datamodel.BannerList
import jp.elteFen.datamodel.News
import jp.elteFen.datamodel.NewsEmptyListMessage
import jp.elteFen.datamodel.NewsSegment
import jp.elteFen.datamodel.ViewType
import jp.elteFen.webview.ui.base.BaseWebViewActivity

abstract class BaseContentListFragment<DB : ViewDataBinding> : FragmentBase<ContentListContract.View, ContentListContract.Presenter, ContentListBinding>(), ContentListContract.View {

    companion object {
        const val SETTING_KEY = "setting"

        /**
         * Arguments must be built with this, because newsPageSetting reads the setting under
         * SETTING_KEY and fails without it.
         */
        fun createBundle(setting: NewsPageSetting): Bundle {
            return Bundle().apply {
                putParcelable(SETTING_KEY, setting)
            }
        }
    }

    /**
     * Lazy, so the first read throws IllegalStateException when no arguments are attached, and a
     * missing or wrongly typed value fails at the cast.
     */
    override val newsPageSetting: NewsPageSetting by lazy {
        (arguments ?: throw IllegalStateException("arguments must be set.")).getParcelable<Parcelable>(SETTING_KEY) as NewsPageSetting
    }

    private val screenName: String by lazy {
        newsPageSetting.screenName
    }

    /**
     * Built only when both indices are present, and it shows them one-based. For example,
     * newsBottomTabIndex 0 and tabIndex 2 format the string with 1 and use the label "3". A null
     * result skips setScreen in onCreate.
     */
    private val screenView: ScreenView? by lazy {
        newsPageSetting.newsTabPosition?.run {
            val newsBottomTabIndex = newsPageSetting.newsTabPosition?.newsBottomTabIndex
            val tabIndex = newsPageSetting.newsTabPosition?.tabIndex

            if (newsBottomTabIndex != null && tabIndex != null) {
                ScreenView(
                    ResourceUtils.getString(R.string.ga_content_news_ea, newsBottomTabIndex + 1),
                    newsPageSetting.title,
                    (tabIndex + 1).toString()
                )
            } else null
        }
    }

    abstract var adapter: BaseContentListAdapter<DB>

    abstract var transitionImage: ImageView?

    private val disposable = CompositeDisposable()

    private var isReturnToForeground = AtomicBoolean(false)

    override fun createPresenter(): ContentListContract.Presenter {
        return ContentListPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenView?.also {
            setScreen(screenName, it)
        }
        subscribeEvents()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.onViewCreated()

        // Guest text is shown only on the favourite-store page, and only when no account is
        // connected.
        val isGuest = newsPageSetting.segment == NewsSegment.FAVORITE_STORE_ONLY && !LoginManager.isAccountConnected
        // The guest text is the third argument; for other pages it is null.
        adapter.newsEmptyListMessage = NewsEmptyListMessage(
            ResourceUtils.getString(R.string.content_news_list_none_title),
            ResourceUtils.getString(R.string.content_news_list_none_message),
            if (isGuest) ResourceUtils.getString(R.string.content_news_list_none_guest_text) else null
        )
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onDestroy() {
        // The bus subscription lives from onCreate to onDestroy, across view recreation, which is
        // why the handler checks isVisible before touching the list.
        disposable.clear()
        super.onDestroy()
    }

    private fun subscribeEvents() {
        disposable.add(
                RxEventBus.toFlowable(RxFavoriteStoresChangeEvent::class.java)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // Runs for every change event, whether or not the page is visible.
                            refreshPresenter()

                            // reload favorite news list
                            if (isVisible) {
                                // Clears the adapter first so the refreshed results replace the
                                // old rows instead of being appended after them.
                                adapter.reset()
                                presenter.onRefresh()
                            }
                        }
        )
    }

    override fun onDidLoad(newsList: List<News>, banners: List<Banner>) {
        // An empty banner list becomes a null header rather than an empty BannerList.
        val bannerList = if(banners.isNotEmpty()) BannerList(banners) else null
        adapter.append(bannerList, newsList)
    }

    override fun onDidLoad(newsList: List<News>) {
        // This overload passes news only, with no header argument.
        adapter.append(newsList)
    }

    override fun setRefreshing(refreshing: Boolean) {
        binding.swipeRefreshLayout.isRefreshing = refreshing
    }

    override fun reset() {
        adapter.reset()
    }

    override fun openBanner(banner: Banner) {
        // A banner without a url is ignored entirely, and no analytics event is sent.
        val url = banner.url ?: return

        // An event is built only when the banner has an id; it carries the url and the id as its
        // last two values.
        val event: Event? = banner.id?.let {
            Event(
                ResourceUtils.getString(R.string.ea_content_news_banner_category),
                ResourceUtils.getString(R.string.ea_content_news_banner_tap_action),
                url.toString(),
                banner.id.toString()
            )
        }

        // The event is sent only for the two handled types, so any other banner type neither logs
        // an event nor opens anything.
        when (banner.viewType) {
            Banner.ViewType.WEBVIEW -> {
                event?.let { sendEvent(it) }
                openWebSite(url)
            }
            Banner.ViewType.URL_SCHEME -> {
                event?.let { sendEvent(it) }
                openUrlScheme(url)
            }
            else -> {}
        }
    }

    override fun moveToDetail(news: News) {
        when (news.viewType) {
            ViewType.NATIVE -> {
                val intent = ContentDetailActivity.createIntent(news)
                // With a transition image, its transitionName is set to the shared tag and the
                // detail screen opens with a scene transition; without one, it falls back to a
                // plain startActivity.
                transitionImage?.also {
                    it.transitionName = ResourceUtils.getString(R.string.story_detail_image_tag_name)
                    ActivityCompat.startActivity(requireActivity(), intent, createActivityOptionsCompat(it).toBundle())
                } ?: startActivity(intent)
            }
            ViewType.WEBVIEW -> {
                news.url?.also {
                    // WEBVIEW news sends its screen view before opening, while URL_SCHEME news
                    // does not.
                    ContentDetailPresenter.sendScreenAtOnce(news)
                    openWebSite(it)
                }
            }
            ViewType.URL_SCHEME -> {
                news.url?.also {
                    openUrlScheme(it)
                }
            }
            else -> return
        }
    }

    /**
     * Starts from the status-bar and navigation-bar pairs of the decor view, then adds each given
     * view keyed by its transitionName, so every view needs a transitionName set first, as
     * moveToDetail does.
     */
    private fun createActivityOptionsCompat(vararg views: View): ActivityOptionsCompat {
        val pairs = SharedElementsHelper.createStatusBarAndNavigaitonBarPair(requireActivity().window.decorView)
        views.forEach {
            pairs.add(Pair(it, it.transitionName))
        }
        return ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(), *SharedElementsHelper.convertListToArray(pairs))
    }

    /**
     * The host check uses the original uri, but both paths open the user-code-replaced uri. If the
     * host is in webview_display_hosts, it opens in BaseWebViewActivity and the return ends the
     * method at the first match. Otherwise it falls through to the base openWebSite.
     */
    override fun openWebSite(uri: Uri) {
        val replacedUri = uri.replaceWithUserCode()

        ResourceUtils.getStringArray(R.array.webview_display_hosts).forEach {
            if (it == uri.host) {
                startActivity(BaseWebViewActivity.createIntent(replacedUri.toString()))
                return
            }
        }

        super.openWebSite(replacedUri)
    }
}
