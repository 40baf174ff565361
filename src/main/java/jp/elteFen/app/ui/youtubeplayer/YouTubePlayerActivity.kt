/*
 * Plays one YouTube video in a WebView. setupViews enables JavaScript, allows playback without a
 * user gesture and loads the embed URL built from the id in the intent. onDestroy destroys the
 * WebView.
 */
package jp.elteFen.app.ui.youtubeplayer

import android.annotation.SuppressLint
import android.content.Intent
import jp.elteFen.core.EAPBaseApplication
import jp.elteFen.app.R
import jp.elteFen.app.databinding.YouTubePlayerBinding
import jp.elteFen.core.ui.kotlin.ActivityBase

/**
 * Plays a YouTube video by its id in the web player (the embed page), as no YouTube player
 * library is served.
 */
class YouTubePlayerActivity : ActivityBase<YouTubePlayerBinding>() {

    override val viewResourceId: Int = R.layout.you_tube_player

    /**
     * Read from the intent on every access; it throws when the extra is missing.
     */
    val videoId: String
        get() = intent.getStringExtra(KEY_VIDEO_ID) ?: throw IllegalStateException("$KEY_VIDEO_ID must be set")

    @SuppressLint("SetJavaScriptEnabled")
    override fun setupViews() {
        binding.closeBtn.setOnClickListener { finish() }
        binding.webView.settings.javaScriptEnabled = true
        // Lets the embedded player start playing without the user first tapping inside the page.
        binding.webView.settings.mediaPlaybackRequiresUserGesture = false
        // The video id is formatted into the youtube_embed_url string resource to make the page
        // address.
        binding.webView.loadUrl(getString(R.string.youtube_embed_url, videoId))
    }

    override fun onDestroy() {
        // Destroyed before super.onDestroy, while the binding still holds the view.
        binding.webView.destroy()
        super.onDestroy()
    }

    companion object {
        private const val KEY_VIDEO_ID = "key_video_id"

        fun createIntent(videoId: String): Intent =
            Intent(EAPBaseApplication.getInstance(), YouTubePlayerActivity::class.java).putExtra(KEY_VIDEO_ID, videoId)
    }
}
