/*
 * Plays the video Uri passed in the intent, tying one ExoPlayer to the visible period. onStart
 * builds the player, attaches it to the player view and starts playback once it is prepared;
 * onStop detaches it and releases it. Coming back to the screen builds a new player.
 */
package jp.elteFen.app.ui.videoplayer

import android.content.Intent
import android.net.Uri
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import jp.elteFen.core.EAPBaseApplication
import jp.elteFen.app.R
import jp.elteFen.app.databinding.VideoPlayerBinding
import jp.elteFen.core.ui.kotlin.ActivityBase

/**
 * Plays one video file with ExoPlayer; it starts when the screen is shown and is released when
 * the screen is left.
 */
class VideoPlayerActivity : ActivityBase<VideoPlayerBinding>() {

    override val viewResourceId: Int = R.layout.video_player

    private var player: ExoPlayer? = null

    /**
     * Read from the intent on every access, and it throws if the extra is absent, so the activity
     * has to be started through createIntent.
     */
    val videoUri: Uri
        get() = intent.getParcelableExtra(KEY_URI) ?: throw IllegalStateException("$KEY_URI must be set")

    override fun setupViews() {
        binding.closeBtn.setOnClickListener { finish() }
    }

    override fun onStart() {
        super.onStart()
        // A new player is built on every start because onStop releases the previous one and sets
        // the field to null.
        player = ExoPlayer.Builder(this).build().also {
            binding.playerView.player = it
            it.setMediaItem(MediaItem.fromUri(videoUri))
            // Setting this before prepare makes playback begin as soon as enough media is
            // buffered, without a tap.
            it.playWhenReady = true
            it.prepare()
        }
    }

    override fun onStop() {
        // Detaches the view before release, so the view does not keep a released player.
        binding.playerView.player = null
        player?.release()
        player = null
        super.onStop()
    }

    companion object {
        private const val KEY_URI = "key_uri"

        fun createIntent(uri: Uri): Intent =
            Intent(EAPBaseApplication.getInstance(), VideoPlayerActivity::class.java).putExtra(KEY_URI, uri)
    }
}
