/*
 * Renders a PointHistoryList as a header row showing the list's point, followed by its history
 * rows or a single empty row, using one ViewHolder type that wraps whichever binding was inflated
 * for the view type. Every assignment to pointHistoryList redraws the whole list.
 */
package jp.elteFen.membership.ui.point.kotlin

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import jp.elteFen.app.databinding.PointHistoryCellBinding
import jp.elteFen.app.databinding.PointHistoryEmptyBinding
import jp.elteFen.app.databinding.PointHistoryHeaderBinding
import jp.elteFen.datamodel.PointHistoryList

/**
 * The point header, then one cell per history entry, or one empty cell when there is none.
 */
class PointHistoryAdapter : RecyclerView.Adapter<PointHistoryAdapter.ViewHolder>() {

    var pointHistoryList: PointHistoryList? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private val histories
        get() = pointHistoryList?.pointHistoryList ?: emptyList()

    /**
     * Example: no list gives 0 rows, an empty history gives 2 (header and empty cell), and 3
     * entries give 4.
     */
    override fun getItemCount(): Int = if (pointHistoryList == null) 0 else 1 + maxOf(histories.size, 1)

    override fun getItemViewType(position: Int): Int = when {
        position == 0 -> TYPE_HEADER
        histories.isEmpty() -> TYPE_EMPTY
        else -> TYPE_CELL
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(
            when (viewType) {
                TYPE_HEADER -> PointHistoryHeaderBinding.inflate(inflater, parent, false)
                TYPE_EMPTY -> PointHistoryEmptyBinding.inflate(inflater, parent, false)
                else -> PointHistoryCellBinding.inflate(inflater, parent, false)
            }
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (val binding = holder.binding) {
            is PointHistoryHeaderBinding -> binding.point = pointHistoryList?.point
            is PointHistoryCellBinding -> binding.history = histories[position - 1]
        }
        // Applies the new values now rather than on the next frame, so the row is complete when it
        // is measured.
        holder.binding.executePendingBindings()
    }

    class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_CELL = 1
        private const val TYPE_EMPTY = 2
    }
}
