/*
 * Declares the view and presenter interfaces for the theme list screen. The presenter loads the
 * theme content list and applies, plays, downloads and deletes media items given as
 * MediaViewModel. The view answers with onDidLoad, cell refreshes, progress and retry dialogs.
 * Because the view extends ApiErrorReceiver and the adapter's cell Listener, it takes both API
 * errors and row events itself.
 */
package jp.elteFen.membership.ui.theme

import jp.elteFen.api.kotlin.ApiSingleReceiver
import jp.elteFen.core.EAPError
import jp.elteFen.core.presentation.kotlin.PresenterInterface
import jp.elteFen.core.presentation.kotlin.ViewInterface
import jp.elteFen.core.ui.ApiErrorReceiver
import jp.elteFen.datamodel.ThemeContentList
import jp.elteFen.membership.ui.theme.domain.model.MediaViewModel

object ThemeListContract {

    interface View : ViewInterface<View, Presenter>, ApiErrorReceiver, ThemeListAdapter.ContentViewHolder.Listener {

        fun setupViews()

        fun showRetryDialog(error: EAPError)

        fun setProgress(isVisible: Boolean)

        val adapter: ThemeListAdapter

        fun onDidLoad(response: ThemeContentList)

        fun refreshMediaCell(mediaId: Int)

        fun toggleDeleteCheck(viewModel: MediaViewModel, isChecked: Boolean)

        fun refreshDefaultMediaCell(mediaType: Int)

        fun refreshDownloadedSoundMediaCell(isOnPlaySound: Boolean)
    }

    interface Presenter : ApiSingleReceiver, PresenterInterface<View, Presenter> {

        fun onViewCreated()

        fun onCreate()

        fun onStart()

        fun applyTheme(viewModel: MediaViewModel)

        fun playSoundMedia(viewModel: MediaViewModel)

        fun downloadMedia(viewModel: MediaViewModel)

        /**
         * Deletion takes a list, so a single call can remove every item checked through
         * toggleDeleteCheck.
         */
        fun deleteMedia(targetList: List<MediaViewModel>)

        fun loadThemeContentList()
    }
}
