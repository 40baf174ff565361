/*
 * Shows a content page's news as a grid with a configurable number of columns. create() stores the
 * page setting and a MultiColumnSetting in the arguments, and columnSetting reads the column
 * setting back lazily. setupViews builds the adapter and its click handling, which sends
 * analytics, picks a shared image for the transition and hands off to the presenter. It also
 * installs a GridLayoutManager whose spans make the header and the empty state full width, plus a
 * scroll listener and pull-to-refresh.
 */
package jp.elteFen.contents.ui.list

import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import jp.co.lanches.engagementanalytics.Event
import jp.elteFen.app.R
import jp.elteFen.app.databinding.ContentNewsCellMultiColumnBinding
import jp.elteFen.contents.NewsPageSetting
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.core.ui.DataModelListAdapter
import jp.elteFen.datamodel.BannerList
import jp.elteFen.datamodel.News
import jp.elteFen.datamodel.ThumbnailRatio
import jp.elteFen.datamodel.extensions.isImageTransitionAvailable
import jp.elteFen.googlefirebaseanalytics.GAEvent

class ContentListMultiColumnFragment : BaseContentListFragment<ContentNewsCellMultiColumnBinding>() {
    companion object {
        private const val COLUMN_SETTING_KEY = "column_setting"

        /**
         * Fragments must be built here so the arguments carry the column setting, otherwise
         * reading columnSetting throws.
         */
        fun create(newsPageSetting: NewsPageSetting, columnSetting: MultiColumnSetting): ContentListMultiColumnFragment {
            return ContentListMultiColumnFragment().apply {
                val b = BaseContentListFragment.createBundle(newsPageSetting).apply {
                    putParcelable(COLUMN_SETTING_KEY, columnSetting)
                }
                arguments = b
            }
        }
    }

    override val viewResourceId: Int
        get() = R.layout.content_list

    /**
     * Assigned only in setupViews. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var adapter: BaseContentListAdapter<ContentNewsCellMultiColumnBinding>

    /**
     * Reset on every news tap to that cell's image, or to null.
     */
    override var transitionImage: ImageView? = null

    /**
     * マルチカラム設定
     * 列数などの設定が入っている。
     */
    private val columnSetting: MultiColumnSetting  by lazy {
        // Throws IllegalStateException on first access if there are no arguments or the stored
        // value is not a MultiColumnSetting.
        arguments ?: throw IllegalStateException("arguments must be set.")
        arguments!!.getParcelable<Parcelable>(COLUMN_SETTING_KEY) as? MultiColumnSetting
            ?: throw IllegalStateException("setting must be set in arguments.")
    }

    override fun setupViews() {
        // A restored view skips this step, so no new adapter, layout manager, scroll listener or
        // refresh listener is created.
        if (isViewRestored) {
            return
        }
        val context = requireContext()
        adapter =
            ContentListMultiColumnAdapter(
                context = context,
                setting = columnSetting,
                imageAspectRatio = newsPageSetting.thumbnailRatio ?: ThumbnailRatio(0, 0),
                listener = object : BaseContentListAdapter.OnClickListener {
                    override fun onHeaderClick(data: BannerList) {
                        // Only the first banner is acted on, and an empty banner list does
                        // nothing.
                        val banner = data.banners.firstOrNull() ?: return
                        presenter.onClickBanner(banner)
                    }

                    override fun onDataClick(news: News, position: Int) {
                        // The label string is picked by whether the news has a title. The id is
                        // always included.
                        val trackServiceLabel = if(news.title != null){
                            ResourceUtils.getString(R.string.ga_content_news_list_tap_label_with_title, news.id, news.title)
                        }else{
                            ResourceUtils.getString(R.string.ga_content_news_list_tap_label_without_title, news.id)
                        }
                        val ga = GAEvent(
                            category = ResourceUtils.getString(R.string.ga_content_news_list_tap_category),
                            action = ResourceUtils.getString(R.string.ga_content_news_list_tap_action),
                            label = trackServiceLabel)
                        // A second analytics event with its own category. The id is passed as a
                        // string value.
                        val ga_ea = Event(
                            category = ResourceUtils.getString(R.string.ga_content_news_list_tap_category_ea),
                            action = ResourceUtils.getString(R.string.ga_content_news_list_tap_action),
                            label = news.title,
                            value = "${news.id}")
                        sendEvent(ga,ga_ea)
                        // The position is the adapter position, header included. The image is null
                        // when the holder is not laid out or the transition is not available for
                        // this news.
                        this@ContentListMultiColumnFragment.transitionImage = if (news.isImageTransitionAvailable()) {
                            (binding.recyclerView.findViewHolderForAdapterPosition(position)?.itemView as? View)?.findViewById<ImageView?>(R.id.mainImage)
                        } else {
                            null
                        }
                        // transitionImage is already updated when the presenter receives the
                        // click.
                        presenter.onClickNews(news)
                    }
                }
            )

        binding.recyclerView.adapter = adapter
        binding.recyclerView.isNestedScrollingEnabled = true
        binding.recyclerView.setHasFixedSize(true)

        with(binding.recyclerView) {
            // Every news cell takes one span. For example, with 3 columns the header at position 0
            // fills a whole row, and the news items then fill three per row.
            layoutManager = GridLayoutManager(context, columnSetting.numColumns).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return when {
                            // Checked first, so the empty view spans every column whether or not a
                            // header exists.
                            this@ContentListMultiColumnFragment.adapter.state == DataModelListAdapter.LoadingState.EMPTY -> {
                                // Dataが無い場合はHeaderの有無に関わらずスパン数は列数と同じにする
                                columnSetting.numColumns
                            }
                            this@ContentListMultiColumnFragment.adapter.headerData != null && position == 0 -> {
                                // Headerがある場合の先頭はHeaderなのでスパン数は列数と同じにする
                                columnSetting.numColumns
                            }
                            else -> {
                                1
                            }
                        }
                    }
                }
            }
            // The listener receives the fragment and the GridLayoutManager set just above.
            addOnScrollListener(ScrollListener(this@ContentListMultiColumnFragment, binding.recyclerView.layoutManager))
        }
        // A pull-to-refresh gesture is handed to the presenter.
        binding.swipeRefreshLayout.setOnRefreshListener {
            presenter.onRefresh()
        }
    }
}
