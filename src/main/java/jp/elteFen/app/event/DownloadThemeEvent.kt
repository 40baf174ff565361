/*
 * Reports how a theme download ended: complete builds a success, and failed builds a failure that
 * carries an error message.
 */
package jp.elteFen.app.event

data class DownloadThemeEvent(
        val isSuccessful: Boolean,
        val mediaId: Int? = null,
        val errorMessage: String? = null
) {

    companion object {
        fun complete(mediaId: Int) = DownloadThemeEvent(true , mediaId)

        fun failed(mediaId: Int, message: String) = DownloadThemeEvent(false, mediaId, message)
    }
}
