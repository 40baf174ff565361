package jp.elteFen.core.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView adapter over a list of data models, one data-binding cell ([dataLayoutResourceId])
 * each. Once a list has been appended and there is no data ([state] EMPTY), one empty cell
 * ([emptyLayoutResourceId]) is shown instead; before that (NOT_LOADED) nothing is.
 */
abstract class DataModelListAdapter<D, DB : ViewDataBinding, EB : ViewDataBinding>(
    val context: Context,
    open val listener: OnClickListener<D>?
) : RecyclerView.Adapter<DataModelListAdapter<D, DB, EB>.ViewHolder>() {

    enum class LoadingState {
        NOT_LOADED, LOADED, EMPTY
    }

    interface OnClickListener<D> {
        fun onDataClick(data: D, position: Int)
    }

    private val _list = mutableListOf<D>()

    val list: List<D>
        get() = _list

    var state: LoadingState = LoadingState.NOT_LOADED
        private set

    protected abstract val dataLayoutResourceId: Int

    protected abstract val emptyLayoutResourceId: Int

    protected abstract fun createDataViewHolder(binding: DB): ViewHolder

    protected abstract fun createEmptyViewHolder(binding: EB): ViewHolder

    /**
     * Whether the cell of [data] reacts to taps.
     */
    open fun isClickable(data: D, position: Int): Boolean = true

    /**
     * Adds [list] after the shown data; an empty list shows the empty cell when there is no data.
     */
    fun append(list: List<D>) {
        _list.addAll(list)
        state = if (_list.isEmpty()) LoadingState.EMPTY else LoadingState.LOADED
        notifyDataSetChanged()
    }

    /**
     * Back to nothing loaded.
     */
    open fun reset() {
        _list.clear()
        state = LoadingState.NOT_LOADED
        notifyDataSetChanged()
    }

    /** Rows shown above the data. */
    protected open val headerCount: Int
        get() = 0

    override fun getItemCount(): Int = headerCount + if (state == LoadingState.EMPTY) 1 else _list.size

    override fun getItemViewType(position: Int): Int = when {
        position < headerCount -> TYPE_HEADER
        state == LoadingState.EMPTY -> TYPE_EMPTY
        else -> TYPE_DATA
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = when (viewType) {
        TYPE_EMPTY -> createEmptyViewHolder(inflate(parent, emptyLayoutResourceId) as EB)
        TYPE_DATA -> createDataViewHolder(inflate(parent, dataLayoutResourceId) as DB)
        else -> createHeaderViewHolder(parent)
    }

    protected fun inflate(parent: ViewGroup, layoutResourceId: Int): ViewDataBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), layoutResourceId, parent, false)

    protected open fun createHeaderViewHolder(parent: ViewGroup): ViewHolder =
        throw IllegalStateException("no header")

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is DataModelListAdapter<*, *, *>.DataViewHolder ->
                (holder as DataViewHolder).bind(_list[position - headerCount], position)
            is DataModelListAdapter<*, *, *>.EmptyViewHolder -> (holder as EmptyViewHolder).bind()
            else -> bindHeader(holder)
        }
    }

    protected open fun bindHeader(holder: ViewHolder) {}

    abstract inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    open inner class DataViewHolder(val binding: DB) : ViewHolder(binding.root) {
        /**
         * Subclasses set the cell's values and listeners, then call this.
         */
        open fun bind(data: D, position: Int) {
            binding.root.isClickable = isClickable(data, position)
            binding.executePendingBindings()
        }
    }

    open inner class EmptyViewHolder(val binding: EB) : ViewHolder(binding.root) {
        open fun setEmptyMessage() {}

        fun bind() {
            setEmptyMessage()
            binding.executePendingBindings()
        }
    }

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_DATA = 1
        private const val TYPE_EMPTY = 2
    }
}
