/*
 * Renders each News item as a list cell and reports taps to the listener passed into the
 * constructor. DataViewHolder.bind sets the binding's news, then sizes the main image from the
 * page setting or the news' own default ratio. It picks a media icon and a status label, adjusts
 * the top margin of the first data cell, and only then hands off to super.bind. Each branch in
 * bind sets visibility explicitly, so a holder bound again never keeps an earlier item's icon or
 * label.
 */
package jp.elteFen.contents.ui.list

import android.content.Context
import android.view.View
import android.view.ViewGroup
import jp.elteFen.app.R
import jp.elteFen.app.databinding.ContentNewsCellBinding
import jp.elteFen.app.databinding.NewsEmptyBinding
import jp.elteFen.contents.NewsPageSetting
import jp.elteFen.core.toolkit.str.ClickEventUtils
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.core.ui.DataModelListAdapter
import jp.elteFen.datamodel.MediaType
import jp.elteFen.datamodel.News
import jp.elteFen.datamodel.extensions.aspectRatio
import jp.elteFen.datamodel.extensions.defaultThumbnailRatio
import jp.elteFen.datamodel.extensions.poster

class ContentListAdapter(
    context: Context,
    private val newsPageSetting: NewsPageSetting,
    override val listener: BaseContentListAdapter.OnClickListener,
) : BaseContentListAdapter<ContentNewsCellBinding>(context, listener) {

    override val dataLayoutResourceId: Int = R.layout.content_news_cell

    override fun createDataViewHolder(binding: ContentNewsCellBinding): DataModelListAdapter<News, ContentNewsCellBinding, NewsEmptyBinding>.ViewHolder =
        DataViewHolder(binding)

    inner class DataViewHolder(binding: ContentNewsCellBinding) :
        DataModelListAdapter<News, ContentNewsCellBinding, NewsEmptyBinding>.DataViewHolder(binding) {
        override fun bind(news: News, position: Int) {
            binding.setNews(news)
            // The page-wide setting wins when non-null; otherwise the item's default is used, and
            // if both are null the safe call passes null to setAspectRatio.
            val thumbnailRatio = newsPageSetting.thumbnailRatio ?: news.defaultThumbnailRatio
            binding.mainImage.setAspectRatio(thumbnailRatio?.aspectRatio)
            // The click reports the position captured at bind time, which the fragment later uses
            // to look up this cell's view holder.
            ClickEventUtils.setViewOnClickListener(binding.root) {
                listener.onDataClick(news, position)
            }

            // A video poster takes precedence, so a video item with 3 media shows the play icon,
            // not the multi-image icon.
            if (news.poster?.mediaType == MediaType.VIDEO) {
                binding.mediaIcon.visibility = View.VISIBLE
                binding.mediaIcon.setImageResource(R.drawable.ic_play_wh)
            } else if (news.media.size > 1) {
                binding.mediaIcon.visibility = View.VISIBLE
                binding.mediaIcon.setImageResource(R.drawable.ic_multiimages_wh)
            } else {
                binding.mediaIcon.visibility = View.GONE
            }

            // New takes precedence over updated: an item flagged both shows only the "new" text.
            if (news.isNew) {
                binding.statusLabel.visibility = View.VISIBLE
                binding.statusLabel.text = ResourceUtils.getString(R.string.content_new)
            } else if (news.isUpdate) {
                binding.statusLabel.visibility = View.VISIBLE
                binding.statusLabel.text = ResourceUtils.getString(R.string.content_update)
            } else {
                binding.statusLabel.visibility = View.GONE
            }

            // ニュース一覧のTOPにあるセルにマージンをつける
            when (position - (if (headerData == null) 0 else 1)) {
                // When a header occupies adapter position 0, data starts at 1, so this targets the
                // first data cell either way. Other positions reset topMargin to 0.
                0 -> {
                    val params = binding.root.layoutParams as ViewGroup.MarginLayoutParams
                    params.topMargin = ResourceUtils.getDimensionPixelSize(R.dimen.default_margin)
                }
                else -> {
                    val params = binding.root.layoutParams as ViewGroup.MarginLayoutParams
                    // Resetting to 0 keeps the first-cell margin from staying on a holder that is
                    // later bound to another position.
                    params.topMargin = 0
                }
            }

            // Runs after all cell-specific setup above.
            super.bind(news, position)
        }
    }
}
