/*
 * Flattens two optional lists into one list of mixed rows. Store and prefecture objects stand for
 * themselves, while the Int view-type constants mark the empty cells and the area header. Each
 * setter stores its list, rebuilds every row and calls notifyDataSetChanged, so the two lists may
 * arrive in either order. getItemViewType reads the type from the row's class or, for marker rows,
 * from the Int itself, and onCreateViewHolder inflates the matching binding. Click listeners are
 * set only on store and prefecture rows.
 */
package jp.elteFen.store.ui.map.kotlin

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import jp.elteFen.app.databinding.StoreAreaCellBinding
import jp.elteFen.app.databinding.StoreAreaEmptyBinding
import jp.elteFen.app.databinding.StoreAreaListHeaderBinding
import jp.elteFen.app.databinding.StoreLocationCellBinding
import jp.elteFen.app.databinding.StoreLocationEmptyBinding
import jp.elteFen.datamodel.StoreLocationWithDistance
import jp.elteFen.datamodel.StorePrefecture

/**
 * The stores near the device (or an empty cell once the search found none), then the area list
 * header and the prefectures (or an empty cell).
 */
class StoreMapAdapter(private val context: Context, private val listener: OnClickListener) :
    RecyclerView.Adapter<StoreMapAdapter.BindingHolder>() {

    interface OnClickListener {
        fun onStoreClick(storeLocation: StoreLocationWithDistance)
        fun onPrefectureClick(prefecture: StorePrefecture)
    }

    /**
     * null means not set yet and adds no rows; an empty list adds the matching empty cell instead.
     */
    private var stores: List<StoreLocationWithDistance>? = null
    private var prefectures: List<StorePrefecture>? = null
    private val rows = mutableListOf<Any>()

    fun setStores(stores: List<StoreLocationWithDistance>) {
        this.stores = stores
        rebuild()
    }

    fun setPrefectures(prefectures: List<StorePrefecture>) {
        this.prefectures = prefectures
        rebuild()
    }

    private fun rebuild() {
        rows.clear()
        // For example, stores = [] and prefectures = [a, b] give rows [VIEW_TYPE_STORE_EMPTY,
        // VIEW_TYPE_AREA_HEADER, a, b]; while stores is still null, the store section is simply
        // absent.
        stores?.let { if (it.isEmpty()) rows.add(VIEW_TYPE_STORE_EMPTY) else rows.addAll(it) }
        prefectures?.let {
            // The header is part of the prefecture section, so it appears only once prefectures
            // have been set.
            rows.add(VIEW_TYPE_AREA_HEADER)
            if (it.isEmpty()) rows.add(VIEW_TYPE_AREA_EMPTY) else rows.addAll(it)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = rows.size

    /**
     * Marker rows are stored as the Int constants, so the else branch casts the row back to its
     * view type.
     */
    override fun getItemViewType(position: Int): Int = when (val row = rows[position]) {
        is StoreLocationWithDistance -> VIEW_TYPE_STORE
        is StorePrefecture -> VIEW_TYPE_AREA
        else -> row as Int
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder {
        val inflater = LayoutInflater.from(context)
        return BindingHolder(
            when (viewType) {
                VIEW_TYPE_STORE -> StoreLocationCellBinding.inflate(inflater, parent, false)
                VIEW_TYPE_STORE_EMPTY -> StoreLocationEmptyBinding.inflate(inflater, parent, false)
                VIEW_TYPE_AREA_HEADER -> StoreAreaListHeaderBinding.inflate(inflater, parent, false)
                VIEW_TYPE_AREA -> StoreAreaCellBinding.inflate(inflater, parent, false)
                else -> StoreAreaEmptyBinding.inflate(inflater, parent, false)
            }
        )
    }

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        val binding = holder.binding
        // Marker rows match neither branch, so they get no data and no click listener.
        when (val row = rows[position]) {
            is StoreLocationWithDistance -> {
                (binding as StoreLocationCellBinding).storeLocation = row
                binding.root.setOnClickListener { listener.onStoreClick(row) }
            }
            is StorePrefecture -> {
                (binding as StoreAreaCellBinding).storePrefecture = row
                binding.root.setOnClickListener { listener.onPrefectureClick(row) }
            }
        }
        // Applies the new data at once rather than on the next frame, so the reused holder is laid
        // out with this row's values.
        binding.executePendingBindings()
    }

    class BindingHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private const val VIEW_TYPE_STORE = 0
        private const val VIEW_TYPE_STORE_EMPTY = 1
        private const val VIEW_TYPE_AREA_HEADER = 2
        private const val VIEW_TYPE_AREA = 3
        private const val VIEW_TYPE_AREA_EMPTY = 4
    }
}
