/*
 * Shows one News item as a popup. PopupDialog inflates news_dialog and binds the item from the
 * arguments, and the buttons go through NewsDialogPresenter, which calls back moveToDetail and
 * close. Native items open ContentDetailActivity, and other view types go to PopupLink. Use create
 * so that data finds the item.
 */
package jp.elteFen.app.ui.dialog.news

import jp.co.lanches.engagementanalytics.ScreenView
import jp.elteFen.app.R
import jp.elteFen.app.databinding.NewsDialogBinding
import jp.elteFen.app.ui.dialog.PopupDialog
import jp.elteFen.app.ui.dialog.PopupLink
import jp.elteFen.contents.ui.detail.ui.kotlin.ContentDetailActivity
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.datamodel.News
import jp.elteFen.datamodel.ViewType

/**
 * Popup of a news item, shown over the current screen at start-up.
 */
class NewsDialog : PopupDialog<NewsDialogContract.View, NewsDialogContract.Presenter, NewsDialogBinding, News>(),
    NewsDialogContract.View {

    override val viewResourceId: Int = R.layout.news_dialog

    /**
     * Gives the presenter the argument item for the detail move and the event label.
     */
    override val news: News
        get() = data

    override fun createPresenter(): NewsDialogContract.Presenter = NewsDialogPresenter(this)

    /**
     * This runs on every resume, so each return to the front tracks the page again; the screen
     * name is formatted with the news id.
     */
    override fun setScreen() =
        setScreen(ResourceUtils.getString(R.string.ga_popup_news, data.id),
            ScreenView(ResourceUtils.getString(R.string.ga_popup_news_ea), data.title, data.id.toString()))

    override fun bind() {
        binding.news = data
    }

    override fun setupViews() {
        binding.detailBtn.setOnClickListener { presenter.onClickDetail() }
        binding.closeBtn.setOnClickListener { presenter.onClickClose() }
    }

    override fun moveToDetail(news: News) {
        // If the fragment is already detached, nothing opens, and the presenter closes the dialog
        // anyway.
        val activity = activity ?: return
        if (news.viewType == ViewType.NATIVE) {
            startActivity(ContentDetailActivity.createIntent(news))
        } else {
            // PopupLink opens nothing for a null url or for any view type other than WEBVIEW and
            // URL_SCHEME.
            PopupLink.open(activity, news.viewType, news.url)
        }
    }

    override fun close() {
        // This does not throw when it runs after the host has saved its state, as can happen right
        // after a detail screen starts.
        dismissAllowingStateLoss()
    }

    companion object {
        /**
         * Stores the item under the key that data reads.
         */
        fun create(news: News): NewsDialog = NewsDialog().apply {
            arguments = createArguments(news)
        }
    }
}
