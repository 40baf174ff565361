/*
 * A single-column list of categories on DataModelListAdapter, which owns the data, reset/append
 * and the listener. This class supplies the cell and empty layouts and their view holders.
 * appendIfChanged rebuilds only when the incoming list differs by element equality. Each data bind
 * sets the cell's top margin, so only the first row is offset.
 */
package jp.elteFen.item.ui.category

import android.content.Context
import android.view.ViewGroup

import jp.elteFen.app.R
import jp.elteFen.app.databinding.CellItemCategoryBinding
import jp.elteFen.app.databinding.CellItemCategoryEmptyBinding
import jp.elteFen.core.toolkit.str.ClickEventUtils
import jp.elteFen.core.ui.DataModelListAdapter
import jp.elteFen.datamodel.ItemCategory

/**
 * [ItemCategory]一覧を表示するアダプター
 *
 */
class ItemCategoryListAdapter(
    context:Context,
    listener: OnClickListener
):DataModelListAdapter<ItemCategory, CellItemCategoryBinding, CellItemCategoryEmptyBinding>(context, listener) {

    /**
     * 差分がある場合のみリストを更新する
     */
    fun appendIfChanged(newList: List<ItemCategory>) {
        // Equal contents in a different list instance count as unchanged and keep the current
        // items.
        if (list == newList) {
            // 差分がない場合は何もしない
            return
        }
        // Clearing first makes the new list replace the old items rather than extend them.
        reset()
        append(newList)
    }

    /**
     * データセルに表示するレイアウトID
     *
     * R.layout.cell_item_category
     */
    override val dataLayoutResourceId = R.layout.cell_item_category

    /**
     * Empty表示用のレイアウトID
     *
     * R.layout.cell_item_category_empty
     */
    override val emptyLayoutResourceId = R.layout.cell_item_category_empty

    /**
     * データ表示用のViewHolderを生成する
     */
    override fun createDataViewHolder(binding: CellItemCategoryBinding): ViewHolder {
        return DataViewHolder(binding)
    }

    /**
     * Empty表示用のViewHolderを生成する
     */
    override fun createEmptyViewHolder(binding: CellItemCategoryEmptyBinding): ViewHolder {
        return EmptyViewHolder(binding)
    }

    /**
     * リストのセルクリック処理
     */
    interface OnClickListener : DataModelListAdapter.OnClickListener<ItemCategory>

    /**
     * データ表示用のViewHolder
     */
    inner class DataViewHolder(binding: CellItemCategoryBinding) :
        DataModelListAdapter<ItemCategory, CellItemCategoryBinding, CellItemCategoryEmptyBinding>.DataViewHolder(binding) {
        /**
         * ViewとViewHolderを紐付ける
         */
        override fun bind(item: ItemCategory, position: Int) {
            (itemView.layoutParams as ViewGroup.MarginLayoutParams).topMargin = if (position == 0)
                // Position 0 gets default_margin as its top margin, and every other position sets
                // 0 explicitly, so a holder reused for another position does not keep the
                // first-row margin. The cast requires the item view's layout params to be
                // MarginLayoutParams. getDimension returns a float that toInt truncates, e.g. 16.5
                // becomes 16.
                itemView.resources.getDimension(R.dimen.default_margin).toInt()
            else
                0
            binding.itemCategory = item
            // The click handler captures the item and position of this bind. With a null listener
            // the tap does nothing.
            ClickEventUtils.setViewOnClickListener(binding.root) {
                listener?.onDataClick(item, position)
            }
            // The base bind runs after the margin and binding are set.
            super.bind(item, position)

        }
    }

    /**
     * Empty表示用のViewHolder
     */
    inner class EmptyViewHolder(binding: CellItemCategoryEmptyBinding) :
        DataModelListAdapter<ItemCategory, CellItemCategoryBinding, CellItemCategoryEmptyBinding>.EmptyViewHolder(binding)
}
