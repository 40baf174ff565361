/*
 * Shows the favorite-store list and its edit mode, forwarding lifecycle, refresh, remove and
 * row-click events to the presenter and taking back load, update, restore and reset calls from it.
 * Edit mode lives in editable, whose setter rewrites the activity's toolbar and clears selections
 * on exit. The loaded list is saved to instance state and read back in onCreate, so onStart can
 * tell the presenter whether to restore it rather than load it again. setupViews must run before
 * any member that uses adapter, since adapter is lateinit.
 */
package jp.elteFen.store.ui.favorite.kotlin

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import jp.co.lanches.engagementanalytics.ScreenView
import jp.elteFen.app.R
import jp.elteFen.app.databinding.FavoriteStoresBinding
import jp.elteFen.app.event.RxFavoriteStoresChangeEvent
import jp.elteFen.core.toolkit.rx.RxEventBus
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.core.ui.kotlin.FragmentBase
import jp.elteFen.datamodel.FavoriteStore
import jp.elteFen.store.domain.model.FavoriteStoreViewModel

class FavoriteStoresFragment : FragmentBase<FavoriteStoresContract.View, FavoriteStoresContract.Presenter, FavoriteStoresBinding>(), FavoriteStoresContract.View, FavoriteStoresAdapter.OnClickListener {
    override val viewResourceId: Int = R.layout.favorite_stores

    /**
     * Looked up on each access in the host activity's layout, not this fragment's, so it needs an
     * attached activity whose layout has R.id.toolbar.
     */
    private val toolbar: Toolbar get() = requireActivity().findViewById(R.id.toolbar)
    private val removeButton: View get() = toolbar.findViewById(R.id.button)
    private lateinit var adapter: FavoriteStoresAdapter
    /**
     * Derived on each call from the adapter's current items, and empty right after leaving edit
     * mode, because that clears every isSelected flag.
     */
    override val selectedFavoriteStores: List<FavoriteStore> get() = adapter.list.filter { it.isSelected }.map { it.favoriteStore }

    override var editable: Boolean = false
        set(value) {
            field = value
            if (value) {
                toolbar.setTitle(R.string.store_favorites_edit)
                toolbar.setNavigationIcon(R.drawable.ic_arrow_back_accent_24dp)
                // The back arrow leaves edit mode instead of closing the screen, which re-enters
                // this setter with false.
                toolbar.setNavigationOnClickListener { editable = false }
                removeButton.visibility = View.VISIBLE
            } else {
                toolbar.setTitle(R.string.store_favorites_title)
                toolbar.setNavigationIcon(R.drawable.ic_close_accent_24dp)
                toolbar.setNavigationOnClickListener { requireActivity().finish() }
                removeButton.visibility = View.GONE
                adapter.list.forEach { it.isSelected = false }
                adapter.notifyDataSetChanged()
            }
        }

    override var isLoaded: Boolean = false
    /**
     * Holds the list read from saved state; it stays null on a fresh start, which is how onStart
     * decides isRestoring.
     */
    private var favoriteStores: List<FavoriteStoreViewModel>? = null

    companion object {
        private const val FAVORITE_STORES_KEY = "favorite_stores"
    }

    init {
        setScreen(
            ResourceUtils.getString(R.string.ga_store_favorites),
            ScreenView(ResourceUtils.getString(R.string.ga_store_favorites_ea))
        )
    }

    override fun createPresenter(): FavoriteStoresContract.Presenter = FavoriteStoresPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null && savedInstanceState.containsKey(FAVORITE_STORES_KEY)) {
            // onSaveInstanceState writes this key only after a load, so state saved before loading
            // leaves the field null.
            favoriteStores = savedInstanceState.getParcelableArrayList(FAVORITE_STORES_KEY)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated()
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart(favoriteStores != null)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Skipped until loaded, so an unloaded list is never saved and a later restart loads from
        // scratch.
        if (isLoaded) {
            val items = adapter.list
            // The items go into an ArrayList because the bundle API takes that type, and the view
            // models must be Parcelable for this to work.
            outState.putParcelableArrayList(FAVORITE_STORES_KEY, ArrayList(items))
        }
        super.onSaveInstanceState(outState)
    }

    override fun setupViews() {
        removeButton.setOnClickListener { presenter.onClickRemove() }
        adapter = FavoriteStoresAdapter(requireContext(), this)
        binding.recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), LinearLayoutManager(activity).orientation))
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.isNestedScrollingEnabled = true
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener { presenter.onRefresh() }
        // The initial value does not run the setter, so the toolbar's close action is set here.
        editable = false
    }

    override fun onDidLoad(favoriteStores: List<FavoriteStore>) {
        isLoaded = true
        adapter.append(FavoriteStoreViewModel.convert(favoriteStores))
    }

    override fun onDidUpdate(favoriteStores: List<FavoriteStore>) {
        // Old rows are dropped before the new list is appended, and editable is switched off in
        // between, which closes the edit toolbar.
        adapter.reset()
        editable = false
        adapter.append(FavoriteStoreViewModel.convert(favoriteStores))
        // Posts the new set of store codes on the event bus for any subscribers.
        RxEventBus.post(RxFavoriteStoresChangeEvent(favoriteStores.map { it.storeCode }))
    }

    override fun setRefreshing(refreshing: Boolean) {
        binding.swipeRefreshLayout.isRefreshing = refreshing
    }

    override fun restore() {
        if (favoriteStores != null) {
            isLoaded = true
            // Appends the saved view models as they are, keeping their selection flags; nothing
            // here clears the adapter first.
            adapter.append(favoriteStores!!)
        }
    }

    override fun reset() {
        // Marking the list unloaded means a state save made before the next load stores nothing.
        isLoaded = false
        adapter.reset()
    }

    override fun toggle(favoriteStore: FavoriteStoreViewModel, position: Int) {
        // The model is flipped in place, so only that one row needs rebinding.
        favoriteStore.toggle()
        adapter.notifyItemChanged(position)
    }

    override fun onDataClick(favoriteStore: FavoriteStoreViewModel, position: Int) {
        presenter.onDataClick(favoriteStore, position)
    }
}
