/*
 * Shows a RecyclerView list of theme content headers and their media cells, and keeps each cell's
 * buttons, thumbnail and delete checkbox in step with adapter-wide flags. setContentList rebuilds
 * the list in three blocks: content from the response, then downloaded records not in that
 * response, then the default content. The refresh methods first update the shared download or
 * playback flags, then call notifyItemChanged on the matching media rows, so the rows are bound
 * again and read the new state. User actions in a media cell go to ThemeListContract.View.
 */
package jp.elteFen.membership.ui.theme

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.elteFen.app.R
import jp.elteFen.app.databinding.CellThemeListContentBinding
import jp.elteFen.app.databinding.CellThemeListHeaderBinding
import jp.elteFen.app.databinding.CellThemeListMediaBinding
import jp.elteFen.app.manager.ThemeManager
import jp.elteFen.core.toolkit.image.MGReImageLoader
import jp.elteFen.core.toolkit.image.MGReImageLoaderInterface
import jp.elteFen.datamodel.ThemeContentList
import jp.elteFen.datamodel.ThemeMediaType
import jp.elteFen.membership.ui.theme.domain.model.BaseViewModel
import jp.elteFen.membership.ui.theme.domain.model.ContentViewModel
import jp.elteFen.membership.ui.theme.domain.model.HeaderViewModel
import jp.elteFen.membership.ui.theme.domain.model.MediaViewModel

