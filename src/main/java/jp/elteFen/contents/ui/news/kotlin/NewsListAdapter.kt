/*
 * Binds News items to list cells for the shared DataModelListAdapter, supplying the data and empty
 * layouts and a view holder for each.
 */
package jp.elteFen.contents.ui.news.kotlin

import android.content.Context
import android.view.View
import jp.elteFen.app.R
import jp.elteFen.app.databinding.NewsCellBinding
import jp.elteFen.app.databinding.NewsEmptyBinding
import jp.elteFen.core.toolkit.image.MGReImageLoader
import jp.elteFen.core.ui.DataModelListAdapter
import jp.elteFen.datamodel.Media
import jp.elteFen.datamodel.News
import jp.elteFen.datamodel.ViewType

class NewsListAdapter(
    context: Context,
    listener: OnClickListener
) : DataModelListAdapter<News, NewsCellBinding, NewsEmptyBinding>(
    context, listener
) {
    override val dataLayoutResourceId = R.layout.news_cell
    override val emptyLayoutResourceId = R.layout.news_empty

    override fun createDataViewHolder(binding: NewsCellBinding): DataModelListAdapter<News, NewsCellBinding, NewsEmptyBinding>.ViewHolder = DataViewHolder(binding)

    override fun createEmptyViewHolder(binding: NewsEmptyBinding): DataModelListAdapter<News, NewsCellBinding, NewsEmptyBinding>.ViewHolder = EmptyViewHolder(binding)

    override fun isClickable(news: News, position: Int) = news.viewType != ViewType.NONE

    inner class DataViewHolder(binding: NewsCellBinding) : DataModelListAdapter<News, NewsCellBinding, NewsEmptyBinding>.DataViewHolder(binding) {
        override fun bind(news: News, position: Int) {
            binding.news = news

            // The listener may be null, in which case a tap on the cell does nothing.
            binding.root.setOnClickListener {
                listener?.onDataClick(news, position)
            }

            // Only the first media entry is shown; with no media the image view is set to GONE so
            // it takes no space in the cell. Visibility is set on both branches because a reused
            // holder would otherwise keep the previous item's state.
            val media: Media? = news.media.firstOrNull()
            if (media != null) {
                binding.newsImage.visibility = View.VISIBLE
                val wrapper = MGReImageLoader.load(context, media.file)
                wrapper.into(binding.newsImage)
            } else {
                binding.newsImage.visibility = View.GONE
            }
            super.bind(news, position)
        }
    }

    inner class EmptyViewHolder(binding: NewsEmptyBinding) : DataModelListAdapter<News, NewsCellBinding, NewsEmptyBinding>.EmptyViewHolder(binding) {
    }

    /**
     * Narrows the generic click listener to News so callers implement it for this adapter's item
     * type.
     */
    interface OnClickListener : DataModelListAdapter.OnClickListener<News>
}
