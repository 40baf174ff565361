/*
 * Shows the theme list screen and passes user actions on to the presenter, sending an analytics
 * event to two sinks for delete, download and trial. Lifecycle callbacks are forwarded to the
 * presenter, which calls back view methods such as onDidLoad, showRetryDialog and the refresh
 * methods to update the adapter. Deletion uses an edit mode: the option button flips editable,
 * checkbox changes gather MediaViewModels into the adapter's deleteTargetList, and confirming
 * hands that list to the presenter before it is cleared. Download results arrive asynchronously
 * through an event bus subscription held in a CompositeDisposable that onDestroy clears.
 */
package jp.elteFen.membership.ui.theme

import android.os.Bundle
import android.view.View
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import jp.co.lanches.engagementanalytics.Event
import jp.co.lanches.engagementanalytics.ScreenView
import jp.elteFen.app.R
import jp.elteFen.app.databinding.FragmentThemeListBinding
import jp.elteFen.app.event.DownloadThemeEvent
import jp.elteFen.app.manager.ThemeManager
import jp.elteFen.core.EAPError
import jp.elteFen.core.toolkit.rx.RxEventBus
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.core.toolkit.widget.AlertDialogFragment
import jp.elteFen.core.ui.kotlin.FragmentBase
import jp.elteFen.datamodel.ThemeContentList
import jp.elteFen.googlefirebaseanalytics.GAEvent
import jp.elteFen.membership.ui.theme.domain.model.MediaViewModel

class ThemeListFragment : FragmentBase<ThemeListContract.View, ThemeListContract.Presenter, FragmentThemeListBinding>(), ThemeListContract.View {

    /**
     * Registers the screen names for both analytics sinks when the fragment is constructed, before
     * any lifecycle callback runs.
     */
    init {
        setScreen(
                ResourceUtils.getString(R.string.ga_theme_list),
                ScreenView(ResourceUtils.getString(R.string.ga_theme_list_ea))
        )
    }

    /**
     * Holds the event bus subscription made in subscribeRefreshEvents; onDestroy clears it so the
     * handler stops reacting once the fragment is destroyed.
     */
    private val disposable = CompositeDisposable()
    /**
     * True while the list is in delete-selection mode; it stays in step with adapter.editable only
     * when it is changed through setEditable.
     */
    var editable: Boolean = false
    /**
     * The adapter is built with this fragment as its argument and owns deleteTargetList, the
     * selection that the click handlers below read and clear.
     */
    override val adapter: ThemeListAdapter = ThemeListAdapter(this)

    override fun createPresenter() = ThemeListPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        presenter.onCreate()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated()
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onResume() {
        super.onResume()
        // Re-syncs the download buttons with ThemeManager's download flag on each resume, because
        // a download may have started or ended while the screen was not showing.
        adapter.refreshNonDownloadMediaCell(ThemeManager.isOnDownload())
    }

    override fun onDestroy() {
        disposable.clear()
        super.onDestroy()
    }

