/*
 * Shows one news entry, either as a native layout (poster image, description, optional inline HTML
 * page and a list of related items) or as a full-page web view, and turns taps into analytics
 * events and screen changes. The fragment is built from an Intent carrying either a news id or a
 * parcelled News. onCreate copies that into newsId or news, and onStart passes newsId to the
 * presenter. The contract view methods below read the news property and return early while it is
 * null. Assigning news also reports an analytics screen. The news is saved in instance state, so a
 * recreated fragment takes it from there instead of from its arguments.
 */
package jp.elteFen.contents.ui.detail.ui.kotlin

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.recyclerview.widget.LinearLayoutManager
import java.security.InvalidParameterException
import jp.co.lanches.engagementanalytics.Event
import jp.elteFen.app.R
import jp.elteFen.app.databinding.ContentNewsDetailBinding
import jp.elteFen.app.manager.AdjustManager
import jp.elteFen.app.ui.mediaviewer.MediaViewerActivity
import jp.elteFen.app.ui.videoplayer.VideoPlayerActivity
import jp.elteFen.app.ui.youtubeplayer.YouTubePlayerActivity
import jp.elteFen.contents.domain.model.NewsMediaVieweeModel
import jp.elteFen.core.toolkit.image.MGReImageLoader
import jp.elteFen.core.toolkit.image.MGReImageLoaderInterface
import jp.elteFen.core.toolkit.net.replaceWithUserCode
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.core.ui.kotlin.FragmentBase
import jp.elteFen.datamodel.ExternalContentType
import jp.elteFen.datamodel.Item
import jp.elteFen.datamodel.ItemSummary
import jp.elteFen.datamodel.MediaType
import jp.elteFen.datamodel.News
import jp.elteFen.datamodel.ViewType
import jp.elteFen.datamodel.extensions.poster
import jp.elteFen.datamodel.extensions.isImageTransitionAvailable
import jp.elteFen.datamodel.extensions.isHttp
import jp.elteFen.googlefirebaseanalytics.GAEvent
import jp.elteFen.item.ui.itemdetail.ItemDetailActivity
import jp.elteFen.webview.ui.CustomWebViewClient
import jp.elteFen.webview.ui.base.BaseWebViewActivity

class ContentDetailFragment : FragmentBase<ContentDetailContract.View, ContentDetailContract.Presenter, ContentNewsDetailBinding>(), ContentDetailContract.View {

