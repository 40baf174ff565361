/*
 * Adds an optional header row to DataModelListAdapter by making headerCount 1 while headerData is
 * non-null. The base adapter then puts the header at position 0, shifts data positions by one, and
 * asks createHeaderViewHolder and bindHeader for that row. append(header, list) sets the header
 * before appending, so the notify inside append already sees the new count.
 */
package jp.elteFen.core.ui

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

/**
 * [DataModelListAdapter] with one header cell ([headerLayoutResourceId]) above the data while
 * [headerData] is set. Positions handed to the data cells count the header.
 */
abstract class DataModelListAdapterWithOptionalHeader<H, HB : ViewDataBinding, D, DB : ViewDataBinding, EB : ViewDataBinding>(
    context: Context,
    listener: OnClickListener<H, D>?
) : DataModelListAdapter<D, DB, EB>(context, listener) {

    interface OnClickListener<H, D> : DataModelListAdapter.OnClickListener<D> {
        fun onHeaderClick(header: H)
    }

    var headerData: H? = null
        private set

    protected abstract val headerLayoutResourceId: Int

    protected abstract fun createHeaderViewHolder(binding: HB): ViewHolder

    /**
     * The header is replaced each time, so passing null removes it even while data stays.
     */
    fun append(header: H?, list: List<D>) {
        headerData = header
        append(list)
    }

    override fun reset() {
        headerData = null
        super.reset()
    }

    override val headerCount: Int
        get() = if (headerData != null) 1 else 0

    /**
     * Inflates headerLayoutResourceId and passes the typed binding to the subclass overload.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createHeaderViewHolder(parent: ViewGroup): ViewHolder =
        createHeaderViewHolder(inflate(parent, headerLayoutResourceId) as HB)

    @Suppress("UNCHECKED_CAST")
    override fun bindHeader(holder: ViewHolder) {
        // A null header binds nothing; the cast relies on the subclass returning a
        // HeaderViewHolder.
        headerData?.let { (holder as DataModelListAdapterWithOptionalHeader<H, HB, D, DB, EB>.HeaderViewHolder).bind(it) }
    }

    open inner class HeaderViewHolder(val binding: HB) : ViewHolder(binding.root) {
        open fun bind(header: H) {
            binding.executePendingBindings()
        }
    }
}
