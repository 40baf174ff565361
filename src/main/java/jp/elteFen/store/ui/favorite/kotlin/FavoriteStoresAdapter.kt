/*
 * Binds FavoriteStoreViewModel items to favorite_store_cell rows and shows favorite_stores_empty
 * when there is no data, building on DataModelListAdapter, which creates its holders through the
 * two factory methods. Each row's binding receives its model, and a tap on the row sends that
 * model and its position to the listener passed in at construction.
 */
package jp.elteFen.store.ui.favorite.kotlin

import android.content.Context

import jp.elteFen.app.R
import jp.elteFen.app.databinding.FavoriteStoreCellBinding
import jp.elteFen.app.databinding.FavoriteStoresEmptyBinding
import jp.elteFen.core.ui.DataModelListAdapter
import jp.elteFen.store.domain.model.FavoriteStoreViewModel

class FavoriteStoresAdapter(context: Context, listener: OnClickListener) : DataModelListAdapter<FavoriteStoreViewModel, FavoriteStoreCellBinding, FavoriteStoresEmptyBinding>(context, listener) {
    override val dataLayoutResourceId: Int = R.layout.favorite_store_cell
    override val emptyLayoutResourceId: Int = R.layout.favorite_stores_empty

    override fun createDataViewHolder(binding: FavoriteStoreCellBinding): DataViewHolder = DataViewHolder(binding)
    override fun createEmptyViewHolder(binding: FavoriteStoresEmptyBinding): EmptyViewHolder = EmptyViewHolder(binding)

    inner class DataViewHolder(binding: FavoriteStoreCellBinding) : DataModelListAdapter<FavoriteStoreViewModel,FavoriteStoreCellBinding,FavoriteStoresEmptyBinding>.DataViewHolder(binding) {
        override fun bind(favoriteStore: FavoriteStoreViewModel, position: Int) {
            binding.store = favoriteStore
            // The listener is nullable, so with none set taps are ignored; the position sent is
            // the one captured at bind time.
            binding.root.setOnClickListener { listener?.onDataClick(favoriteStore, position) }
            super.bind(favoriteStore, position)
        }
    }

    inner class EmptyViewHolder(binding: FavoriteStoresEmptyBinding) : DataModelListAdapter<FavoriteStoreViewModel,FavoriteStoreCellBinding,FavoriteStoresEmptyBinding>.EmptyViewHolder(binding)

    /**
     * Narrows the base listener to this model type so the fragment can implement it directly.
     */
    interface OnClickListener : DataModelListAdapter.OnClickListener<FavoriteStoreViewModel>
}
