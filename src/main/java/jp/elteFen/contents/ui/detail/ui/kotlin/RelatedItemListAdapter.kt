/*
 * Lists related items under one headline row. append only grows the list. Position 0 is the
 * headline and position n shows items[n - 1]. A tap reports the headline, the item and its index
 * in items to the listener.
 */
package jp.elteFen.contents.ui.detail.ui.kotlin

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.elteFen.app.databinding.CellRelatedItemBinding
import jp.elteFen.app.databinding.RelatedItemListHeaderBinding
import jp.elteFen.core.toolkit.image.MGReImageLoader
import jp.elteFen.datamodel.ItemSummary

/**
 * The items related to a news: a headline row, then one row per item. Nothing shows while there
 * are no items.
 */
class RelatedItemListAdapter(
    private val context: Context,
    private val listener: OnClickListener,
    private val headline: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnClickListener {
        fun onDataClick(section: String, data: ItemSummary, position: Int)
    }

    /**
     * Only append changes this list, and it only adds to the end, so entries are never removed or
     * replaced.
     */
    private val items = mutableListOf<ItemSummary>()

    fun append(list: List<ItemSummary>) {
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * The header counts only when there are items: 3 items give 4 rows, while 0 items give 0 rows
     * rather than a lone headline.
     */
    override fun getItemCount(): Int = if (items.isEmpty()) 0 else items.size + 1

    override fun getItemViewType(position: Int): Int = if (position == 0) VIEW_TYPE_HEADER else VIEW_TYPE_DATA

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return if (viewType == VIEW_TYPE_HEADER) {
            HeaderViewHolder(RelatedItemListHeaderBinding.inflate(inflater, parent, false))
        } else {
            DataViewHolder(CellRelatedItemBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * Data positions are shifted by one for the header, so position 1 binds items[0] and passes
     * index 0 on to the click.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> holder.binding.headline.text = headline
            is DataViewHolder -> holder.bind(items[position - 1], position - 1)
        }
    }

    class HeaderViewHolder(val binding: RelatedItemListHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    inner class DataViewHolder(private val binding: CellRelatedItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ItemSummary, position: Int) {
            binding.item = item
            // Rows are recycled and keep their last image, so a row without a thumbnail has its
            // image cleared, while a row with one is filled by the loader.
            item.thumbnail?.let { MGReImageLoader.load(context, it).into(binding.imageView) }
            if (item.thumbnail == null) binding.imageView.setImageDrawable(null)
            binding.root.setOnClickListener { listener.onDataClick(headline, item, position) }
            // Applies the new item at once instead of on the next frame, so a recycled row does
            // not briefly show the previous item.
            binding.executePendingBindings()
        }
    }

    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_DATA = 1
    }
}
