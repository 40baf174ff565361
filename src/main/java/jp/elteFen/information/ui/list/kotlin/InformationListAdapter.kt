/*
 * Binds Information items into list cells and adds a separate empty layout. Each data cell shows
 * the item, loads the thumbnail of the first media entry or hides the image, and passes taps to
 * the listener with the item and its position. Items whose viewType is NONE are reported as not
 * clickable.
 */
package jp.elteFen.information.ui.list.kotlin

import android.content.Context
import android.view.View
import jp.elteFen.app.R
import jp.elteFen.app.databinding.InformationCellBinding
import jp.elteFen.app.databinding.InformationEmptyBinding
import jp.elteFen.core.toolkit.image.MGReImageLoader
import jp.elteFen.core.ui.DataModelListAdapter
import jp.elteFen.datamodel.Information
import jp.elteFen.datamodel.ViewType

class InformationListAdapter(context: Context, listener: OnClickListener) :
    DataModelListAdapter<Information, InformationCellBinding, InformationEmptyBinding>(context, listener) {
    override val dataLayoutResourceId: Int = R.layout.information_cell

    override val emptyLayoutResourceId: Int = R.layout.information_empty

    override fun isClickable(information: Information, position: Int): Boolean {
        // Every view type except NONE counts as clickable, including any view types added later.
        return information.viewType != ViewType.NONE
    }

    protected override fun createDataViewHolder(binding: InformationCellBinding): DataModelListAdapter<Information, InformationCellBinding, InformationEmptyBinding>.ViewHolder {
        return DataViewHolder(binding)
    }

    protected override fun createEmptyViewHolder(binding: InformationEmptyBinding): DataModelListAdapter<Information, InformationCellBinding, InformationEmptyBinding>.ViewHolder {
        return EmptyViewHolder(binding)
    }

    inner class DataViewHolder(binding: InformationCellBinding) :
        DataModelListAdapter<Information, InformationCellBinding, InformationEmptyBinding>.DataViewHolder(binding) {

        override fun bind(information: Information, position: Int) {
            binding.information = information
            // The listener is reattached on every bind because setOnClickListener replaces the
            // previous one on a recycled view. If listener is null, a tap does nothing.
            binding.root.setOnClickListener { listener?.onDataClick(information, position) }
            // Only the first media entry is used. If the list is empty or has no first element,
            // the image is hidden.
            val media = information.media.firstOrNull()
            if (media != null) {
                // Visibility is set in both branches because a recycled cell could otherwise keep
                // the previous item's image visible.
                binding.mainImage.visibility = View.VISIBLE
                MGReImageLoader.load(context, media.thumbnail).into(binding.mainImage)
            } else {
                binding.mainImage.visibility = View.GONE
            }
            // The base bind runs last, after the fields above are set.
            super.bind(information, position)
        }
    }

    inner class EmptyViewHolder(binding: InformationEmptyBinding) :
        DataModelListAdapter<Information, InformationCellBinding, InformationEmptyBinding>.EmptyViewHolder(binding)

    /**
     * Narrows the generic base listener to Information items.
     */
    interface OnClickListener : DataModelListAdapter.OnClickListener<Information>
}