    companion object {
        private const val ID_KEY = "id"
        private const val NEWS_KEY = "news"

        fun createIntent(newsId: Long): Intent {
            return Intent().apply {
                putExtra(ID_KEY, newsId)
            }
        }

        fun createIntent(news: News): Intent {
            return Intent().apply {
                putExtra(NEWS_KEY, news)
            }
        }

        /**
         * The id takes precedence. A missing id reads as 0, so an id of 0 counts as absent and the
         * parcelled News becomes mandatory. With neither present, InvalidParameterException is
         * thrown.
         */
        fun createFromIntent(intent: Intent): ContentDetailFragment {
            val newsId = intent.extras?.getLong(ID_KEY) ?: 0L
            if (newsId != 0L) {
                return create(newsId = newsId)
            }
            val news = intent.getParcelableExtra<News>(NEWS_KEY) ?: throw InvalidParameterException("Either news_id or news must be set in intent")
            return create(news = news)
        }

        private fun create(newsId: Long): ContentDetailFragment {
            return ContentDetailFragment().apply {
                arguments = Bundle().apply {
                    putLong(ID_KEY, newsId)
                }
            }
        }

        private fun create(news: News): ContentDetailFragment {
            return ContentDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(NEWS_KEY, news)
                }
            }
        }
    }


    override val viewResourceId: Int = R.layout.content_news_detail

    /**
     * Every non-null assignment reports a screen to analytics, including the one in onCreate and
     * any made later through the contract.
     */
    override var news: News? = null
        set(news) {
            field = news
            if (news != null) {
                // The suffix depends on the content. For id 42 with title "Sale" the argument is
                // "42_Sale". With no title but some media it is "42_img". With neither it is just
                // "42".
                val screenName = ResourceUtils.getString(R.string.ga_content_detail, news.id.toString() + if (news.title != null) {
                    "_" + news.title
                } else if (news.media.isNotEmpty()) {
                    "_img"
                } else {
                    ""
                })
                setScreen(screenName, presenter.getScreenView(news))
            }
        }

    /**
     * Stays null when the fragment was given a whole News or was restored from saved state, and is
     * passed to the presenter as-is.
     */
    private var newsId: Long? = null
    /**
     * Assigned only in setupViews, so it must not be read before that method has run past its
     * early returns.
     */
    private lateinit var adapter: RelatedItemListAdapter

    override fun createPresenter(): ContentDetailContract.Presenter = ContentDetailPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Restored state wins over arguments. The early return leaves newsId null and skips
        // postponing the enter transition.
        if (savedInstanceState != null && savedInstanceState.containsKey(NEWS_KEY)) {
            news = savedInstanceState.getParcelable(NEWS_KEY)
            return
        }

        // checkNotNull throws IllegalStateException with this message when the fragment was
        // created without arguments.
        val bundle = checkNotNull(arguments) { "arguments must be set" }
        when {
            bundle.containsKey(ID_KEY) -> newsId = bundle.getLong(ID_KEY)
            bundle.containsKey(NEWS_KEY) -> {
                news = bundle.getParcelable(NEWS_KEY)
                news?.let {
                    if (it.isImageTransitionAvailable()) {
                        // The activity's enter transition is held back until the poster load below
                        // reports success or failure.
                        requireActivity().supportPostponeEnterTransition()
                    }
                }
            }
            else -> throw IllegalStateException("Either id or news must be set in arguments")
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart(newsId)
    }

    override fun setupViews() {
        val news = news ?: return
        if (!isAdded) return
        // A WEBVIEW-type entry with a URL is never rendered here. The URL is handed to openWebSite
        // and the hosting activity is closed.
        if (news.viewType == ViewType.WEBVIEW && news.url != null) {
            openWebSite(news.url)
            requireActivity().finish()
            return
        }
        // The progress layout is shown only when there is inline HTML, and is hidden again in
        // onPageFinished below.
        binding.progressLayout.visibility = if (news.htmlUrl != null) View.VISIBLE else View.GONE
        binding.news = news
        binding.nativeLayout.visibility = View.VISIBLE
        binding.webViewLayout.visibility = View.GONE
        binding.detailBtn.setOnClickListener {
            news.url?.let {
                AdjustManager.sendEvent(AdjustManager.AdjustEventToken.CLICK_NEWS_DETAIL_LINK)
                presenter.onClickDetail(it)
            }
        }

        val poster = news.poster
        poster?.let { media ->
            binding.imageView.setOnClickListener { presenter.onClickPoster() }
            // The ratio is width over height in float division, e.g. 1200x800 gives 1.5.
            binding.imageView.setAspectRatio(media.width.toFloat() / media.height.toFloat())
            binding.imageView.transitionName = getString(R.string.story_detail_image_tag_name)

            // Success and failure both resume the postponed transition, so a failed image load
            // cannot leave the screen waiting. The isAdded check keeps requireActivity from
            // throwing after the fragment has been detached.
            MGReImageLoader.load(requireContext(), media.thumbnail).into(binding.imageView, object : MGReImageLoaderInterface.Callback {
                override fun onSuccess() {
                    onComplete()
                }

                override fun onFailure() {
                    onComplete()
                }

                private fun onComplete() {
                    if (isAdded) {
                        requireActivity().supportStartPostponedEnterTransition()
                    }
                }
            })
        }

        // Section and position are ignored; only the tapped summary is forwarded to the presenter.
        adapter = RelatedItemListAdapter(requireContext(), object : RelatedItemListAdapter.OnClickListener {
            override fun onDataClick(section: String, data: ItemSummary, position: Int) {
                presenter.onClickRelatedItem(data)
            }
        }, news.itemHeadline)

        binding.customFontTextView3.visibility = if (news.description.isNullOrEmpty()) View.GONE else View.VISIBLE

        if (news.htmlUrl != null) {
            binding.inlineWebview.setWebViewClient(CustomWebViewClient(requireContext(), object : CustomWebViewClient.CustomClientListener {
                override fun onPageFinished(view: WebView?, url: String?) {
                    // The page can finish loading after the fragment has been detached, and
                    // binding must not be touched then.
                    if (isAdded) {
                        binding.progressLayout.visibility = View.GONE
                    }
                }
            }))
            binding.inlineWebview.visibility = View.VISIBLE
            binding.inlineWebview.loadUrl(news.htmlUrl.toString())
        }

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.setHasFixedSize(true)

        // Fills the list with the entry's items once the adapter and layout manager are attached.
        adapter.append(news.items)
    }

    override fun setupWebView() {
        val news = news ?: return
        binding.news = news
        binding.nativeLayout.visibility = View.GONE
        binding.webViewLayout.visibility = View.VISIBLE
        binding.webViewLayout.webViewClient = createWebViewClient()
        // Precondition: news.url must be non-null, otherwise the !! throws NullPointerException.
        binding.webViewLayout.loadUrl(news.url!!.toString())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        news?.let {
            // Saved before super so that onCreate can find it under NEWS_KEY when the fragment is
            // recreated.
            outState.putParcelable(NEWS_KEY, it)
        }
        super.onSaveInstanceState(outState)
    }

    override fun moveToMediaViewer() {
        val news = news ?: return
        // Decision table: no media does nothing, and two or more items open the media viewer. A
        // single image also reaches the media viewer. A single video logs analytics and plays in
        // place. A single item of any other type does nothing.
        if (news.media.isEmpty()) {
            return
        } else if (news.media.size <= 1) {
            if (news.poster?.mediaType == MediaType.IMAGE) {
                // a single image is shown in the media viewer below
            } else if (news.poster?.mediaType == MediaType.VIDEO) {
                val gaEvent = GAEvent(ResourceUtils.getString(R.string.ga_content_news_video_category),
                        ResourceUtils.getString(R.string.ga_content_news_video_action),
                        ResourceUtils.getString(R.string.ga_content_news_video_first_label, news.id),
                        null)
                val event = Event(ResourceUtils.getString(R.string.ga_content_news_video_category_ea),
                        ResourceUtils.getString(R.string.ga_content_news_video_action),
                        news.title,
                        news.id.toString())
                sendEvent(gaEvent, event)
                // YouTube external content takes precedence over the poster's own video file.
                if (news.externalContent != null && news.externalContent!!.externalContentType == ExternalContentType.YOUTUBE) {
                    startActivity(YouTubePlayerActivity.createIntent(news.externalContent!!.id))
                } else {
                    startActivity(VideoPlayerActivity.createIntent(news.poster!!.file))
                }
                return
            } else {
                return
            }
        }
        startActivity(MediaViewerActivity.createIntent(NewsMediaVieweeModel(news)))
    }

    override fun moveToItemDetail(item: ItemSummary) {
        val gaEvent = GAEvent(ResourceUtils.getString(R.string.ga_content_news_item_tap_category),
                ResourceUtils.getString(R.string.ga_content_news_item_tap_action),
                ResourceUtils.getString(R.string.ga_content_news_item_tap_label, item.id, item.name))
        val event = Event(ResourceUtils.getString(R.string.ga_content_news_item_tap_category_ea),
                ResourceUtils.getString(R.string.ga_content_news_item_tap_action),
                item.name,
                item.id.toString())
        sendEvent(gaEvent, event)
        // The cast throws ClassCastException if the summary is not actually an Item.
        startActivity(ItemDetailActivity.createIntent(item as Item))
    }

    /**
     * Used only in the full web view mode. Both overloads of shouldOverrideUrlLoading resolve to
     * the private helper, so old and new WebView callbacks behave the same.
     */
    private fun createWebViewClient() = object : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean =
                shouldOverrideUrlLoading(view.hitTestResult, url)

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                shouldOverrideUrlLoading(view.hitTestResult, request.url.toString())

        // Only user-initiated navigations (with a hit test result) are taken over
        private fun shouldOverrideUrlLoading(hitTestResult: WebView.HitTestResult?, url: String): Boolean {
            // Returning false lets the WebView load the URL itself, which is the path for
            // redirects and loads without a hit test result.
            if (hitTestResult == null || hitTestResult.type <= 0) {
                return false
            }

            val uri = Uri.parse(url)
            when {
                // http and https links go through openWebSite. Any other scheme goes to
                // openUrlScheme. Returning true stops the WebView from loading the URL itself.
                uri.isHttp() -> openWebSite(uri)
                else -> openUrlScheme(uri)
            }
            return true
        }
    }

    override fun openWebSite(uri: Uri) {
        // The user-code substitution is used only for the in-app web view path. The fallback below
        // receives the untouched uri.
        val uriWithUserCode = uri.replaceWithUserCode()
        // Hosts listed in webview_display_hosts are opened in the in-app web view
        for (host in ResourceUtils.getStringArray(R.array.webview_display_hosts)) {
            if (host == uri.host) {
                startActivity(BaseWebViewActivity.createIntent(uriWithUserCode.toString()))
                return
            }
        }
        // Hosts that are not listed are handed to the base fragment's openWebSite.
        super.openWebSite(uri)
    }
}