    /**
     * The option button exists only when the host is ThemeListActivity; with any other host the
     * toggle setup is skipped and only the list and subscription are wired.
     */
    override fun setupViews() {
        activity?.let {
            if (it is ThemeListActivity) it.optionMenuTextButton else null
        }?.let {
            // The button is hidden while the list is empty; onDidLoad repeats this check once data
            // arrives.
            it.visibility = if (adapter.itemCount > 0) View.VISIBLE else View.GONE
            it.text = "削除"
            it.setOnClickListener {
                // Three cases: not editing enters edit mode; editing with nothing selected leaves
                // it; editing with a selection asks for confirmation first.
                if(editable) {
                    if(adapter.deleteTargetList.isNotEmpty()) {
                        val dialog: AlertDialogFragment = AlertDialogFragment.newInstance(
                                null,
                                ResourceUtils.getString(R.string.theme_list_delete_confirm_message),
                                ResourceUtils.getString(R.string.theme_list_delete_positive_button),
                                ResourceUtils.getString(R.string.dialog_cancel),
                                object : AlertDialogFragment.DialogListener {
                                    override fun onPositiveButtonClick() {
                                        // Selecting media 3 and 7 gives the label "3,7" for both
                                        // analytics events.
                                        val mediaIds: List<Int> = adapter.deleteTargetList.map { it.mediaId }
                                        val mediaIdsString: String = mediaIds.joinToString(",")
                                        val gaEvent = GAEvent(
                                                category = ResourceUtils.getString(R.string.ga_theme_list_event_category),
                                                action = ResourceUtils.getString(R.string.ga_theme_list_event_delete_action),
                                                label = mediaIdsString
                                        )
                                        val eaEvent = Event(
                                                category = ResourceUtils.getString(R.string.ga_theme_list_event_category_ea),
                                                action = ResourceUtils.getString(R.string.ga_theme_list_event_delete_action_ea),
                                                label = mediaIdsString
                                        )
                                        sendEvent(gaEvent, eaEvent)

                                        // The presenter receives the same list object that is
                                        // cleared on the next line; editable is true here, so
                                        // setEditable(!editable) leaves edit mode.
                                        presenter.deleteMedia(adapter.deleteTargetList)
                                        adapter.deleteTargetList.clear()
                                        setEditable(!editable)
                                    }

                                    override fun onNegativeButtonClick() {}
                                }
                        )
                        // Not cancelable, so the dialog closes only through one of its two
                        // buttons.
                        dialog.isCancelable = false
                        // When the fragment has no fragmentManager, no dialog is shown and the
                        // selection and edit mode stay as they were.
                        fragmentManager?.let {
                            dialog.show(it, dialog.tag)
                        }
                    } else {
                        setEditable(!editable)
                    }
                } else {
                    setEditable(!editable)
                }
            }
        }

        binding.swipeRefreshLayout.isEnabled = false
        binding.recyclerView.apply {
            adapter = this@ThemeListFragment.adapter
            // A zero change duration makes the many single-cell refreshes redraw at once instead
            // of animating.
            itemAnimator?.changeDuration = 0
        }
        subscribeRefreshEvents()
    }

    /**
     * Fills the adapter, then shows or hides the option button according to whether the loaded
     * list has any items.
     */
    override fun onDidLoad(response: ThemeContentList) {
        adapter.setContentList(response)
        activity?.let {
            if (it is ThemeListActivity) it.optionMenuTextButton else null
        }?.let {
            it.visibility = if (adapter.itemCount > 0) View.VISIBLE else View.GONE
        }
    }

    /**
     * Does nothing when detached. Retry asks the presenter to reload; Cancel finishes the host
     * activity, so the user never stays on a screen whose load failed.
     */
    override fun showRetryDialog(error: EAPError) {
        val manager = fragmentManager ?: return
        val retryDialog: AlertDialogFragment = AlertDialogFragment.newInstance(
                null,
                error.message,
                ResourceUtils.getString(R.string.theme_list_error_dialog_retry),
                ResourceUtils.getString(R.string.dialog_cancel),
                object : AlertDialogFragment.DialogListener {
                    override fun onPositiveButtonClick() {
                        presenter.loadThemeContentList()
                    }

                    override fun onNegativeButtonClick() {
                        activity?.finish()
                    }
                }
        )
        retryDialog.isCancelable = false
        retryDialog.show(manager, retryDialog.tag)
    }

    override fun refreshMediaCell(mediaId: Int) {
        adapter.refreshMediaCell(mediaId)
    }

    override fun refreshDefaultMediaCell(mediaType: Int) {
        adapter.refreshDefaultMediaCell(mediaType)
    }

    override fun refreshDownloadedSoundMediaCell(isOnPlaySound: Boolean) {
        adapter.refreshDownloadedSoundMediaCell(isOnPlaySound)
    }

