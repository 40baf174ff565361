/*
 * Supplies the shared DataModelListAdapter with the coupon cell, the empty-message cell and their
 * view holders for the list of used and expired coupons. A bound coupon row sends taps on its
 * whole cell to the listener given at construction, along with the coupon and its position.
 */
package jp.elteFen.coupon.kotlin.ui.list.inactive

import android.content.Context

import jp.elteFen.app.R
import jp.elteFen.app.databinding.CellCouponInactiveEmptyMessageBinding
import jp.elteFen.app.databinding.CouponCellBinding
import jp.elteFen.core.toolkit.str.ClickEventUtils
import jp.elteFen.core.ui.DataModelListAdapter
import jp.elteFen.datamodel.Coupon

/**
 * 利用済み・期限切れのクーポンを一覧で表示するアダプター
 */
class CouponInactiveListAdapter(context: Context, listener: OnClickListener) :
    DataModelListAdapter<Coupon, CouponCellBinding, CellCouponInactiveEmptyMessageBinding>(context, listener) {

    override val dataLayoutResourceId = R.layout.coupon_cell

    override val emptyLayoutResourceId = R.layout.cell_coupon_inactive_empty_message

    override fun createDataViewHolder(binding: CouponCellBinding): ViewHolder {
        return DataViewHolder(binding)
    }

    override fun createEmptyViewHolder(binding: CellCouponInactiveEmptyMessageBinding): ViewHolder {
        return EmptyViewHolder(binding)
    }

    /**
     * Fixes the base click listener's type to Coupon, so the fragment implements one plain
     * interface.
     */
    interface OnClickListener : DataModelListAdapter.OnClickListener<Coupon>

    inner class DataViewHolder(binding: CouponCellBinding) :
        DataModelListAdapter<Coupon, CouponCellBinding, CellCouponInactiveEmptyMessageBinding>.DataViewHolder(binding) {

        /**
         * The click handler is set again on every bind, so a recycled cell reports the coupon and
         * position it was last bound to. With no listener, a tap does nothing. super.bind runs
         * after this row's own setup.
         */
        override fun bind(coupon: Coupon, position: Int) {
            binding.coupon = coupon
            ClickEventUtils.setViewOnClickListener(binding.root) {
                listener?.onDataClick(coupon, position)
            }
            super.bind(coupon, position)
        }
    }

    inner class EmptyViewHolder(binding: CellCouponInactiveEmptyMessageBinding) :
        DataModelListAdapter<Coupon, CouponCellBinding, CellCouponInactiveEmptyMessageBinding>.EmptyViewHolder(binding)
}
