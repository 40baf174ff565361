/*
 * Fills a coupon grid through DataModelListAdapter. Each data cell binds one Coupon, makes its
 * image square and forwards debounced taps with the position to the listener. The empty cell uses
 * the base EmptyViewHolder unchanged.
 */
package jp.elteFen.coupon.kotlin.ui.list.active

import android.content.Context

import jp.elteFen.app.R
import jp.elteFen.app.databinding.CellCouponActiveEmptyMessageBinding
import jp.elteFen.app.databinding.GridCouponCellBinding
import jp.elteFen.core.toolkit.str.ClickEventUtils
import jp.elteFen.core.ui.DataModelListAdapter
import jp.elteFen.datamodel.Coupon

/**
 * 利用可能なクーポンをグリッドで表示するアダプター
 */
class CouponActiveGridAdapter(context: Context, listener: OnClickListener) :
    DataModelListAdapter<Coupon, GridCouponCellBinding, CellCouponActiveEmptyMessageBinding>(context, listener) {

    override val dataLayoutResourceId = R.layout.grid_coupon_cell

    override val emptyLayoutResourceId = R.layout.cell_coupon_active_empty_message

    override fun createDataViewHolder(binding: GridCouponCellBinding): ViewHolder {
        return DataViewHolder(binding)
    }

    override fun createEmptyViewHolder(binding: CellCouponActiveEmptyMessageBinding): ViewHolder {
        return EmptyViewHolder(binding)
    }

    interface OnClickListener : DataModelListAdapter.OnClickListener<Coupon>

    inner class DataViewHolder(binding: GridCouponCellBinding) :
        DataModelListAdapter<Coupon, GridCouponCellBinding, CellCouponActiveEmptyMessageBinding>.DataViewHolder(binding) {

        override fun bind(coupon: Coupon, position: Int) {
            binding.coupon = coupon
            // A ratio of 1 makes the image height equal its width, so every cell's image is
            // square.
            binding.imageView.setAspectRatio(1f)
            // The listener is set on every bind, so a recycled cell reports its current coupon and
            // position, not an earlier one.
            ClickEventUtils.setViewOnClickListener(binding.root) {
                // This adapter has no header rows, so the position equals the coupon's index in
                // the list.
                listener?.onDataClick(coupon, position)
            }
            // super runs last, so the new values and the clickable state are applied together by
            // executePendingBindings.
            super.bind(coupon, position)
        }
    }

    inner class EmptyViewHolder(binding: CellCouponActiveEmptyMessageBinding) :
        DataModelListAdapter<Coupon, GridCouponCellBinding, CellCouponActiveEmptyMessageBinding>.EmptyViewHolder(binding)
}
