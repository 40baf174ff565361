/*
 * Drives the theme list screen: once the view is created it sets up the views and loads the
 * content list, and it turns user actions into calls on ThemeManager and updates to the view. Each
 * API call runs on the IO scheduler and delivers its result on the main thread through an
 * ApiResponseSingleContentObserver that is given this presenter. In both requests an ACCOUNT_STATE
 * API error forces a logout. Other errors show a retry dialog when the list fails, or post a
 * failed DownloadThemeEvent when a media URL request fails. Applying a theme refreshes the cells
 * of both the old and the new selection.
 */
package jp.elteFen.membership.ui.theme

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.elteFen.api.handler.kotlin.ApiResponseSingleContentObserver
import jp.elteFen.api.repository.kotlin.ApiServiceFactory
import jp.elteFen.api.repository.kotlin.ThemeApi
import jp.elteFen.api.response.kotlin.ApiResponse
import jp.elteFen.app.MyApplication
import jp.elteFen.app.R
import jp.elteFen.app.event.DownloadThemeEvent
import jp.elteFen.app.manager.ThemeManager
import jp.elteFen.core.EAPError
import jp.elteFen.core.toolkit.rx.RxEventBus
import jp.elteFen.core.toolkit.sp.SharedPreferencesManager
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.core.ui.ApiErrorReceiver
import jp.elteFen.datamodel.ThemeContentList
import jp.elteFen.datamodel.ThemeMediaUrl
import jp.elteFen.membership.ui.theme.domain.model.MediaViewModel

class ThemeListPresenter(override val view: ThemeListContract.View) :
    ThemeListContract.Presenter {

    private val themeApiService = ApiServiceFactory.createServiceFor(ThemeApi::class.java)
    private val prefs: SharedPreferencesManager = SharedPreferencesManager.getInstance()

    /**
     * The cast is unchecked, so a view that does not implement ApiErrorReceiver throws
     * ClassCastException when the presenter is built.
     */
    override val apiErrorReceiver = view as ApiErrorReceiver

    /**
     * While true, downloadMedia returns at once without making a request.
     */
    override var loading: Boolean = false

    override fun onCreate() {
        ThemeManager.checkExpired()
    }

    override fun onStart() {

    }

    override fun onViewCreated() {
        view.setupViews()
        loadThemeContentList()
    }

    override fun loadThemeContentList() {
        view.setProgress(true)

        // A missing auth token is sent as an empty string, so the request is still made.
        val ecId = SharedPreferencesManager.getInstance().ecAuthToken ?: ""

        themeApiService.contentList(ecId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                ApiResponseSingleContentObserver<ThemeContentList, ApiResponse<ThemeContentList>>(this) {
                override fun onRequestSuccess(content: ThemeContentList) {
                    view.onDidLoad(content)
                    // The progress indicator is hidden only after the content has been handed to
                    // the view.
                    view.setProgress(false)
                }

                override fun onRequestError(error: EAPError) {
                    // On an ACCOUNT_STATE error the progress indicator is not cleared, because the
                    // app logs out instead.
                    if (error is EAPError.ApiError && error.id == EAPError.ApiErrorId.ACCOUNT_STATE) {
                        MyApplication.getInstance().forceLogout(error.message)
                    } else {
                        view.showRetryDialog(error)
                        view.setProgress(false)
                    }
                }
            })
    }

    override fun downloadMedia(viewModel: MediaViewModel) {
        if (loading) return

        themeApiService.mediaUrl(viewModel.mediaId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                ApiResponseSingleContentObserver<ThemeMediaUrl, ApiResponse<ThemeMediaUrl>>(this) {
                override fun onRequestSuccess(content: ThemeMediaUrl) {
                    // On success, the download is only started here with the returned URL and a
                    // record built from the view model, and the view is not told.
                    ThemeManager.download(
                        content.themeMedia.url,
                        ThemeManager.DownloadMediaRecord.newInstance(viewModel)
                    )
                }

                override fun onRequestError(error: EAPError) {
                    if (error is EAPError.ApiError && error.id == EAPError.ApiErrorId.ACCOUNT_STATE) {
                        MyApplication.getInstance().forceLogout(error.message)
                    } else {
                        // The failure goes out on RxEventBus keyed by mediaId rather than to the
                        // view, so any subscriber can match it to its cell.
                        RxEventBus.post(
                            DownloadThemeEvent.failed(
                                viewModel.mediaId,
                                ResourceUtils.getString(R.string.theme_list_download_file_failed_error)
                            )
                        )
                    }
                }
            })
    }

    /**
     * 音声ファイルを再生します。
     *
     * @param viewModel 音声ファイルの情報がセットされたビューモデル
     */
    override fun playSoundMedia(viewModel: MediaViewModel) {
        // Both callbacks refresh the sound cell with false and ignore the mediaId they receive.
        ThemeManager.playSoundMedia(ThemeManager.DownloadMediaRecord.newInstance(viewModel), object : ThemeManager.PlaySoundListener {
            override fun onError(mediaId: Int) {
                view.refreshDownloadedSoundMediaCell(false)
            }

            override fun onComplete(mediaId: Int) {
                view.refreshDownloadedSoundMediaCell(false)
            }
        })
    }

    /**
     * The previous ID must be read before applyMediaId replaces it. If media 5 was applied and 8
     * is applied now, cells 5 and 8 are refreshed, then the default cell.
     */
    override fun applyTheme(viewModel: MediaViewModel) {
        // 元々のテーマ
        val previouslyAppliedMediaId = ThemeManager.appliedMediaId(viewModel.mediaType)
        // テーマを適用
        ThemeManager.applyMediaId(viewModel)

        // 変更前の cell を更新
        if (previouslyAppliedMediaId == -1) {
            // -1 means no downloaded media was applied for this type, so the default cell was the
            // one selected.
            view.refreshDefaultMediaCell(viewModel.mediaType)
        } else {
            view.refreshMediaCell(previouslyAppliedMediaId)
        }

        // 変更後の cell を更新
        view.refreshMediaCell(viewModel.mediaId)
        // The default cell is always refreshed, so it also updates when the selection moves away
        // from it.
        view.refreshDefaultMediaCell(viewModel.mediaType)
    }

    override fun deleteMedia(targetList: List<MediaViewModel>) {
        // Each view model becomes a record before ThemeManager deletes the list in one call.
        ThemeManager.deleteTargetMedia(targetList.map { ThemeManager.DownloadMediaRecord.newInstance(it) })
    }
}
