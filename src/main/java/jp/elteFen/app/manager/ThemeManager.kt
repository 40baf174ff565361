/*
 * Keeps a device-side library of downloaded theme media (card images, payment sounds and payment
 * backgrounds) and serves whichever one is applied for each type. Records are held as JSON in
 * themeDownloadInfo.json under filesDir, and each media file sits beside it, named by its mediaId.
 * saveDownloadMediaRecords rewrites that JSON, refreshes the cached list and its total size, and
 * resets any applied id that is no longer listed. A download runs from download() through
 * createMediaFile and addMediaRecord, then posts a DownloadThemeEvent and a log call. Applied ids
 * live in shared preferences, where -1 means none is applied.
 */
package jp.elteFen.app.manager

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.IOException
import java.util.Calendar
import java.util.concurrent.TimeUnit
import jp.elteFen.api.handler.kotlin.ApiResponseEmptyContentSimpleObserver
import jp.elteFen.api.kotlin.ApiReceiver
import jp.elteFen.api.repository.kotlin.ApiServiceFactory
import jp.elteFen.api.repository.kotlin.ThemeApi
import jp.elteFen.app.MyApplication
import jp.elteFen.app.R
import jp.elteFen.app.event.DownloadThemeEvent
import jp.elteFen.core.toolkit.log.EAPLogger
import jp.elteFen.core.toolkit.rx.RxEventBus
import jp.elteFen.core.toolkit.sp.PrefsKey
import jp.elteFen.core.toolkit.sp.SharedPreferencesManager
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.datamodel.ThemeMediaType
import jp.elteFen.membership.ui.theme.domain.model.MediaViewModel
import kotlin.concurrent.thread
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * One process-wide instance, so the cached records, the size total and the in-flight call are
 * shared by every caller.
 */
object ThemeManager : ApiReceiver {
    /**
     * Required by ApiReceiver; the log observers are given this object as their receiver.
     */
    override var loading: Boolean = false
    /**
     * At most one call is tracked; starting a second download replaces the reference, and the
     * first call is no longer reachable by cancelDownload.
     */
    private var downloadCall: Call? = null

    private const val FILE_SIZE_LIMIT = 10 * 1048576 // 10MB

    /**
     * Derived value, kept in step only through the downloadMediaRecords setter.
     */
    private var downloadMediaFileSize: Long = 0
    /**
     * In-memory copy of the records file, replaced only by saveDownloadMediaRecords and init.
     * Assigning it also recomputes the size total.
     */
    var downloadMediaRecords: List<DownloadMediaRecord> = emptyList()
        private set(value) {
            field = value
            downloadMediaFileSize = value.sumOf { it.fileSize }
            EAPLogger.d("downloadMediaRecords : $downloadMediaRecords \ndownloadMediaFileSize : $downloadMediaFileSize")
        }

    /**
     * Loads the records from disk on first access to the object, so downloadMediaFileSize is
     * correct before any check.
     */
    init {
        downloadMediaRecords = downloadMediaRecords()
    }

    /**
     * Reads the records fresh from disk, not from the cached list. Expired records lose their file
     * and, if applied, their applied id. The rest are saved back, and saving also drops applied
     * ids for the removed records.
     */
    fun checkExpired() {
        val downloadMediaRecords = downloadMediaRecords()
        val removeTargetRecords =
            downloadMediaRecords.filter { it.isExpired }
        val updatedRecords =
            downloadMediaRecords.filter { hasRecord(it.mediaId) && !it.isExpired }

        removeTargetRecords.forEach { it.deleteDownloadMediaFile() }
        saveDownloadMediaRecords(updatedRecords)

        EAPLogger.d(Gson().toJson(downloadMediaRecords()))
    }

    /**
     * Strict comparison. With 6 MiB already stored and a 4 MiB file, the sum equals the limit, so
     * the download is refused.
     */
    fun validateFileSizeLimit(viewModel: MediaViewModel): Boolean {
        return FILE_SIZE_LIMIT > (downloadMediaFileSize + viewModel.fileSize)
    }

