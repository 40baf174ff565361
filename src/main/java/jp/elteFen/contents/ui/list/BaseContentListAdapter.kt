/*
 * Builds a news list adapter with an optional banner header row and an empty-state row, while
 * subclasses supply the binding for the news rows. The header holder passes the banner list to the
 * banner view and registers itself as that view's click listener. On a tap it wraps only the
 * tapped banner in a new BannerList for the listener's onHeaderClick. The empty holder reads
 * newsEmptyListMessage when setEmptyMessage runs, so the field should be set before the empty row
 * is bound.
 */
package jp.elteFen.contents.ui.list

import android.content.Context
import androidx.databinding.ViewDataBinding
import jp.elteFen.app.R
import jp.elteFen.app.databinding.BannerCellBinding
import jp.elteFen.app.databinding.NewsEmptyBinding
import jp.elteFen.app.ui.banner.BannerClickListener
import jp.elteFen.core.ui.DataModelListAdapter
import jp.elteFen.core.ui.DataModelListAdapterWithOptionalHeader
import jp.elteFen.datamodel.Banner
import jp.elteFen.datamodel.BannerList
import jp.elteFen.datamodel.News
import jp.elteFen.datamodel.NewsEmptyListMessage
import jp.elteFen.datamodel.ViewType

abstract class BaseContentListAdapter<DB : ViewDataBinding>(
    context: Context,
    listener: OnClickListener
) : DataModelListAdapterWithOptionalHeader<BannerList, BannerCellBinding, News, DB, NewsEmptyBinding>(context, listener) {

    interface OnClickListener : DataModelListAdapterWithOptionalHeader.OnClickListener<BannerList, News>

    override val headerLayoutResourceId: Int = R.layout.banner_cell

    override val emptyLayoutResourceId: Int = R.layout.news_empty

    /**
     * Copied into the empty row's binding by EmptyViewHolder; when it is null, null is passed
     * through to the layout.
     */
    var newsEmptyListMessage: NewsEmptyListMessage? = null

    /**
     * Holds the constructor listener so the inner header holder can forward banner taps to it.
     */
    private val onClickListener: OnClickListener = listener

    /**
     * NATIVE items are always clickable and NONE never are. WEBVIEW and URL_SCHEME items are
     * clickable only when they have a url: a WEBVIEW item whose url is null is not clickable. The
     * when has no else, so any new ViewType must be handled here.
     */
    override fun isClickable(news: News, position: Int): Boolean {
        return when (news.viewType) {
            ViewType.NATIVE -> true
            ViewType.WEBVIEW, ViewType.URL_SCHEME -> news.url != null
            ViewType.NONE -> false
        }
    }

    override fun createHeaderViewHolder(binding: BannerCellBinding): ViewHolder {
        return HeaderViewHolder(binding)
    }

    override fun createEmptyViewHolder(binding: NewsEmptyBinding): ViewHolder {
        return EmptyViewHolder(binding)
    }

    inner class HeaderViewHolder(binding: BannerCellBinding) : DataModelListAdapterWithOptionalHeader<BannerList, BannerCellBinding, News, DB, NewsEmptyBinding>.HeaderViewHolder(binding), BannerClickListener {

        override fun bind(bannerList: BannerList) {
            binding.bannerView.apply {
                setBanners(bannerList.banners)
                setOnClickListener(this@HeaderViewHolder)
            }
            super.bind(bannerList)
        }

        override fun onBannerClicked(banner: Banner) {
            // Only the tapped banner is forwarded, as a one-element list, so the listener never
            // receives the rest of the carousel.
            val bannerList = BannerList(listOf(banner))
            onClickListener.onHeaderClick(bannerList)
        }
    }

    inner class EmptyViewHolder(binding: NewsEmptyBinding) : DataModelListAdapter<News, DB, NewsEmptyBinding>.EmptyViewHolder(binding) {

        override fun setEmptyMessage() {
            (binding as NewsEmptyBinding).emptyListMessage = newsEmptyListMessage
        }
    }
}
