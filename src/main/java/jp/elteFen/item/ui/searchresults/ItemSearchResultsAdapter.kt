/*
 * Shows ItemSummary entries as grid cells through DataModelListAdapter: each cell binds the item,
 * loads a square thumbnail, shows either the sub text or a spacer, fills a nested horizontal list
 * of labels and forwards taps to the OnClickListener with the item and its position. An empty cell
 * layout covers the case of no data.
 */
package jp.elteFen.item.ui.searchresults

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import jp.elteFen.app.R
import jp.elteFen.app.databinding.CellItemJustEmptyBinding
import jp.elteFen.app.databinding.CellItemSearchResultsGridBinding
import jp.elteFen.core.toolkit.image.MGReImageLoader
import jp.elteFen.core.toolkit.str.ClickEventUtils
import jp.elteFen.core.ui.DataModelListAdapter
import jp.elteFen.datamodel.ItemSummary

/**
 * カテゴリの商品をグリッドで表示するアダプター
 */
class ItemSearchResultsAdapter(context: Context, listener: OnClickListener) :
    DataModelListAdapter<ItemSummary, CellItemSearchResultsGridBinding, CellItemJustEmptyBinding>(context, listener) {

    override val dataLayoutResourceId = R.layout.cell_item_search_results_grid

    override val emptyLayoutResourceId = R.layout.cell_item_just_empty

    override fun createDataViewHolder(binding: CellItemSearchResultsGridBinding): ViewHolder {
        return DataViewHolder(binding)
    }

    override fun createEmptyViewHolder(binding: CellItemJustEmptyBinding): ViewHolder {
        return EmptyViewHolder(binding)
    }

    interface OnClickListener : DataModelListAdapter.OnClickListener<ItemSummary>

    inner class DataViewHolder(binding: CellItemSearchResultsGridBinding) :
        DataModelListAdapter<ItemSummary, CellItemSearchResultsGridBinding, CellItemJustEmptyBinding>.DataViewHolder(binding) {

        /**
         * Made once per view holder and attached to the nested RecyclerView, then refilled on
         * every bind as the holder is recycled.
         */
        private val labelAdapter = ItemSearchResultsLabelAdapter(context).also {
            binding.recyclerView.adapter = it
            binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }

        override fun bind(item: ItemSummary, position: Int) {
            binding.item = item
            binding.mainImage.setAspectRatio(1f)
            // With a null thumbnail no image load is started.
            item.thumbnail?.let { MGReImageLoader.load(context, it).into(binding.mainImage) }
            // The empty margin keeps rows level when an item has no sub text.
            val hasSubText = !item.subText.isNullOrEmpty()
            binding.subText.visibility = if (hasSubText) View.VISIBLE else View.GONE
            binding.subTextEmptyMargin.visibility = if (hasSubText) View.GONE else View.VISIBLE
            // reset comes before append so a recycled cell does not keep the labels of the item it
            // showed before.
            labelAdapter.reset()
            labelAdapter.append(item.labels)
            // The position passed on a tap is the one this cell was bound with.
            ClickEventUtils.setViewOnClickListener(binding.root) {
                listener?.onDataClick(item, position)
            }
            super.bind(item, position)
        }
    }

    inner class EmptyViewHolder(binding: CellItemJustEmptyBinding) :
        DataModelListAdapter<ItemSummary, CellItemSearchResultsGridBinding, CellItemJustEmptyBinding>.EmptyViewHolder(binding)
}