    /**
     * Runs asynchronously. Results arrive only as DownloadThemeEvent posts on RxEventBus, and the
     * callbacks run on an OkHttp worker thread, not the caller's.
     */
    fun download(url: String, record: DownloadMediaRecord) {
        val fileName = record.downloadFileName()
        val context = MyApplication.getInstance().applicationContext

        val request = Request.Builder()
            .url(url)
            .build()
        // A new client is built for each download, so no connection pool or settings are shared
        // with other network code.
        val client = OkHttpClient.Builder().build()
        client.newCall(request).let { call ->
            call.timeout().timeout(0, TimeUnit.MILLISECONDS) // disable timeout

            // Holds the in-flight call for isOnDownload and cancelDownload; every callback path
            // sets it back to null while it still holds this call.
            downloadCall = call
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    EAPLogger.e(e)
                    RxEventBus.post(DownloadThemeEvent.failed(record.mediaId, ResourceUtils.getString(R.string.theme_list_download_file_failed_error)))
                    if (downloadCall === call) downloadCall = null
                }
                override fun onResponse(call: Call, response: Response) {
                    // A non-2xx status, a missing body or a write error all end here with a failed
                    // event.
                    if (!createMediaFile(context, response, fileName)) {
                        RxEventBus.post(DownloadThemeEvent.failed(record.mediaId, ResourceUtils.getString(R.string.theme_list_download_file_failed_error)))
                        if (downloadCall === call) downloadCall = null
                        return
                    }

                    val downloadedFile = File(context.filesDir, fileName)
                    if (!downloadedFile.exists() || !downloadedFile.isFile) {
                        if (downloadCall === call) downloadCall = null
                        return
                    }

                    // The size is taken from the file on disk, so validateFileSizeLimit counts
                    // actual bytes rather than the size reported by the view model.
                    val mediaRecord = record.copy(fileSize = downloadedFile.length())
                    // Only adds when no record with this mediaId exists; a re-download keeps the
                    // old record and its old fileSize.
                    addMediaRecord(mediaRecord)
                    RxEventBus.post(DownloadThemeEvent.complete(mediaRecord.mediaId))
                    callDownloadLog(mediaRecord.mediaId)
                    if (downloadCall === call) downloadCall = null
                }
            })
        }
    }

    /**
     * True only while a call is held and has not been cancelled; a finished call has already been
     * set back to null by its callback.
     */
    fun isOnDownload(): Boolean {
        val result = downloadCall?.isCanceled()
        if (result == null) { return false }
        else { return !result }
    }

    /**
     * OkHttp reports a cancelled enqueued call through onFailure, which posts a failed event.
     * Clearing the reference here means the callback's identity check leaves it alone.
     */
    fun cancelDownload() {
        downloadCall?.cancel()
        downloadCall = null
    }

    /**
     * In silent or vibrate mode, the music stream is muted before playback and restored to the
     * volume captured beforehand. The playback itself still runs so the listener is called.
     */
    fun playSoundMedia(record: DownloadMediaRecord, listener: PlaySoundListener) {
        val isMuteOrVibrateOn =
            isTargetRingerMode(AudioManager.RINGER_MODE_SILENT) || isTargetRingerMode(
                AudioManager.RINGER_MODE_VIBRATE
            )


        val context = MyApplication.getInstance().applicationContext
        val audioManager = ContextCompat.getSystemService(context, AudioManager::class.java)
        // Captured before any muting, so the restore in the listeners returns the stream to the
        // user's level.
        val streamVolume = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0

        // mediaId -1 plays the bundled sound. Otherwise the downloaded file is used, and a missing
        // file leaves the player null.
        val mediaPlayer = if (record.isDefaultMedia) {
            MediaPlayer.create(context, R.raw.payment)
        } else {
            record.downloadedMediaFile()?.let { MediaPlayer.create(context, Uri.fromFile(it)) }
        }

        // MediaPlayer.create returns null when the source cannot be prepared. In that case the
        // volume has not been touched yet, so nothing needs restoring.
        if (mediaPlayer == null) {
            listener.onError(record.mediaId)
            return
        }

        if (isMuteOrVibrateOn) {
            audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
        }

        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener. Each play then reports through exactly one callback.
        mediaPlayer.setOnErrorListener { _, _, _ ->
            mediaPlayer.release()
            if (isMuteOrVibrateOn) {
                audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, streamVolume, 0)
            }
            listener.onError(record.mediaId)
            true
        }

        mediaPlayer.setOnCompletionListener {
            mediaPlayer.release()
            if (isMuteOrVibrateOn) {
                audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, streamVolume, 0)
            }
            listener.onComplete(record.mediaId)
        }

        mediaPlayer.start()
    }

    /**
     * Returns false when the context or the AudioManager is unavailable, which lets playback go
     * ahead without muting.
     */
    private fun isTargetRingerMode(targetRingerMode: Int): Boolean {
        val context = MyApplication.getInstance().applicationContext ?: return false
        val audioManager = ContextCompat.getSystemService(context, AudioManager::class.java)
        return audioManager?.ringerMode == targetRingerMode
    }

    /**
     * Reads the whole body into memory and writes it under filesDir, replacing any file of the
     * same name; an error status, a missing body or any exception returns false. The response is
     * closed before returning.
     */
    private fun createMediaFile(context: Context, response: Response, fileName: String): Boolean {
        try {
            if (!response.isSuccessful) return false
            response.body?.byteStream()?.let {
                context.openFileOutput(fileName, Context.MODE_PRIVATE).use { fileOutputStream ->
                    fileOutputStream.write(it.readBytes())
                }
            } ?: return false
        } catch (throwable: Throwable) {
            EAPLogger.e(throwable)
            return false
        } finally {
            response.close()
        }
        return true
    }

    /**
     * Returns early when the file is already gone. In that case the applied-id reset below is also
     * skipped, and only a later save's validateAppliedMedia clears it.
     */
    private fun DownloadMediaRecord.deleteDownloadMediaFile() {
        val file = downloadedMediaFile() ?: return

        if (file.exists() && file.isFile) {
            file.delete()
        }

        val prefs = SharedPreferencesManager.getInstance()
        if (prefs.get(appliedMediaIdPrefsKey(mediaType), -1) == mediaId) {
            prefs.put(appliedMediaIdPrefsKey(mediaType), -1)
        }
    }

    /**
     * Works on a fresh copy read from disk, so the added record survives even if the cached list
     * is stale.
     */
    private fun addMediaRecord(mediaRecord: DownloadMediaRecord) {
        val downloadMediaRecords = downloadMediaRecords()
        val record = downloadMediaRecords.firstOrNull { it.mediaId == mediaRecord.mediaId }
        if (record == null) {
            downloadMediaRecords.add(mediaRecord)
        }

        saveDownloadMediaRecords(downloadMediaRecords)
    }

    /**
     * Returns null for a mediaType value that matches no ThemeMediaType, and callers then skip the
     * preference entirely.
     */
    private fun appliedMediaIdPrefsKey(mediaType: Int): PrefsKey? {
        return ThemeMediaType.values().firstOrNull { it.value == mediaType }?.let {
            when (it) {
                ThemeMediaType.Card -> PrefsKey.PREFS_APPLY_THEME_MEDIA_ID_CARD
                ThemeMediaType.PaySound -> PrefsKey.PREFS_APPLY_THEME_MEDIA_ID_PAY_SOUND
                ThemeMediaType.PayBackground -> PrefsKey.PREFS_APPLY_THEME_MEDIA_ID_PAY_BACKGROUND
            }
        }
    }

    /**
     * The stored id survives only if it is not -1, is present in the records file, and its cached
     * record is not expired. For example, stored 42 with record 42 expired gives -1. A record
     * missing from the cached list passes the expiry step, since the find yields null.
     */
    fun appliedMediaId(mediaType: Int): Int {
        return appliedMediaIdPrefsKey(mediaType)
            ?.let { SharedPreferencesManager.getInstance().get(it, -1) }
            ?.takeIf { it != -1 && hasRecord(it) }
            ?.takeIf { downloadMediaRecords.find { downloadRecord -> it == downloadRecord.mediaId }?.isExpired != true }
            ?: -1
    }

    /**
     * Falls back to the bundled payment sound when nothing is applied or the file is missing, so
     * it always returns a player unless even that create fails.
     */
    fun appliedPaySoundMediaPlayer(context: Context): MediaPlayer {
        val appliedMediaId = appliedMediaId(ThemeMediaType.PaySound.value)
        return downloadMediaRecords()
            .firstOrNull { it.mediaId == appliedMediaId }
            ?.downloadedMediaFile()
            ?.let { MediaPlayer.create(context, Uri.fromFile(it)) }
            ?: MediaPlayer.create(context, R.raw.payment)!!
    }

    /**
     * Null when no card is applied or its file is missing; the caller gets no fallback here.
     */
    fun appliedCardImageUri(): Uri? {
        val appliedMediaId = appliedMediaId(ThemeMediaType.Card.value)
        val uri = downloadMediaRecords()
            .firstOrNull { it.mediaId == appliedMediaId }
            ?.downloadedMediaFile()
            ?.let { Uri.fromFile(it) }
        return uri
    }

    /**
     * Only image types are decoded; a PaySound request returns null. Decoding failures and a null
     * path also end in null.
     */
    private fun appliedBitmap(themeMediaType: ThemeMediaType): Bitmap? {
        if(listOf(ThemeMediaType.Card, ThemeMediaType.PayBackground).contains(themeMediaType).not()) {
            return null
        }
        val appliedMediaId = appliedMediaId(themeMediaType.value)
        val path = downloadMediaRecords()
            .firstOrNull { it.mediaId == appliedMediaId }
            ?.downloadedMediaFile()?.path
        return runCatching {
            BitmapFactory.decodeFile(path)
        }.getOrNull()
    }

    /**
     * Falls back to the bitmap stored in preferences under PREFS_MEMBERSHIP_IMG when no downloaded
     * card can be decoded.
     */
    fun appliedCardBitmap(): Bitmap? {
        return appliedBitmap(ThemeMediaType.Card)
            ?: SharedPreferencesManager.getInstance().getBitmap(PrefsKey.PREFS_MEMBERSHIP_IMG)
    }

    fun appliedPayBackground(context: Context): Drawable? {
        return appliedBitmap(ThemeMediaType.PayBackground)?.run {
            runCatching {
                BitmapDrawable(context.resources, this)
            }.getOrNull()
        }
    }

    /**
     * Stores the id without checking that the record exists or is unexpired. appliedMediaId
     * applies those checks when the id is read back.
     */
    fun applyMediaId(viewModel: MediaViewModel) {
        appliedMediaIdPrefsKey(viewModel.mediaType)?.let {
            SharedPreferencesManager.getInstance().put(it, viewModel.mediaId)
            callSettingLog(viewModel.mediaId)
        }
    }

    /**
     * Called after every save. For each media type, an applied id not found in the saved list is
     * reset to -1, so a deleted record cannot stay applied.
     */
    private fun validateAppliedMedia(records: List<DownloadMediaRecord>) {
        val prefs = SharedPreferencesManager.getInstance()

        ThemeMediaType.values().forEach { mediaRecord ->
            val downloadedId = prefs.get(appliedMediaIdPrefsKey(mediaRecord.value), -1)
            if (downloadedId == -1) return@forEach

            if (records.none { it.mediaId == downloadedId }) {
                prefs.put(appliedMediaIdPrefsKey(mediaRecord.value), -1)
            }
        }
    }

    fun hasRecord(mediaId: Int): Boolean {
        return downloadMediaRecords().any { it.mediaId == mediaId }
    }

    /**
     * Deletes every listed file and then the JSON file itself. The next read recreates an empty
     * file, which parses to an empty list.
     */
    fun clearAll() {
        val downloadMediaRecord = downloadMediaRecords()
        val descriptor = downloadMediaRecordFile()
        val prefs = SharedPreferencesManager.getInstance()

        deleteTargetMedia(downloadMediaRecord)

        if (descriptor.exists() && descriptor.isFile) {
            runCatching { descriptor.delete() }
        }

        // Reset explicitly because deleting the JSON file bypasses saveDownloadMediaRecords and
        // its validation.
        prefs.put(PrefsKey.PREFS_APPLY_THEME_MEDIA_ID_CARD, -1)
        prefs.put(PrefsKey.PREFS_APPLY_THEME_MEDIA_ID_PAY_SOUND, -1)
        prefs.put(PrefsKey.PREFS_APPLY_THEME_MEDIA_ID_PAY_BACKGROUND, -1)
    }

    /**
     * 指定メディアの削除
     */
    fun deleteTargetMedia(targets: List<DownloadMediaRecord>) {
        targets.forEach { it.deleteDownloadMediaFile() }
        // Filters the cached list rather than a fresh read from disk, so records added to the file
        // since the last save would be dropped here.
        saveDownloadMediaRecords(
            downloadMediaRecords.filterNot { record -> targets.any { it.mediaId == record.mediaId } }
        )
    }

    /**
     * Returns a new mutable list on each call, so callers such as addMediaRecord may change it
     * freely. An empty or unreadable file yields an empty list after logging.
     */
    private fun downloadMediaRecords(): MutableList<DownloadMediaRecord> {
        val descriptor = downloadMediaRecordFile()
        // jsonからそのまま変換させるとnullになる? よくわからずnot null assertionとするとnpeどか
        val res: MutableList<DownloadMediaRecord> = kotlin.runCatching {
            val listType = object : TypeToken<MutableList<DownloadMediaRecord>>() {}.type
            // Gson returns null for empty text, which is the state of a freshly created file.
            Gson().fromJson<MutableList<DownloadMediaRecord>?>(descriptor.readText(), listType) ?: mutableListOf()
        }.getOrElse {
            EAPLogger.e(it)
            mutableListOf()
        }
        return res
    }

    /**
     * Order matters: the file is written first, then the cache and size total are updated, then
     * applied ids are checked against the new list.
     */
    private fun saveDownloadMediaRecords(records: List<DownloadMediaRecord>) {
        val descriptor = downloadMediaRecordFile()
        descriptor.bufferedWriter().use {
            it.write(Gson().toJson(records))
        }

        downloadMediaRecords = records

        validateAppliedMedia(records)
    }

    /**
     * Creates an empty file when none exists, so readText and the writer never see a missing file.
     */
    private fun downloadMediaRecordFile(): File {
        File(MyApplication.getInstance().filesDir, "themeDownloadInfo.json").let {
            if (!it.exists()) {
                it.createNewFile()
            }
            return it
        }
    }

    /**
     * Null unless a regular file named by mediaId exists under filesDir.
     */
    private fun DownloadMediaRecord.downloadedMediaFile(): File? {
        val file = File(MyApplication.getInstance().filesDir, downloadFileName())

        return if (!file.exists() || !file.isFile) null else file
    }

    private val DownloadMediaRecord.isExpired: Boolean
        get() {
            // Seconds since the epoch, matching the unit compared against expirationDatetime.
            val current = Calendar.getInstance().timeInMillis / 1000
            EAPLogger.d("DownloadMediaRecord.isExpired\nexpirationDatetime : $expirationDatetime\ncurrent : $current \nisExpired : ${expirationDatetime < current}")
            // 0 means no expiry. With expirationDatetime 1000 and current 2000 the record is
            // expired; with 0 it never is.
            return expirationDatetime != 0L && expirationDatetime < current
        }

    data class DownloadMediaRecord(
        val mediaId: Int,
        val contentId: String,
        val contentTitle: String,
        val contentThumbnailUrl: String?,
        val mediaFileName: String,
        val mediaThumbnailUrl: String?,
        val mediaType: Int,
        val expirationDatetime: Long,
        val contentAvailableDate: String,
        val fileSize: Long = 0
    ) {
        // 保存ファイル名にはcontentIdではなくmediaIdを使う
        fun downloadFileName(): String {
            return "$mediaId"
        }

        /**
         * -1 marks the built-in sound, which has no downloaded file; the same value means "none
         * applied" in preferences.
         */
        val isDefaultMedia: Boolean get() = mediaId == -1

        companion object {
            /**
             * fileSize is left at its default of 0; the record gets its real size only after a
             * successful download.
             */
            fun newInstance(viewModel: MediaViewModel): DownloadMediaRecord {
                return DownloadMediaRecord(
                    mediaId = viewModel.mediaId,
                    contentId = viewModel.contentId,
                    contentTitle = viewModel.contentTitle,
                    contentThumbnailUrl = viewModel.contentThumbnailUrl,
                    mediaFileName = viewModel.fileName,
                    mediaThumbnailUrl = viewModel.mediaThumbnailUrl,
                    mediaType = viewModel.mediaType,
                    expirationDatetime = viewModel.expirationDateTime,
                    contentAvailableDate = viewModel.contentAvailableDate,
                )
            }
        }
    }

    /**
     * Fire-and-forget on a new thread. Success is ignored, and any error goes to the shared
     * observer with this object as its receiver.
     */
    private fun callDownloadLog(mediaId: Int) {
        thread {
            ApiServiceFactory.createServiceFor(ThemeApi::class.java)
                .mediaDownloadLogs(ThemeApi.MediaDownloadLogsRequestBody(mediaId))
                .subscribe(
                    object : ApiResponseEmptyContentSimpleObserver(
                        this@ThemeManager
                    ) {
                        override fun onRequestSuccess() {
                            // NOP
                        }
                    }
                )
        }
    }

    /**
     * Same pattern as callDownloadLog, reporting that a media item was applied rather than
     * downloaded.
     */
    private fun callSettingLog(mediaId: Int) {
        thread {
            ApiServiceFactory.createServiceFor(ThemeApi::class.java)
                .mediaSettingLogs(ThemeApi.MediaSettingLogsRequestBody(mediaId))
                .subscribe(
                    object : ApiResponseEmptyContentSimpleObserver(
                        this@ThemeManager
                    ) {
                        override fun onRequestSuccess() {
                            // NOP
                        }
                    }
                )
        }
    }

    /**
     * For each play that starts, exactly one of these is called. The callbacks may arrive from
     * MediaPlayer's callback thread.
     */
    interface PlaySoundListener {
        fun onError(mediaId: Int)
        fun onComplete(mediaId: Int)
    }
}
