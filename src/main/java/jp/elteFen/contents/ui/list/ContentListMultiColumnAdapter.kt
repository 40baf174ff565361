/*
 * Lays out each news item as one cell of a multi-column list, with an aspect-ratio image, a media
 * icon, a "no image" fallback, a new/updated label and margins based on the cell's column. The
 * adapter supplies the cell layout and creates DataViewHolder, and BaseContentListAdapter drives
 * binding through it. Margins are worked out from the item's position minus any header row, so
 * whether a header is present decides which column a cell falls in.
 */
package jp.elteFen.contents.ui.list

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import jp.elteFen.app.R
import jp.elteFen.app.databinding.ContentNewsCellMultiColumnBinding
import jp.elteFen.app.databinding.NewsEmptyBinding
import jp.elteFen.core.toolkit.str.ClickEventUtils
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.core.ui.DataModelListAdapter
import jp.elteFen.datamodel.MediaType
import jp.elteFen.datamodel.News
import jp.elteFen.datamodel.ThumbnailRatio
import jp.elteFen.datamodel.extensions.poster

class ContentListMultiColumnAdapter(
    context: Context,
    private val setting: MultiColumnSetting,
    private val imageAspectRatio: ThumbnailRatio,
    override val listener: OnClickListener
) : BaseContentListAdapter<ContentNewsCellMultiColumnBinding>(context, listener) {

    companion object {
        /**
         * Top margin for cells in the first row, read once when the companion object is
         * initialised.
         */
        private val VERTICAL_TOP_MARGIN = ResourceUtils.getDimensionPixelSize(R.dimen.default_margin)
    }

    override val dataLayoutResourceId: Int
        get() = R.layout.content_news_cell_multi_column

    inner class DataViewHolder(binding: ContentNewsCellMultiColumnBinding) : DataModelListAdapter<News, ContentNewsCellMultiColumnBinding, NewsEmptyBinding>.DataViewHolder(binding) {

        override fun bind(news: News, position: Int) {
            binding.news = news
            ClickEventUtils.setViewOnClickListener(binding.root) {
                listener.onDataClick(news, position)
            }

            // A height of 0 (the fragment passes a 0x0 ratio when the page setting has none) skips
            // this step, which avoids dividing by zero and leaves the image's ratio as it is.
            if (imageAspectRatio.height > 0) {
                binding.mainImage.setAspectRatio(imageAspectRatio.width.toFloat() / imageAspectRatio.height)
            }
            val poster = news.poster
            // A video poster always shows the play icon, even when there are several media.
            // Otherwise the multi-image icon shows only for more than one media item.
            if (poster?.mediaType == MediaType.VIDEO) {
                binding.mediaIcon.visibility = View.VISIBLE
                binding.mediaIcon.setImageResource(R.drawable.ic_play_wh)
            } else {
                if(news.media.size > 1 ){
                    binding.mediaIcon.visibility = View.VISIBLE
                    binding.mediaIcon.setImageResource(R.drawable.ic_multiimages_wh)
                }else{
                    binding.mediaIcon.visibility = View.GONE
                }
                
            }
            // With no media, the placeholder drawable is shown on a transparent background.
            if(news.media.isNotEmpty()){
                binding.mainImage.setBackgroundColor(ResourceUtils.getColor(R.color.app_view_background_color))

            }else{
                binding.mainImage.setBackgroundColor(Color.TRANSPARENT)
                binding.mainImage.setImageResource(R.drawable.noimage)
            }
            binding.contentItem.visibility = if(setting.isGridDesign){
                View.GONE
            }else{
                View.VISIBLE
            }
            // An item flagged as both new and updated shows only the "new" label.
            if(news.isNew) {
                binding.statusLabel.visibility = View.VISIBLE
                binding.statusLabel.text = ResourceUtils.getString(R.string.content_new)
            } else if(news.isUpdate) {
                binding.statusLabel.visibility = View.VISIBLE
                binding.statusLabel.text = ResourceUtils.getString(R.string.content_update)
            } else {
                binding.statusLabel.visibility = View.GONE
            }

            // ヘッダー除いたposition
            val dataPosition =
                position - if (headerData != null) {
                    1
                } else {
                    0
                }

            val span: Int = setting.numColumns
            // Column of this cell. For example, with 3 columns, dataPosition 4 is in column 1.
            val spanIndex = dataPosition % span
            val margin = setting.marginPx

            // The cast throws ClassCastException unless the root view's layout params are
            // MarginLayoutParams.
            with(binding.root.layoutParams as ViewGroup.MarginLayoutParams) {
                // The first row gets the fixed top margin. Later rows get half the margin on top,
                // and every cell gets half at the bottom, so rows are separated by one full
                // margin.
                topMargin = if (dataPosition < span) {
                    VERTICAL_TOP_MARGIN
                } else {
                    margin / 2
                }
                bottomMargin = margin / 2
                if(this@ContentListMultiColumnAdapter.setting.isGridDesign){
                    // Integer split of the side margins, with 3 columns and margin 12. Grid design
                    // gives left 0/4/8 and right 8/4/0. The other design gives left 12/8/4 and
                    // right 4/8/12.
                    leftMargin = spanIndex * margin / span
                    rightMargin = margin - (spanIndex + 1) * margin / span
                }else {
                    leftMargin = margin -  spanIndex * margin / span
                    rightMargin = (spanIndex + 1) * margin / span
                }
            }
            // The base bind runs only after all of this cell's fields and margins are set.
            super.bind(news, position)
        }
    }

    override fun createDataViewHolder(binding: ContentNewsCellMultiColumnBinding): DataViewHolder {
        return DataViewHolder(binding)
    }

}
