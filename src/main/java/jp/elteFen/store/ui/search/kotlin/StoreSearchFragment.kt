/*
 * Shows store search results for either a prefecture or a free-word query in a refreshable list,
 * acting as the view side of a presenter contract. A caller builds an intent with one of the
 * createIntent overloads, and createFromIntent copies the search options from that intent into the
 * fragment arguments. searchOptions then reads those arguments lazily, the first time onCreate
 * touches it. Lifecycle callbacks, list taps, swipe-to-refresh and the scroll listener are
 * forwarded to the presenter, which updates the list through onDidLoad, reset, setRefreshing and
 * moveToStoreDetail. adapter is assigned only in setupViews, so onDidLoad or reset called before
 * that would hit an uninitialized lateinit property.
 */
package jp.elteFen.store.ui.search.kotlin

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.security.InvalidParameterException

import jp.co.lanches.engagementanalytics.ScreenView
import jp.elteFen.app.R
import jp.elteFen.app.databinding.StoreSearchBinding
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.core.ui.kotlin.FragmentBase
import jp.elteFen.datamodel.Prefecture
import jp.elteFen.datamodel.StoreLocationWithoutDistance
import jp.elteFen.store.domain.model.StoreSearchOptions
import jp.elteFen.store.domain.model.StoreSearchSectionHeader
import jp.elteFen.store.ui.detail.kotlin.StoreDetailActivity