    override fun setProgress(isVisible: Boolean) {
        binding.progress.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Unchecking removes only the first entry with a matching mediaId and ignores ids not in the
     * list; checking appends the view model.
     */
    override fun toggleDeleteCheck(viewModel: MediaViewModel, isChecked: Boolean) {
        if(!isChecked){
            val index = adapter.deleteTargetList.indexOfFirst { it.mediaId == viewModel.mediaId }
            if(index != -1) {
                adapter.deleteTargetList.removeAt(index)
            }
        } else {
            adapter.deleteTargetList.add(viewModel)
        }
    }

    /**
     * The analytics event is sent before the size check, so rejected downloads are logged too. An
     * oversized item shows an alert and re-enables the download buttons; otherwise every
     * non-downloaded cell is marked busy and the download starts, its result arriving as a
     * DownloadThemeEvent.
     */
    override fun onClickDownload(viewModel: MediaViewModel) {
        val label = viewModel.analyticsLabel()
        val gaEvent = GAEvent(
                category = ResourceUtils.getString(R.string.ga_theme_list_event_category),
                action = ResourceUtils.getString(R.string.ga_theme_list_event_download_action),
                label = label
        )
        val eaEvent = Event(category = ResourceUtils.getString(R.string.ga_theme_list_event_category_ea),
                action = ResourceUtils.getString(R.string.ga_theme_list_event_download_action_ea),
                label = label
        )
        sendEvent(gaEvent, eaEvent)

        if (!ThemeManager.validateFileSizeLimit(viewModel)) {
            showAlert(ResourceUtils.getString(R.string.theme_list_download_file_size_error))
            adapter.refreshNonDownloadMediaCell(isOnDownload = false)
            return
        }

        adapter.refreshNonDownloadMediaCell(isOnDownload = true)
        presenter.downloadMedia(viewModel)
    }

    /**
     * Apply sends no analytics event and leaves the work to the presenter.
     */
    override fun onClickApplyMedia(viewModel: MediaViewModel) {
        presenter.applyTheme(viewModel)
    }

    override fun onClickPlayMedia(viewModel: MediaViewModel) {
        val label = viewModel.analyticsLabel()
        val gaEvent = GAEvent(
                category = ResourceUtils.getString(R.string.ga_theme_list_event_category),
                action = ResourceUtils.getString(R.string.ga_theme_list_event_trial_action),
                label = label
        )
        val eaEvent = Event(category = ResourceUtils.getString(R.string.ga_theme_list_event_category_ea),
                action = ResourceUtils.getString(R.string.ga_theme_list_event_trial_action_ea),
                label = label
        )
        sendEvent(gaEvent, eaEvent)

        // Marks downloaded sound cells as playing before the presenter starts playback.
        adapter.refreshDownloadedSoundMediaCell(isOnPlaySound = true)
        presenter.playSoundMedia(viewModel)
    }

    /**
     * Events are observed on the main thread because the handler touches views and dialogs, and
     * the isAdded check drops events that arrive after detachment. On success the cell refresh and
     * button re-enable wait until OK is tapped; on failure they happen at once, after an alert if
     * the event carries a message.
     */
    private fun subscribeRefreshEvents() {
        disposable.add(RxEventBus.toFlowable(DownloadThemeEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (!isAdded) return@subscribe
                    if (it.isSuccessful) {
                        val completeDialog: AlertDialogFragment = AlertDialogFragment.newInstance(
                                null,
                                ResourceUtils.getString(R.string.theme_list_download_complete_message),
                                ResourceUtils.getString(R.string.dialog_ok),
                                null,
                                object : AlertDialogFragment.DialogListener {
                                    override fun onPositiveButtonClick() {
                                        it.mediaId?.let { mediaId ->
                                            refreshMediaCell(mediaId)
                                        }
                                        adapter.refreshNonDownloadMediaCell(isOnDownload = false)
                                    }

                                    override fun onNegativeButtonClick() {}
                                }
                        )
                        fragmentManager?.let { manager ->
                            completeDialog.show(manager, completeDialog.tag)
                        }
                    } else {
                        it.errorMessage?.let { errorMessage ->
                            showAlert(errorMessage)
                        }
                        it.mediaId?.let { mediaId ->
                            refreshMediaCell(mediaId)
                        }
                        adapter.refreshNonDownloadMediaCell(isOnDownload = false)
                    }
                }
        )
    }

    /**
     * Updates the fragment and adapter flags together and redraws every cell; with a
     * ThemeListActivity host, the navigation text button appears only while editing, and the
     * toolbar's close icon is removed in edit mode and restored on exit.
     */
    internal fun setEditable(editable: Boolean) {
        this.editable = editable
        adapter.editable = editable
        adapter.refreshAllMediaCell()
        activity?.let {
            if (it is ThemeListActivity) it.toolbar else null
        }?.let { toolbar ->
            activity?.let {
                if(it is ThemeListActivity) it.navigationTextButton else null
            }?.let {
                it.visibility = if(editable) View.VISIBLE else View.GONE
                it.text = "キャンセル"
                it.setOnClickListener {
                    adapter.deleteTargetList.clear()
                    // this.editable reads the field when the button is tapped, not the parameter
                    // captured here, so the toggle always works from the current state.
                    setEditable(!this.editable)
                }
                if(editable){
                    toolbar.navigationIcon = null
                } else {
                    toolbar.setNavigationIcon(R.drawable.ic_close_accent_24dp)
                }
            }
        }
    }

    override val viewResourceId = R.layout.fragment_theme_list

    companion object {
        fun newInstance(): ThemeListFragment = ThemeListFragment()
    }
}
