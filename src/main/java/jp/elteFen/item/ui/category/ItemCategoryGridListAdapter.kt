/*
 * Shows categories as a grid on top of DataModelListAdapter, which holds the list, reset/append
 * and the listener. This class only supplies the layouts and view holders. mItemSize is the cell
 * edge in pixels, and every bind sizes the cell's image as a square derived from it.
 * appendIfChanged replaces the contents only when the incoming list is unequal to the current one.
 */
package jp.elteFen.item.ui.category

import android.content.Context

import androidx.constraintlayout.widget.ConstraintLayout

import jp.elteFen.app.R
import jp.elteFen.app.databinding.CellItemCategoryEmptyBinding
import jp.elteFen.app.databinding.CellItemCategoryGridBinding
import jp.elteFen.core.toolkit.str.ClickEventUtils
import jp.elteFen.core.ui.DataModelListAdapter
import jp.elteFen.datamodel.ItemCategory

/**
 * [ItemCategory]一覧を表示するアダプター（グリッドバージョン）
 *
 */
class ItemCategoryGridListAdapter(
    private var mItemSize: Int,
    context:Context,
    listener: OnClickListener
):DataModelListAdapter<ItemCategory, CellItemCategoryGridBinding, CellItemCategoryEmptyBinding>(context, listener) {

    /**
     * 差分がある場合のみリストを更新する
     */
    fun appendIfChanged(newList: List<ItemCategory>) {
        // List equality compares elements in order with equals, so a new list instance with the
        // same categories still skips the rebuild.
        if (list == newList) {
            // 差分がない場合は何もしない
            return
        }
        // reset comes before append so the new list replaces the old items instead of being added
        // after them.
        reset()
        append(newList)
    }

    /**
     * データセルに表示するレイアウトID
     *
     * R.layout.cell_item_category_grid
     */
    override val dataLayoutResourceId = R.layout.cell_item_category_grid

    /**
     * Empty表示用のレイアウトID
     *
     * R.layout.cell_item_category_empty
     */
    override val emptyLayoutResourceId = R.layout.cell_item_category_empty

    /**
     * データ表示用のViewHolderを生成する
     */
    override fun createDataViewHolder(binding: CellItemCategoryGridBinding): ViewHolder {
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
    inner class DataViewHolder(binding: CellItemCategoryGridBinding) :
        DataModelListAdapter<ItemCategory, CellItemCategoryGridBinding, CellItemCategoryEmptyBinding>.DataViewHolder(binding) {

        /**
         * ViewとViewHolderを紐付ける
         */
        override fun bind(item: ItemCategory, position: Int) {
            // The margin is subtracted on both sides, e.g. mItemSize 300 with an 8px
            // default_mini_margin gives a 284×284 image.
            val size = mItemSize - context.resources.getDimensionPixelSize(R.dimen.default_mini_margin)*2
            binding.itemCategory = item
            // A fresh square LayoutParams is assigned on every bind, so the size follows the
            // current mItemSize.
            binding.mainImage.layoutParams = ConstraintLayout.LayoutParams(size, size)
            // Captures this bind's item and position. The safe call means nothing happens when the
            // listener is null.
            ClickEventUtils.setViewOnClickListener(binding.root) {
                listener?.onDataClick(item, position)
            }
            // The base bind runs after the binding and size are set.
            super.bind(item, position)
        }
    }

    /**
     * Empty表示用のViewHolder
     */
    inner class EmptyViewHolder(binding: CellItemCategoryEmptyBinding) :
        DataModelListAdapter<ItemCategory, CellItemCategoryGridBinding, CellItemCategoryEmptyBinding>.EmptyViewHolder(binding)
}
