/*
 * Hosts the news list screen. setupViews builds a click listener that opens the first banner on
 * header taps. For item taps it sends two analytics events, keeps the tapped cell's image for a
 * transition and forwards the news to the presenter. It then attaches ContentListAdapter, a scroll
 * listener that asks the presenter for more pages, and swipe-to-refresh. create stores the page
 * setting in the fragment arguments.
 */
package jp.elteFen.contents.ui.list

import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.co.lanches.engagementanalytics.Event
import jp.elteFen.app.R
import jp.elteFen.app.databinding.ContentNewsCellBinding
import jp.elteFen.contents.NewsPageSetting
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.datamodel.BannerList
import jp.elteFen.datamodel.News
import jp.elteFen.datamodel.extensions.isImageTransitionAvailable
import jp.elteFen.googlefirebaseanalytics.GAEvent

class ContentListFragment : BaseContentListFragment<ContentNewsCellBinding>() {

    override val viewResourceId: Int = R.layout.content_list

    override lateinit var adapter: BaseContentListAdapter<ContentNewsCellBinding>

    override var transitionImage: ImageView? = null

    override fun setupViews() {
        // When isViewRestored is true nothing below runs, so the adapter and listeners are not
        // assigned again.
        if (isViewRestored) return

        val listener = object : BaseContentListAdapter.OnClickListener {
            override fun onHeaderClick(data: BannerList) {
                // Only the first banner is opened; an empty banner list makes the tap do nothing.
                data.banners.firstOrNull()?.let { adBanner -> presenter.onClickBanner(adBanner) }
            }

            override fun onDataClick(news: News, position: Int) {
                // A non-null title selects the format that takes both id and title; otherwise the
                // id-only format is used.
                val label = news.title?.let { title ->
                    ResourceUtils.getString(R.string.ga_content_news_list_tap_label_with_title, news.id, title)
                } ?: run {
                    ResourceUtils.getString(R.string.ga_content_news_list_tap_label_without_title, news.id)
                }
                val event = GAEvent(
                    ResourceUtils.getString(R.string.ga_content_news_list_tap_category),
                    ResourceUtils.getString(R.string.ga_content_news_list_tap_action),
                    label,
                    null
                )
                // This event gets the raw title, possibly null, and the id as a string, rather
                // than the formatted label.
                val eaEvent = Event(
                    ResourceUtils.getString(R.string.ga_content_news_list_tap_category_ea),
                    ResourceUtils.getString(R.string.ga_content_news_list_tap_action),
                    news.title,
                    news.id.toString()
                )
                sendEvent(event, eaEvent)

                // 画像付きニュースなら画像を Transition 用に渡しておく
                if (news.isImageTransitionAvailable()) {
                    // Yields null when no holder is currently bound at that position or the cell
                    // has no mainImage view.
                    transitionImage = binding.recyclerView.findViewHolderForAdapterPosition(position)
                        ?.itemView
                        ?.findViewById(R.id.mainImage)
                } else {
                    // Clears any image kept from an earlier tap, so a text-only item never reuses
                    // it.
                    transitionImage = null
                }

                // Called after transitionImage is set, so anything triggered from this call sees
                // the image for this tap.
                presenter.onClickNews(news)
            }
        }

        adapter = ContentListAdapter(requireContext(), newsPageSetting, listener)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setNestedScrollingEnabled(true)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(getContext()))
        val layoutManager = binding.recyclerView.layoutManager
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Request the next page once the last item becomes visible
                val linearLayoutManager = layoutManager as? LinearLayoutManager ?: return
                // With itemCount 20, the condition holds once position 19 is visible, and it keeps
                // holding on each further scroll event there.
                if (linearLayoutManager.findLastVisibleItemPosition() >= linearLayoutManager.itemCount - 1) {
                    presenter.onLoadMore()
                }
            }
        })
        binding.swipeRefreshLayout.setOnRefreshListener { presenter.onRefresh() }
    }

    companion object {

        /**
         * The setting travels in the arguments bundle rather than a constructor parameter.
         */
        fun create(newsPageSetting: NewsPageSetting) = ContentListFragment().apply {
            arguments = createBundle(newsPageSetting)
        }

    }
}
