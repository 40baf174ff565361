/*
 * Shows one store's details, keyed by a store id that must be in the fragment arguments. The
 * presenter loads the store and hands it back through onDidLoad, which stores it and fills the
 * image pager with its dot indicators, the news list and the colored labels. Favorite, route,
 * phone and news clicks record analytics, then go to the presenter, which calls back into
 * updateFavorite, openMap, call or moveToNews. The loaded store is saved in the instance state,
 * and onStart tells the presenter whether one is already held.
 */
package jp.elteFen.store.ui.detail.kotlin

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager

import java.security.InvalidParameterException
import java.util.Locale

import jp.co.lanches.engagementanalytics.Event
import jp.co.lanches.engagementanalytics.ScreenView
import jp.elteFen.app.R
import jp.elteFen.app.databinding.StoreDetailBinding
import jp.elteFen.app.event.RxFavoriteStoresChangeEvent
import jp.elteFen.contents.ui.detail.ui.kotlin.ContentDetailActivity
import jp.elteFen.contents.ui.detail.ui.kotlin.ContentDetailPresenter
import jp.elteFen.contents.ui.news.kotlin.NewsListAdapter
import jp.elteFen.core.toolkit.net.replaceWithUserCode
import jp.elteFen.core.toolkit.rx.RxEventBus
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.core.toolkit.view.CustomFontTextView
import jp.elteFen.core.ui.kotlin.FragmentBase
import jp.elteFen.datamodel.News
import jp.elteFen.datamodel.Store
import jp.elteFen.datamodel.StoreFavorite
import jp.elteFen.datamodel.ViewType
import jp.elteFen.googlefirebaseanalytics.GAEvent
import jp.elteFen.webview.ui.base.BaseWebViewActivity

import kotlin.math.roundToInt

