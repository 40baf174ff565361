/*
 * Fills list cells with ItemCategory values. Data cells use cell_item_child_category and empty
 * cells use cell_item_child_category_empty, while DataModelListAdapter decides which holder a row
 * gets and calls bind. A click on a data cell goes to the OnClickListener passed in, together with
 * the category and its position.
 */
package jp.elteFen.item.ui.childcategory

import android.content.Context

import jp.elteFen.app.R
import jp.elteFen.app.databinding.CellItemChildCategoryBinding
import jp.elteFen.app.databinding.CellItemChildCategoryEmptyBinding
import jp.elteFen.core.toolkit.str.ClickEventUtils
import jp.elteFen.core.ui.DataModelListAdapter
import jp.elteFen.datamodel.ItemCategory

/**
 * 子カテゴリの一覧を表示するアダプター
 */
class ItemChildCategoryListAdapter(context: Context, listener: OnClickListener) :
    DataModelListAdapter<ItemCategory, CellItemChildCategoryBinding, CellItemChildCategoryEmptyBinding>(context, listener) {

    override val dataLayoutResourceId = R.layout.cell_item_child_category

    override val emptyLayoutResourceId = R.layout.cell_item_child_category_empty

    override fun createDataViewHolder(binding: CellItemChildCategoryBinding): ViewHolder {
        return DataViewHolder(binding)
    }

    override fun createEmptyViewHolder(binding: CellItemChildCategoryEmptyBinding): ViewHolder {
        return EmptyViewHolder(binding)
    }

    /**
     * Fixes the base listener's type to ItemCategory, so a screen such as
     * ItemChildCategoryListFragment can implement it.
     */
    interface OnClickListener : DataModelListAdapter.OnClickListener<ItemCategory>

    inner class DataViewHolder(binding: CellItemChildCategoryBinding) :
        DataModelListAdapter<ItemCategory, CellItemChildCategoryBinding, CellItemChildCategoryEmptyBinding>.DataViewHolder(binding) {

        override fun bind(item: ItemCategory, position: Int) {
            binding.itemCategory = item
            // position is the value at bind time; if listener is null, the click does nothing.
            ClickEventUtils.setViewOnClickListener(binding.root) {
                listener?.onDataClick(item, position)
            }
            // The base bind runs after the category and the click handler are set.
            super.bind(item, position)
        }
    }

    inner class EmptyViewHolder(binding: CellItemChildCategoryEmptyBinding) :
        DataModelListAdapter<ItemCategory, CellItemChildCategoryBinding, CellItemChildCategoryEmptyBinding>.EmptyViewHolder(binding)
}
