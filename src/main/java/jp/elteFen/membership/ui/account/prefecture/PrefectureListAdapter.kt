/*
 * Supplies a RecyclerView with a fixed list of choices. The first entry takes its name from a
 * string resource and carries no prefecture, and it is followed by one entry per Prefecture
 * constant. Each row is inflated with data binding and bound to its choice. Clicking a row reports
 * that choice's prefecture to the listener, which receives null for the first entry.
 */
package jp.elteFen.membership.ui.account.prefecture

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import jp.elteFen.app.R
import jp.elteFen.app.databinding.PrefectureChoiceCellBinding
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.datamodel.Prefecture

class PrefectureListAdapter(
        private val context: Context,
        private val listener: OnClickListener
) : RecyclerView.Adapter<PrefectureListAdapter.PrefectureChoiceViewHolder>() {

    /**
     * Filled once in init and never changed afterwards, so getItemCount is constant. For example,
     * with N enum constants it is N + 1.
     */
    private val items: MutableList<PrefectureChoice> = mutableListOf()

    init {
        items += PrefectureChoice(ResourceUtils.getString(R.string.membership_search_content_01), null)
        // values() keeps declaration order, so position 1 holds the first declared Prefecture and
        // position 0 is the null entry.
        items += Prefecture.values().map {
            PrefectureChoice(it.label, it)
        }
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): PrefectureChoiceViewHolder {
        val binding: PrefectureChoiceCellBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.prefecture_choice_cell, parent, false)
        return PrefectureChoiceViewHolder(binding)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(
            holder: PrefectureChoiceViewHolder,
            position: Int
    ) = holder.bind(items[position])

    inner class PrefectureChoiceViewHolder(
            private val binding: PrefectureChoiceCellBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(prefectureChoice: PrefectureChoice) {
            binding.prefectureChoice = prefectureChoice
            // The click listener is set again on every bind, so a recycled holder reports the
            // choice it currently shows rather than an earlier one.
            binding.root.setOnClickListener {
                listener.onDataClick(prefectureChoice.prefecture)
            }
        }
    }

    /**
     * The name is what the row displays through the binding variable, and prefecture is the value
     * returned on click, which is null for the leading entry.
     */
    data class PrefectureChoice(
            val name: String,
            val prefecture: Prefecture?
    )

    interface OnClickListener {
        fun onDataClick(data: Prefecture?)
    }
}