@Suppress("unused", "MemberVisibilityCanBePrivate")
class StoreDetailFragment :
    FragmentBase<StoreDetailContract.View, StoreDetailContract.Presenter, StoreDetailBinding>(),
    StoreDetailContract.View {

    /**
     * Stays null until onDidLoad runs or onCreate restores it. Read it directly wherever the store
     * may be absent, because the store getter throws on null.
     */
    private var _store: Store? = null
    private var newsListAdapter: NewsListAdapter? = null
    private var storeImageListAdapter: StoreImageListAdapter? = null

    /**
     * Assigning this also reports the analytics screen, every time. That includes restoration in
     * onCreate and each favorite toggle in updateFavorite. The setter reads back through the
     * getter, which cannot fail here because _store was just set.
     */
    private var store: Store
        get() = checkNotNull(_store)
        set(store) {
            _store = store
            val key = ResourceUtils.getString(R.string.ga_store_detail, this.store.storeCode)
            val view = ScreenView(ResourceUtils.getString(R.string.ga_store_detail_ea), this.store.name, this.store.storeCode)
            setScreen(key, view)
        }

    override val viewResourceId = R.layout.store_detail
    /**
     * Evaluated on first read. Missing arguments throw IllegalStateException, and so does a
     * missing key, since check also throws IllegalStateException. createFromIntent is what fills
     * these arguments.
     */
    override val storeId by lazy {
        arguments?.let {
            check(it.containsKey(STORE_ID_KEY)) { "store_id must be set in arguments." }
            it.getLong(STORE_ID_KEY)
        } ?: throw IllegalStateException("arguments must be set.")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.also { bundle ->
            if (bundle.containsKey(STORE_KEY)) {
                // A restored store makes onStart report true to the presenter.
                store = bundle.getParcelable<Store>(STORE_KEY)!!
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated()
    }

    override fun onStart() {
        super.onStart()
        // Passes true when a store was restored in onCreate or loaded earlier, so the presenter
        // knows one is already held.
        presenter.onStart(_store != null)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Checks the backing field because the store getter would throw before any load.
        if (_store != null) {
            outState.putParcelable(STORE_KEY, store)
        }
        super.onSaveInstanceState(outState)
    }

    override fun createPresenter() = StoreDetailPresenter(this)

    override fun onDidLoad(store: Store) {
        this.store = store
        // Reaching updateViews after the assignment means the binding and the setup helpers see
        // the new store.
        updateViews()
    }

    override fun updateFavorite(storeFavorite: StoreFavorite) {
        val favoritedState = storeFavorite.changeStore.favorited
        // Only the favorited flag changes. Rebinding the store refreshes the bound views without
        // rebuilding the pager, list or labels, but the setter still reports the screen again.
        this.store = store.copy(favorited = favoritedState)
        binding.store = store

        // Both events pick the same label from the new state: favorited gives the on string,
        // unfavorited the off string. Only the condition is written in the opposite order.
        sendEvent(
            GAEvent(
                ResourceUtils.getString(R.string.ga_event_store_fav_store),
                ResourceUtils.getString(
                    if (store.favorited) {
                        R.string.ga_event_store_fav_store_on
                    } else {
                        R.string.ga_event_store_fav_store_off
                    }
                ),
                store.storeCode
            ),
            Event(
                ResourceUtils.getString(R.string.ga_event_store_fav_store),
                ResourceUtils.getString(
                    if (!store.favorited) {
                        R.string.ga_event_store_fav_store_off
                    } else {
                        R.string.ga_event_store_fav_store_on
                    }
                ),
                store.storeCode
            )
        )

        // Broadcasts the store codes of the full favorite list, not just this store's, to other
        // RxEventBus subscribers.
        RxEventBus.post(RxFavoriteStoresChangeEvent(storeFavorite.favoriteStores.map { it.storeCode }))
    }

    override fun setupViews() {
        val display = Point()
        (requireActivity().getSystemService(Context.WINDOW_SERVICE) as WindowManager)
            .defaultDisplay.getSize(display)
        // Sizes the pager height to three quarters of the screen width. For example, a width of
        // 1080 px gives 810 px.
        binding.viewPager.layoutParams.height = (display.x * 3f / 4f).roundToInt()

        binding.favoriteButton.setOnClickListener { presenter.onClickFavorite() }
        binding.shopMapButton.setOnClickListener {
            this@StoreDetailFragment.sendEvent(
                GAEvent(
                    ResourceUtils.getString(R.string.ga_store_detail_category),
                    ResourceUtils.getString(R.string.ga_store_detail_action_route),
                    store.name
                ),
                Event(
                    ResourceUtils.getString(R.string.ga_store_detail_category_ea),
                    ResourceUtils.getString(R.string.ga_store_detail_action_route),
                    store.name,
                    store.storeCode
                )
            )
            presenter.onClickRoute()
        }

        binding.shopPhoneButton.setOnClickListener {
            this@StoreDetailFragment.sendEvent(
                GAEvent(
                    ResourceUtils.getString(R.string.ga_store_detail_category),
                    ResourceUtils.getString(R.string.ga_store_detail_action_call),
                    store.name
                ),
                Event(
                    ResourceUtils.getString(R.string.ga_store_detail_category_ea),
                    ResourceUtils.getString(R.string.ga_store_detail_action_call),
                    store.name,
                    store.storeCode
                )
            )
            presenter.onClickPhone()
        }

        // A store without a web URL makes this click do nothing.
        binding.webUrl.setOnClickListener { store.webUrl?.let { openWebSite(it) } }
    }

    /**
     * Images and news are built only on the first call, because their adapters are null-checked.
     * Labels are rebuilt on every call.
     */
    override fun updateViews() {
        binding.store = store

        setupImages()
        setupNewsList()
        setupLabels()
    }

    override fun openMap() {
        // Builds a geo URI with a 0,0 center and a query of "lat,lng(name)". Locale.US keeps the
        // decimal point a dot, as in 35.68,139.76. The name is URI-encoded so spaces or
        // parentheses in it do not break the query.
        val locationUri =
            String.format(
                Locale.US,
                "geo:0,0?q=%1\$s,%2\$s(%3\$s)",
                store.lat,
                store.lng,
                Uri.encode(store.name)
            ).toUri()
        startActivity(Intent(Intent.ACTION_VIEW, locationUri))
    }

    override fun call() {
        // Without a phone number no dialog is shown.
        val tel = store.tel ?: return
        // Asks for confirmation first. ACTION_DIAL only opens the dialer with the number filled in
        // and does not place the call.
        AlertDialog.Builder(requireContext())
            .setMessage(ResourceUtils.getString(R.string.store_start_tel_message, tel))
            .setPositiveButton(R.string.store_yes) { _, _ ->
                val intent = Intent().apply {
                    action = Intent.ACTION_DIAL
                    data = String.format("tel:%s", tel).toUri()
                }
                startActivity(intent)
            }.setNegativeButton(R.string.store_no, null)
            .show()
    }

    override fun moveToNews(news: News) {
        // NATIVE news opens in-app with no news event. WEBVIEW and URL_SCHEME send the event
        // before checking the URL, so it is sent even when the URL is null. Any other view type is
        // ignored.
        when (news.viewType) {
            ViewType.NATIVE -> {
                startActivity(ContentDetailActivity.createIntent(news))
            }
            ViewType.WEBVIEW -> {
                sendEvent(news)
                news.url?.let {
                    ContentDetailPresenter.sendScreenAtOnce(news)
                    openWebSite(it)
                }
            }
            ViewType.URL_SCHEME -> {
                sendEvent(news)
                news.url?.let {
                    openUrlScheme(it)
                }
            }
            else -> {
            }
        }
    }

    /**
     * A host that exactly matches an entry in webview_display_hosts opens in the in-app web view,
     * using the URL with the user code substituted. Any other host goes to the base handling with
     * the unmodified uri.
     */
    override fun openWebSite(uri: Uri) {
        val appendingUrl = uri.replaceWithUserCode()
        ResourceUtils.getStringArray(R.array.webview_display_hosts).forEach {
            if (it == uri.host) {
                startActivity(BaseWebViewActivity.createIntent(appendingUrl.toString()))
                return
            }
        }

        super.openWebSite(uri)
    }

    /**
     * The GA label uses an empty string for a missing title, while the second event receives the
     * title as-is, possibly null.
     */
    private fun sendEvent(news: News) {
        sendEvent(
            GAEvent(
                ResourceUtils.getString(R.string.ga_event_store_detail_news_link_category),
                ResourceUtils.getString(R.string.ga_event_store_detail_news_link_action),
                ResourceUtils.getString(R.string.ga_event_store_detail_news_link_label, news.id, news.title ?: "")
            ),
            Event(
                ResourceUtils.getString(R.string.ga_event_store_detail_news_link_category_ea),
                ResourceUtils.getString(R.string.ga_event_store_detail_news_link_action),
                news.title,
                news.id.toString()
            )
        )
    }

    private fun setupLabels() {
        // Returns early when no store is loaded yet, and when the fragment is detached, so that
        // resources and context are not used then.
        if (_store == null || !isAdded) return

        if (store.labels.isNotEmpty()) {
            // Clears earlier chips so that repeated updateViews calls do not duplicate them.
            binding.labelLayout.removeAllViews()

            setupLabelVisibility(true)
            store.labels.forEach {
                val labelText = CustomFontTextView(context).apply {
                    text = it.name
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.default_label_text_size))
                    setTextColor(ResourceUtils.getColor(R.color.white))
                    // Color.parseColor throws IllegalArgumentException on a color string it cannot
                    // parse.
                    setBackgroundColor(Color.parseColor(it.backgroundColor))
                    gravity = Gravity.CENTER
                }
                // The layout params exist only once the view is added, so the margins are set
                // afterward. The cast assumes the parent supplies margin-capable params.
                binding.labelLayout.addView(labelText)

                (labelText.layoutParams as ViewGroup.MarginLayoutParams).also { params ->
                    val margin = resources.getDimensionPixelSize(R.dimen.default_micro_margin)
                    params.setMargins(margin, margin, margin, margin)

                    labelText.layoutParams = params
                }

                labelText.setPadding(
                    resources.getDimensionPixelSize(R.dimen.default_margin),
                    resources.getDimensionPixelSize(R.dimen.default_micro_margin),
                    resources.getDimensionPixelSize(R.dimen.default_margin),
                    resources.getDimensionPixelSize(R.dimen.default_micro_margin)
                )
            }
        } else {
            setupLabelVisibility(false)
        }
    }

    private fun setupLabelVisibility(isVisible: Boolean) {
        binding.labelLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun setupImages() {
        // Built once per fragment instance, so the image list is fixed by the first store passed
        // in.
        if (storeImageListAdapter == null && isAdded) {
            storeImageListAdapter = StoreImageListAdapter(requireContext(), store.images).also { adapter ->
                binding.viewPager.adapter = adapter
                binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    // Marks only the dot at the selected page. For example, with 3 images and
                    // position 1 the dots become false, true, false. This relies on the indicator
                    // having exactly one child per image.
                    override fun onPageSelected(position: Int) {
                        for (i in 0 until storeImageListAdapter!!.images.size) {
                            (binding.tutorialPagerIndicator.getChildAt(i)).isSelected = (i == position)
                        }
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                    }
                })

                // Creates one dot per image, with the first one selected to match the pager's
                // initial page 0.
                binding.tutorialPagerIndicator.removeAllViews()
                for (i in 0 until adapter.images.size) {
                    val indicator = ImageView(requireContext()).apply {
                        setImageResource(R.drawable.page_indicator)
                        setPadding(
                            resources.getDimensionPixelSize(R.dimen.default_mini_margin),
                            0,
                            resources.getDimensionPixelSize(R.dimen.default_mini_margin),
                            0
                        )

                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            gravity = Gravity.BOTTOM
                        }

                        isSelected = (i == 0)
                    }
                    binding.tutorialPagerIndicator.addView(indicator)
                }

                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun setupNewsList() {
        // Built once, with clicks routed to the presenter, which answers through moveToNews.
        if (newsListAdapter == null && isAdded) {
            newsListAdapter = NewsListAdapter(requireContext(), object : NewsListAdapter.OnClickListener {
                override fun onDataClick(data: News, position: Int) {
                    presenter.onClickNews(data)
                }
            }).also { adapter ->
                binding.newsList.adapter = adapter
                binding.newsList.addItemDecoration(
                    DividerItemDecoration(
                        requireContext(),
                        LinearLayoutManager(activity).orientation
                    )
                )

                binding.newsList.layoutManager = LinearLayoutManager(requireContext())
                ViewCompat.setNestedScrollingEnabled(binding.newsList, true)
                binding.newsList.setHasFixedSize(true)

                // The news is appended only at construction. Later loads of the store do not
                // refresh this list.
                adapter.append(store.news)
            }
        }
    }

    companion object {
        private const val STORE_ID_KEY = "store_id"
        private const val STORE_KEY = "store"

        /**
         * Puts the id in as a Long extra, which createFromIntent reads back into the fragment
         * arguments.
         */
        fun createIntent(storeId: Long) = Intent().apply {
            putExtra(STORE_ID_KEY, storeId)
        }

        /**
         * An Intent with no extras fails at the !! assertion. One without the key throws
         * InvalidParameterException. The id is then copied into new arguments, where storeId reads
         * it.
         */
        fun createFromIntent(intent: Intent): StoreDetailFragment {
            /* requires to have "store_id" in given intent */
            val params = intent.extras!!
            if (!params.containsKey(STORE_ID_KEY)) {
                throw InvalidParameterException("store_id must be put in intent")
            }

            return StoreDetailFragment().apply {
                arguments = Bundle().apply {
                    putLong(STORE_ID_KEY, params.getLong(STORE_ID_KEY))
                }
            }
        }
    }
}