class StoreSearchFragment :
    FragmentBase<StoreSearchContract.View, StoreSearchContract.Presenter, StoreSearchBinding>(),
    StoreSearchContract.View {
    override val viewResourceId = R.layout.store_search

    /**
     * Hands this fragment to the presenter as its view.
     */
    override fun createPresenter(): StoreSearchContract.Presenter = StoreSearchPresenter(this)

    /**
     * data source を管理する
     */
    private lateinit var adapter: StoreSearchAdapter

    /**
     * 検索条件
     */
    override val searchOptions: StoreSearchOptions by lazy {
        // The options are read once, on first access. A missing arguments bundle or a missing
        // search_options key fails here with IllegalStateException, so the fragment needs
        // arguments built the way createFromIntent builds them.
        if (null == arguments) {
            throw IllegalStateException("arguments must be set.")
        } else if (!requireArguments().containsKey(SEARCH_OPTIONS_KEY)) {
            throw IllegalStateException("search_options must be set in arguments.")
        }
        // The key may be present yet hold null, in which case the !! throws NullPointerException
        // instead.
        requireArguments().getParcelable(SEARCH_OPTIONS_KEY)!!
    }

    /*
     * (非 Javadoc)
     *
     * @see androidx.fragment.app.Fragment#onCreate(android.os.Bundle)
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A prefecture takes precedence: when both values are set, only the prefecture screen is
        // reported, and when neither is set, no screen is recorded.
        val prefecture = searchOptions.prefecture
        val query = searchOptions.query
        // analytics
        prefecture?.let { prefecture ->
            val screenView = ScreenView(
                ResourceUtils.getString(R.string.ga_store_search_list_ea),
                prefecture.label,
                null
            )
            // The screen name is the prefecture string resource formatted with the code and then
            // the label, while the ScreenView carries only the label.
            setScreen(
                ResourceUtils.getString(
                    R.string.ga_store_search_prefecture,
                    prefecture.code,
                    prefecture.label
                ),
                screenView
            )
        } ?: run {
            query?.let { query ->
                val screenView = ScreenView(
                    ResourceUtils.getString(R.string.ga_store_search_list_ea),
                    query,
                    null
                )
                // Free-word searches use the raw query both as the format argument of the screen
                // name and as the ScreenView value.
                setScreen(
                    ResourceUtils.getString(
                        R.string.ga_store_search_freeword,
                        query
                    ),
                    screenView
                )
            }
        }
    }

    /*
     * (非 Javadoc)
     *
     * @see androidx.fragment.app.Fragment#onViewCreated(android.view.View,
     * android.os.Bundle)
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated()
    }

    /*
     * (非 Javadoc)
     *
     * @see androidx.fragment.app.Fragment#onStart()
     */
    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    /*
     * (非 Javadoc)
     *
     * @see jp.elteFen.core.ui.kotlin.FragmentBase#setupViews()
     */
    override fun setupViews() {
        // This is the only place the adapter is created; the tap callback ignores the section and
        // position and passes just the tapped store to the presenter.
        adapter = StoreSearchAdapter(
            requireContext(),
            object : StoreSearchAdapter.OnClickListener {
                override fun onDataClick(
                    section: StoreSearchSectionHeader,
                    storeLocation: StoreLocationWithoutDistance,
                    position: Int
                ) {
                    presenter.onClick(storeLocation)
                }
            }
        )
        binding.recyclerView.adapter = adapter
        // LinearLayoutManager(activity).orientation is the default vertical orientation, so
        // dividers fall between the rows of the vertical list configured below.
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                LinearLayoutManager(activity).orientation
            )
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.isNestedScrollingEnabled = true
        binding.recyclerView.setHasFixedSize(true)
        // This must come after the layoutManager assignment above, because the listener is handed
        // whichever manager is set on the RecyclerView at this call.
        binding.recyclerView.addOnScrollListener(
            StoreSearchScrollListener(
                this,
                binding.recyclerView.layoutManager
            )
        )
        // Pulling only notifies the presenter; the spinner keeps showing until the presenter calls
        // setRefreshing with false.
        binding.swipeRefreshLayout.setOnRefreshListener {
            presenter.onRefresh()
        }
        // ルートビューにフォーカスを移す
        binding.root.isFocusableInTouchMode = true
        binding.root.requestFocus()
    }

    /*
     * (非 Javadoc)
     *
     * @see
     * jp.elteFen.store.ui.search.kotlin.StoreSearchContract.View#onDidLoad(java.util.
     * List)
     */
    override fun onDidLoad(storeLocations: List<StoreLocationWithoutDistance>) {
        // Adds to the rows already shown rather than replacing them, so successive loads
        // accumulate; reset empties the list for a fresh start.
        adapter.append(storeLocations)
    }

    /*
     * (非 Javadoc)
     *
     * @see
     * jp.elteFen.store.ui.search.kotlin.StoreSearchContract.View#setRefreshing(
     * boolean)
     */
    override fun setRefreshing(refreshing: Boolean) {
        binding.swipeRefreshLayout.isRefreshing = refreshing
    }

    /*
     * (非 Javadoc)
     *
     * @see
     * jp.elteFen.store.ui.search.kotlin.StoreSearchContract.View#moveToStoreDetail(
     * jp.elteFen.datamodel.StoreLocationWithoutDistance)
     */
    override fun moveToStoreDetail(storeLocation: StoreLocationWithoutDistance) {
        // Only the store id is passed on to the detail screen.
        startActivity(StoreDetailActivity.createIntent(storeLocation.id))
    }

    /*
     * (非 Javadoc)
     *
     * @see jp.elteFen.store.ui.search.kotlin.StoreSearchContract.View#reset()
     */
    override fun reset() {
        adapter.reset()
    }

    companion object {
        /**
         * The same key names both the intent extra and the fragment argument, so the intent
         * builders, createFromIntent and searchOptions must all agree on it.
         */
        const val SEARCH_OPTIONS_KEY = "search_options"

        /**
         *
         *
         * 都道府県検索のためのインテントを作成する。
         *
         *
         * @param prefecture
         * @return インテント
         */
        fun createIntent(prefecture: Prefecture): Intent =
            Intent().apply {
                // The options carry a prefecture with a null query, which makes onCreate report
                // the prefecture screen.
                putExtra(SEARCH_OPTIONS_KEY, StoreSearchOptions(prefecture, null))
            }

        /**
         *
         *
         * フリーワード検索のためのインテントを作成する。
         *
         *
         * @param query 検索クエリ
         * @return インテント
         */
        fun createIntent(query: String): Intent =
            Intent().apply {
                // The options carry a query with a null prefecture, which makes onCreate report
                // the free-word screen.
                putExtra(SEARCH_OPTIONS_KEY, StoreSearchOptions(null, query))
            }

        /**
         *
         *
         * インテントからParcelableにキャストされた検索条件を作成する。
         *
         *
         * @param intent インテント
         * @return StoreSearchFragment
         */
        fun createFromIntent(intent: Intent): StoreSearchFragment {
            // If the intent has no extras at all, the !! throws NullPointerException; extras
            // without the key fail with InvalidParameterException instead.
            if (!intent.extras!!.containsKey(SEARCH_OPTIONS_KEY)) {
                throw InvalidParameterException("$SEARCH_OPTIONS_KEY must be set in intent")
            }

            return StoreSearchFragment().apply {
                arguments = Bundle().apply {
                    // Copies the options object from the intent extras into a new arguments
                    // bundle, which is where searchOptions later looks for it.
                    putParcelable(SEARCH_OPTIONS_KEY, intent.extras!!.getParcelable(SEARCH_OPTIONS_KEY))
                }
            }
        }
    }
}
