/*
 * Lists an item's labels in the cells of the nested list that ItemSearchResultsAdapter creates for
 * each grid cell. DataModelListAdapter uses the label cell layout for each Item.Label and asks
 * this class for the view holders; with no listener and isClickable returning false, labels never
 * take taps.
 */
package jp.elteFen.item.ui.searchresults

import android.content.Context

import jp.elteFen.app.R
import jp.elteFen.app.databinding.CellItemJustEmptyBinding
import jp.elteFen.app.databinding.CellItemSearchResultsLabelBinding
import jp.elteFen.core.ui.DataModelListAdapter
import jp.elteFen.datamodel.Item

/**
 * 商品のラベルを横に並べるアダプター
 */
class ItemSearchResultsLabelAdapter(context: Context) :
    DataModelListAdapter<Item.Label, CellItemSearchResultsLabelBinding, CellItemJustEmptyBinding>(context, null) {

    override val dataLayoutResourceId = R.layout.cell_item_search_results_label

    override val emptyLayoutResourceId = R.layout.cell_item_just_empty

    override fun isClickable(label: Item.Label, position: Int) = false

    override fun createDataViewHolder(binding: CellItemSearchResultsLabelBinding): ViewHolder {
        return DataViewHolder(binding)
    }

    override fun createEmptyViewHolder(binding: CellItemJustEmptyBinding): ViewHolder {
        return EmptyViewHolder(binding)
    }

    inner class DataViewHolder(binding: CellItemSearchResultsLabelBinding) :
        DataModelListAdapter<Item.Label, CellItemSearchResultsLabelBinding, CellItemJustEmptyBinding>.DataViewHolder(binding) {

        override fun bind(label: Item.Label, position: Int) {
            // The binding gets the label first, then the base class finishes the bind.
            binding.label = label
            super.bind(label, position)
        }
    }

    inner class EmptyViewHolder(binding: CellItemJustEmptyBinding) :
        DataModelListAdapter<Item.Label, CellItemSearchResultsLabelBinding, CellItemJustEmptyBinding>.EmptyViewHolder(binding)
}
