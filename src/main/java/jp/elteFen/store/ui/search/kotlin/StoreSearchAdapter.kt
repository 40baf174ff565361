/*
 * Keeps every store appended so far and rebuilds the whole row list after each change, so a new
 * page can join a city section started by an earlier page. Rows mix section headers and stores,
 * and getItemViewType tells them apart by class. getItemCount reports a single extra row for the
 * empty cell only when a load has happened and found nothing. A tap on a store finds its section
 * by scanning back to the nearest header, then reports the section, the store and the adapter
 * position to the listener.
 */
package jp.elteFen.store.ui.search.kotlin

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import jp.elteFen.app.databinding.StoreSearchCellBinding
import jp.elteFen.app.databinding.StoreSearchEmptyBinding
import jp.elteFen.app.databinding.StoreSearchSectionHeaderBinding
import jp.elteFen.datamodel.Prefecture
import jp.elteFen.datamodel.StoreLocationWithoutDistance
import jp.elteFen.store.domain.model.StoreSearchSectionHeader

/**
 * Search results in sections, one per city (read from the address), in the order the stores
 * arrive. After a load that found nothing, a single empty cell is shown.
 */
class StoreSearchAdapter(private val context: Context, private val listener: OnClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnClickListener {
        fun onDataClick(section: StoreSearchSectionHeader, storeLocation: StoreLocationWithoutDistance, position: Int)
    }

    private val stores = mutableListOf<StoreLocationWithoutDistance>()
    private val rows = mutableListOf<Any>()
    /**
     * False until the first append and again after reset, so the empty cell is not shown before
     * any results have arrived.
     */
    private var loaded = false

    fun append(storeLocations: List<StoreLocationWithoutDistance>) {
        loaded = true
        stores.addAll(storeLocations)
        rebuild()
    }

    fun reset() {
        loaded = false
        stores.clear()
        rebuild()
    }

    private fun rebuild() {
        rows.clear()
        // groupBy keeps keys in first-seen order, so sections follow each city's first store, and
        // a later store of an earlier city joins that section instead of starting a new one.
        stores.groupBy { cityOf(it.address) }.forEach { (city, list) ->
            rows.add(StoreSearchSectionHeader(city))
            rows.addAll(list)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = if (loaded && rows.isEmpty()) 1 else rows.size

    override fun getItemViewType(position: Int): Int = when {
        // When rows is empty, getItemCount is 0 or 1, so the only possible position is the empty
        // cell.
        rows.isEmpty() -> VIEW_TYPE_EMPTY
        rows[position] is StoreSearchSectionHeader -> VIEW_TYPE_HEADER
        else -> VIEW_TYPE_STORE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            VIEW_TYPE_HEADER -> BindingHolder(StoreSearchSectionHeaderBinding.inflate(inflater, parent, false))
            VIEW_TYPE_STORE -> BindingHolder(StoreSearchCellBinding.inflate(inflater, parent, false))
            else -> BindingHolder(StoreSearchEmptyBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as BindingHolder).binding
        // getOrNull is used because the empty cell's position has no row; that row matches neither
        // branch.
        when (val row = rows.getOrNull(position)) {
            is StoreSearchSectionHeader -> (binding as StoreSearchSectionHeaderBinding).sectionHeader = row
            is StoreLocationWithoutDistance -> {
                (binding as StoreSearchCellBinding).storeLocation = row
                binding.root.setOnClickListener {
                    // Every store row follows its header, so the last header before position is
                    // this store's section; position is the one captured at bind time.
                    val section = rows.subList(0, position).last { it is StoreSearchSectionHeader } as StoreSearchSectionHeader
                    listener.onDataClick(section, row, position)
                }
            }
        }
        binding.executePendingBindings()
    }

    private class BindingHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_STORE = 1
        private const val VIEW_TYPE_EMPTY = 2
        private val CITY = Regex("^(.+?[市区町村])")

        /**
         * The city is the part of the address after the prefecture, up to and including the first
         * 市, 区, 町 or 村; an address without one is its own section.
         */
        fun cityOf(address: String): String {
            // Strips the first label in enum order that the address starts with. The lazy regex
            // then keeps the shortest leading text, at least one character before the marker, that
            // ends in 市, 区, 町 or 村, so 'X市Y町1' becomes 'X市'.
            val rest = Prefecture.values().firstOrNull { address.startsWith(it.label) }
                ?.let { address.substring(it.label.length) } ?: address
            return CITY.find(rest)?.value ?: rest
        }
    }
}
