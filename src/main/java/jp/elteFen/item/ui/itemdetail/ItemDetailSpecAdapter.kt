/*
 * Lists an ItemDetail's spec rows through DataModelListAdapter, which uses the spec cell layout
 * for each SpecItem and the empty cell layout otherwise, and asks this class for the matching view
 * holders. No click listener is passed and isClickable returns false, so rows never react to taps.
 */
package jp.elteFen.item.ui.itemdetail

import android.content.Context

import jp.elteFen.app.R
import jp.elteFen.app.databinding.CellItemDetailSpecBinding
import jp.elteFen.app.databinding.CellItemJustEmptyBinding
import jp.elteFen.core.ui.DataModelListAdapter
import jp.elteFen.datamodel.ItemDetail

/**
 * 商品の仕様を項目名と値の行で表示するアダプター
 */
class ItemDetailSpecAdapter(context: Context) :
    DataModelListAdapter<ItemDetail.Spec.SpecItem, CellItemDetailSpecBinding, CellItemJustEmptyBinding>(context, null) {

    override val dataLayoutResourceId = R.layout.cell_item_detail_spec

    override val emptyLayoutResourceId = R.layout.cell_item_just_empty

    override fun isClickable(spec: ItemDetail.Spec.SpecItem, position: Int) = false

    override fun createDataViewHolder(binding: CellItemDetailSpecBinding): ViewHolder {
        return DataViewHolder(binding)
    }

    override fun createEmptyViewHolder(binding: CellItemJustEmptyBinding): ViewHolder {
        return EmptyViewHolder(binding)
    }

    inner class DataViewHolder(binding: CellItemDetailSpecBinding) :
        DataModelListAdapter<ItemDetail.Spec.SpecItem, CellItemDetailSpecBinding, CellItemJustEmptyBinding>.DataViewHolder(binding) {

        override fun bind(spec: ItemDetail.Spec.SpecItem, position: Int) {
            // Assigned before the base bind, so the spec is already in the binding whatever that
            // call does next.
            binding.spec = spec
            super.bind(spec, position)
        }
    }

    inner class EmptyViewHolder(binding: CellItemJustEmptyBinding) :
        DataModelListAdapter<ItemDetail.Spec.SpecItem, CellItemDetailSpecBinding, CellItemJustEmptyBinding>.EmptyViewHolder(binding)
}
