/*
 * A fragment that shows the picture-card news list. setupViews builds a click listener that sends
 * analytics events and forwards taps to the presenter. It then creates
 * ContentListPictureCardAdapter with that listener and the page setting, and wires the
 * RecyclerView for vertical layout, paging on scroll to the end, and pull-to-refresh. create()
 * builds an instance whose arguments bundle carries the page setting.
 */
package jp.elteFen.contents.ui.list

import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import jp.co.lanches.engagementanalytics.Event
import jp.elteFen.app.R
import jp.elteFen.app.databinding.ContentNewsPictureCardCellBinding
import jp.elteFen.contents.NewsPageSetting
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.datamodel.BannerList
import jp.elteFen.datamodel.News
import jp.elteFen.datamodel.extensions.isImageTransitionAvailable
import jp.elteFen.googlefirebaseanalytics.GAEvent

class ContentListPictureCardFragment : BaseContentListFragment<ContentNewsPictureCardCellBinding>() {

    override lateinit var adapter: BaseContentListAdapter<ContentNewsPictureCardCellBinding>
    /**
     * Set on each data tap, just before presenter.onClickNews, to the tapped card's image or to
     * null.
     */
    override var transitionImage: ImageView? = null

    override val viewResourceId: Int
        get() = R.layout.content_list

    override fun setupViews() {
        // A restored view keeps the adapter and listeners it already has, so setup is skipped.
        if (isViewRestored) return

        val listener = object : BaseContentListAdapter.OnClickListener {
            override fun onHeaderClick(data: BannerList) {
                // A header tap acts only on the first banner. An empty banner list does nothing.
                val banner = data.banners.firstOrNull() ?: return
                presenter.onClickBanner(banner)
            }

            override fun onDataClick(news: News, position: Int) {
                // Chooses the label format by whether the news has a title. The id is always
                // included.
                val gaValue = if (news.title != null) {
                    ResourceUtils.getString(
                        R.string.ga_content_news_list_tap_label_with_title,
                        news.id, news.title
                    )
                } else {
                    ResourceUtils.getString(
                        R.string.ga_content_news_list_tap_label_without_title,
                        news.id
                    )
                }

                // One tap is reported to two analytics systems: a GAEvent with the formatted
                // label, and an Event carrying the raw title and the id as a string.
                sendEvent(
                    GAEvent(
                        ResourceUtils.getString(R.string.ga_content_news_list_tap_category),
                        ResourceUtils.getString(R.string.ga_content_news_list_tap_action),
                        gaValue,
                        null
                    ),
                    Event(
                        ResourceUtils.getString(R.string.ga_content_news_list_tap_category_ea),
                        ResourceUtils.getString(R.string.ga_content_news_list_tap_action),
                        news.title,
                        news.id.toString()
                    )
                )

                // The lookup is by adapter position. If that row is not currently laid out,
                // findViewHolderForAdapterPosition returns null and transitionImage becomes null.
                transitionImage = when (news.isImageTransitionAvailable()) {
                    true -> binding.recyclerView
                        .findViewHolderForAdapterPosition(position)
                        ?.itemView
                        ?.findViewById<ImageView>(R.id.mainImage)

                    false -> null
                }

                presenter.onClickNews(news)
            }
        }


        // requireContext throws if the fragment is not attached, so this must run while it is
        // attached.
        adapter = ContentListPictureCardAdapter(
            requireContext(),
            newsPageSetting,
            listener
        )
        with(binding) {
            recyclerView.adapter = adapter
            recyclerView.isNestedScrollingEnabled = true
            recyclerView.setHasFixedSize(true)
            recyclerView
                .layoutManager = LinearLayoutManager(context)
            val layoutManager = recyclerView.layoutManager
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // 末尾まで表示されたら続きを読み込む
                    val linearLayoutManager = layoutManager as? LinearLayoutManager ?: return
                    // Triggers when the last row is visible. For example, with 20 items, a last
                    // visible position of 19 meets 19 >= 19 and calls onLoadMore.
                    if (linearLayoutManager.findLastVisibleItemPosition() >= linearLayoutManager.itemCount - 1) {
                        presenter.onLoadMore()
                    }
                }
            })
            // A pull-to-refresh gesture is passed straight to the presenter, and this fragment
            // does no reloading itself.
            swipeRefreshLayout.setOnRefreshListener {
                presenter.onRefresh()
            }
        }
    }

    companion object {
        /**
         * The page setting travels in the arguments bundle rather than a constructor parameter, so
         * the fragment can be re-created with it.
         */
        fun create(newsPageSetting: NewsPageSetting): ContentListPictureCardFragment {
            val fragment = ContentListPictureCardFragment()
            fragment.arguments = BaseContentListFragment.createBundle(newsPageSetting)
            return fragment
        }
    }

}