class ThemeListAdapter(
    val view: ThemeListContract.View
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each value is the int view type RecyclerView uses to pick a holder; getItemViewType reads it
     * from the item's view model.
     */
    enum class ViewType(val value: Int) {
        Media(0), // メディアセル
        Header(1), // ヘッダーセル
        Content(2) // コンテンツセル
    }

    /**
     * Rows in display order. Adding or removing items here directly does not notify RecyclerView.
     */
    val list = mutableListOf<BaseViewModel>()

    /**
     * Read only when a row is bound, so changing it shows only after the rows are bound again, for
     * example through refreshAllMediaCell.
     */
    var editable = false // 編集モード
    /**
     * Matched against rows by mediaId rather than by object, so a checked item stays checked after
     * setContentList makes new view models.
     */
    val deleteTargetList = mutableListOf<MediaViewModel>()

    /**
     * These two flags are passed into every media bind and change only through the refresh methods
     * below.
     */
    private var isOnDownload = false // ダウンロード中
    private var isOnPlaySound = false // 着信音再生中

    /**
     * A view type with no matching enum value gets an empty placeholder holder, and
     * onBindViewHolder has no branch for it, so it stays blank.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (ViewType.entries.find { it.value == viewType }) {
            ViewType.Media -> {
                MediaViewHolder.newInstance(parent)
            }
            ViewType.Header -> {
                HeaderViewHolder.newInstance(parent)
            }
            ViewType.Content -> {
                ContentViewHolder.newInstance(parent)
            }
            else -> {
                // ダミーを返却
                object : RecyclerView.ViewHolder(View(parent.context)) {}
            }
        }

    override fun getItemViewType(position: Int) = list[position].viewType.value

    override fun getItemCount() = list.size

    /**
     * Each holder casts the view model itself and skips binding if the type does not match.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val viewModel = list[position]
        when (holder) {
            is HeaderViewHolder -> {
                holder.bind(viewModel)
            }
            is ContentViewHolder -> {
                holder.bind(position, viewModel)
            }
            is MediaViewHolder -> {
                // 削除対象にメディアIDが含まれるか
                val isDeleteTarget = deleteTargetList.any { viewModel is MediaViewModel && it.mediaId == viewModel.mediaId }
                holder.bind(viewModel, isOnDownload, isOnPlaySound, editable, isDeleteTarget, view)
            }
        }
    }

    /// コンテンツリストにメディアアイテムを追加する
    fun setContentList(response: ThemeContentList) {
        val removedCount = list.size
        list.clear()
        // The old rows are reported as removed before the new ones are added, so RecyclerView
        // never sees a count that does not match the list.
        notifyItemRangeRemoved(0, removedCount)
        list.addAll(convertToViewModelList(response))
        list.addAll(downloadedContentViewModelList(response))
        list.addAll(defaultContentViewModelList())
        notifyItemRangeInserted(0, list.size)
    }

    /// ダウンロード済の着信音メディアセルリフレッシュ
    fun refreshDownloadedSoundMediaCell(isOnPlaySound: Boolean) {
        // 再生中状態更新
        this.isOnPlaySound = isOnPlaySound

        // ダウンロード済メディアの更新
        list.forEachIndexed { i, element ->
            (element as? MediaViewModel)?.let {
                // Only sound media that ThemeManager has a record for are redrawn; the play button
                // on these rows reads isOnPlaySound.
                if (it.isSoundMedia && ThemeManager.hasRecord(it.mediaId)) {
                    notifyItemChanged(i)
                }
            }
        }

        // 着信音メディアの更新
        refreshDefaultMediaCell(ThemeMediaType.PaySound.value)
    }

    /// 未ダウンロードメディアセルリフレッシュ
    ///
    /// @param [isOnDownload] ダウンロード中の場合は true
    fun refreshNonDownloadMediaCell(isOnDownload: Boolean) {
        // The flag is set before the notifications, because the rebind reads it.
        this.isOnDownload = isOnDownload
        // コンテンツ更新
        list.forEachIndexed { i, element ->
            (element as? MediaViewModel)?.let {
                // Only rows without media are redrawn, since isOnDownload feeds the download
                // button state.
                if (!it.hasMedia()) {
                    notifyItemChanged(i)
                }
            }
        }
    }

    /// 全てのメディアセルリフレッシュ
    fun refreshAllMediaCell() {
        list.forEachIndexed { i, element ->
            (element as? MediaViewModel)?.let {
                notifyItemChanged(i)
            }
        }
    }

    /// メディアセルリフレッシュ
    ///
    /// @param [mediaId] メディアID
    fun refreshMediaCell(mediaId: Int) {
        // Only the first row with this mediaId is redrawn. If no row matches, indexOfFirst gives
        // -1 and nothing is notified.
        list.indexOfFirst { element ->
            (element as? MediaViewModel)?.let {
                mediaId == it.mediaId
            } ?: false
        }.takeIf { it != -1 }?.let {
            notifyItemChanged(it)
        }
    }

    /// 指定メディア種別の標準メディアセルリフレッシュ
    fun refreshDefaultMediaCell(mediaType: Int) {
        // Redraws only the first default media row of the given type, if there is one.
        list.indexOfFirst { element ->
            (element as? MediaViewModel)?.let {
                it.mediaType == mediaType && it.isDefaultMedia
            } ?: false
        }.takeIf { it != -1 }?.let {
            notifyItemChanged(it)
        }
    }

    /// ダウンロード済メディアのレスポンス
    ///
    /// @param [themeContentList] メディアコンテンツ
    private fun downloadedContentViewModelList(themeContentList: ThemeContentList): List<BaseViewModel> {
        val list = mutableListOf<BaseViewModel>()

        // 購入済みメディアのメディアIDを格納
        val downloadedMediaIdList = themeContentList.contentList?.flatMap { it.mediaList }?.map { it.mediaId } ?: emptyList()

        // ダウンロード済のレコードを取得して、コンテンツごとにまとめる
        ThemeManager.downloadMediaRecords.groupBy { it.contentTitle }.forEach { (contentTitle, records) ->
            // 購入済みメディアIDに含まれるレコードを除外する
            val downloadedMediaRecords = records.filter { !downloadedMediaIdList.contains(it.mediaId) }
            // Titles whose records all appear in the response are skipped. Example: title A has
            // records with ids 1 and 2, and the response holds id 1, so A gives one
            // ContentViewModel and a MediaViewModel for id 2.
            if (downloadedMediaRecords.isNotEmpty()) {
                // コンテンツ(ContentViewModel)を作成
                val firstRecord = records.firstOrNull()
                list += ContentViewModel(contentTitle, firstRecord?.contentThumbnailUrl, firstRecord?.contentAvailableDate)
                // メディア(MediaViewModel)を作成
                list += downloadedMediaRecords.map { MediaViewModel.newInstance(it) }
            }
        }
        return list
    }

    /// 標準メディア用のレスポンス
    private fun defaultContentViewModelList(): List<BaseViewModel> {
        val list = mutableListOf<BaseViewModel>()
        list += ContentViewModel.defaultContent()
        list += MediaViewModel.defaultThemeMediaList()
        return list
    }

    /// Response用のデータ作成
    ///
    /// @param [themeContentList] メディアコンテンツ
    private fun convertToViewModelList(themeContentList: ThemeContentList): List<BaseViewModel> {
        val list = mutableListOf<BaseViewModel>()
        // Each content entry is followed right away by its media rows, so a header always comes
        // before its children.
        themeContentList.contentList?.forEach {
            // ヘッダー（コンテンツ）
            list += ContentViewModel.newInstance(it)

            // 子要素（購入済みメディア データ作成）
            list += MediaViewModel.newInstanceList(it)
        }
        return list
    }

    // region ViewHolder

    class HeaderViewHolder(val binding: CellThemeListHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(viewModel: BaseViewModel) {
            (viewModel as? HeaderViewModel)?.let {
                binding.viewModel = it
            }
        }

        companion object {
            fun newInstance(parent: ViewGroup): HeaderViewHolder {
                val binding = CellThemeListHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return HeaderViewHolder(binding)
            }
        }
    }

    class ContentViewHolder(val binding: CellThemeListContentBinding) : RecyclerView.ViewHolder(binding.root) {

        interface Listener {
            fun onClickApplyMedia(viewModel: MediaViewModel)
            fun onClickDownload(viewModel: MediaViewModel)
            fun onClickPlayMedia(viewModel: MediaViewModel)
        }

        /**
         * adapterPosition is the position at bind time, and only the row at position 0 shows the
         * header text.
         */
        fun bind(adapterPosition: Int, viewModel: BaseViewModel) {
            (viewModel as? ContentViewModel)?.let {
                binding.viewModel = it

                // 先頭のヘッダテキスト表示
                binding.headerText.visibility = if (adapterPosition == 0) View.VISIBLE else View.GONE

                // サムネイル指定
                val thumbnailUri = it.thumbnailUri()
                val defaultThumbnailResourceId = it.defaultThumbnailResourceId()
                val context = binding.root.context
                // With a URL, the image is fetched first and loaded into the view only when the
                // callback fires; if the fetch fails, the default resource is used.
                if (thumbnailUri != null) {
                    MGReImageLoader.fetch(context, thumbnailUri, object : MGReImageLoaderInterface.Callback {
                        override fun onSuccess() {
                            MGReImageLoader.load(context, thumbnailUri)
                                .into(binding.thumbnail)
                        }

                        override fun onFailure() {
                            MGReImageLoader.load(context, defaultThumbnailResourceId)
                                .into(binding.thumbnail)
                        }
                    })

                } else {
                    // URLがない場合は直接リソースを指定
                    MGReImageLoader.load(context, defaultThumbnailResourceId)
                        .into(binding.thumbnail)
                }
            }
        }

        companion object {
            fun newInstance(parent: ViewGroup): ContentViewHolder {
                val binding = CellThemeListContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ContentViewHolder(binding)
            }
        }
    }

    class MediaViewHolder(val binding: CellThemeListMediaBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            viewModel: BaseViewModel,
            isOnDownload: Boolean,
            isOnPlaySound: Boolean,
            editable: Boolean,
            isChecked: Boolean,
            view: ThemeListContract.View
        ) {
            (viewModel as? MediaViewModel)?.let { media ->
                binding.viewModel = media
                binding.editable = editable

                // The check state comes from the adapter's deleteTargetList on every bind, not
                // from this recycled view.
                binding.check.isSelected = isChecked
                // The click listener is set or cleared on every bind, because a recycled holder
                // would otherwise keep the listener of the item it showed before.
                if (media.isDeleteTarget(editable)) {
                    binding.root.setOnClickListener {
                        // The checkbox is flipped right away, then the new state goes to the view.
                        val isSelected = !binding.check.isSelected
                        binding.check.isSelected = isSelected
                        view.toggleDeleteCheck(media, isSelected)
                    }
                } else {
                    binding.root.setOnClickListener(null)
                }

                // サムネイル指定
                val thumbnailUri = media.thumbnailUri()
                val defaultThumbnailResourceId = media.defaultThumbnailResourceId()
                val context = binding.root.context
                if (thumbnailUri != null) {
                    MGReImageLoader.fetch(context, thumbnailUri, object : MGReImageLoaderInterface.Callback {
                        override fun onSuccess() {
                            MGReImageLoader.load(context, thumbnailUri)
                                .into(binding.thumbnail)
                        }

                        override fun onFailure() {
                            MGReImageLoader.load(context, defaultThumbnailResourceId)
                                .into(binding.thumbnail)
                        }
                    })

                } else {
                    // URLがない場合は直接リソースを指定
                    MGReImageLoader.load(context, defaultThumbnailResourceId)
                        .into(binding.thumbnail)
                }

                // The button disables itself when tapped and is enabled again only when a rebind
                // runs after refreshNonDownloadMediaCell(false).
                binding.buttons.downloadButton.isEnabled = !isOnDownload
                binding.buttons.downloadButton.setOnClickListener {
                    it.isEnabled = false
                    view.onClickDownload(media)
                }

                // The current media gets a disabled set button with the "disabled" label text.
                val isCurrentMedia = media.isCurrentMedia
                binding.buttons.setButton.isEnabled = !isCurrentMedia

                // 設定ボタンの状態
                val themeSetButtonTextId = if (isCurrentMedia) R.string.theme_list_set_button_disabled else R.string.theme_list_set_button_enabled
                binding.buttons.setButton.setText(themeSetButtonTextId)
                binding.buttons.setButton.setOnClickListener {
                    view.onClickApplyMedia(media)
                }

                // Works like the download button, but is enabled again through
                // refreshDownloadedSoundMediaCell.
                binding.buttons.playButton.isEnabled = !isOnPlaySound
                binding.buttons.playButton.setOnClickListener {
                    it.isEnabled = false
                    view.onClickPlayMedia(media)
                }
            }
        }

        companion object {
            fun newInstance(parent: ViewGroup): MediaViewHolder {
                val binding = CellThemeListMediaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return MediaViewHolder(binding)
            }
        }
    }

    // endregion ViewHolder
}
