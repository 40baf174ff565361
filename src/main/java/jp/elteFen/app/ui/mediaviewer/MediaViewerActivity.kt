/*
 * Opens a full-screen pager over the media list of a MediaVieweeModel passed in the intent,
 * starting at a clamped initial index. Each page selection, and the initial page, is tracked with
 * the screen name and ScreenView that the viewee builds for that media and index. Video pages show
 * their thumbnail and a play button that logs two events and starts VideoPlayerActivity. The close
 * button and back both finish with RESULT_OK and the current index, which callers read with
 * getLastViewedIndex.
 */
package jp.elteFen.app.ui.mediaviewer

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import jp.elteFen.core.EAPBaseApplication
import jp.elteFen.app.R
import jp.elteFen.app.databinding.MediaViewerBinding
import jp.elteFen.app.domain.model.MediaVieweeModel
import jp.elteFen.app.ui.videoplayer.VideoPlayerActivity
import jp.elteFen.core.toolkit.image.MGReImageLoader
import jp.elteFen.core.ui.kotlin.ActivityBase
import jp.elteFen.datamodel.Media
import jp.elteFen.datamodel.MediaType

/**
 * Pages through the media of a viewee: images full screen, videos as their thumbnail with a play
 * button that opens the video player. Closing returns the index last viewed.
 */
class MediaViewerActivity : ActivityBase<MediaViewerBinding>() {

    override val viewResourceId: Int = R.layout.media_viewer

    /**
     * Read once from the intent on first use; it throws if the extra is missing, so createIntent
     * is the way to start this screen.
     */
    private val viewee: MediaVieweeModel<*> by lazy {
        intent.getParcelableExtra<MediaVieweeModel<*>>(KEY_VIEWEE)
            ?: throw IllegalStateException("$KEY_VIEWEE must be set")
    }

    override fun setupViews() {
        val media = viewee.media
        // The layout gets the item count as the binding variable vieweeSize.
        binding.vieweeSize = media.size
        binding.playerView.adapter = MediaPagerAdapter(media)
        binding.playerView.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                sendScreen(position)
            }
        })
        // Clamps a stale or bad index into the list: with 3 items, 7 becomes 2 and -1 becomes 0.
        // With an empty list, the upper bound maxOf(-1, 0) is 0, so the range stays valid and the
        // index is 0.
        val initialPos = intent.getIntExtra(KEY_INITIAL_POS, 0).coerceIn(0, maxOf(media.size - 1, 0))
        binding.playerView.currentItem = initialPos
        // Guarded because sendScreen indexes the list, which would throw on index 0 of an empty
        // list.
        if (media.isNotEmpty()) sendScreen(initialPos)

        binding.closeBtn.setOnClickListener { finishWithLastIndex() }
        // Back is routed through the same path as the close button, so the caller always receives
        // the last index and never a cancelled result.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishWithLastIndex()
            }
        })
    }

    private fun sendScreen(index: Int) {
        // index is a pager position, which matches the list index because the adapter builds one
        // page per list entry in order.
        val media = viewee.media[index]
        EAPBaseApplication.getGAManagerInterface().run {
            trackingPage(viewee.getScreenName(media, index))
            trackingPage(viewee.getScreenView(media, index))
        }
    }

    private fun play(media: Media, index: Int) {
        EAPBaseApplication.getGAManagerInterface().run {
            // The viewee names both play events from the media and its index, so the same video at
            // another position is logged under that other index.
            trackingEvent(viewee.getPlayEventName(media, index))
            trackingEvent(viewee.getPlayEventNameEa(media, index))
        }
        startActivity(VideoPlayerActivity.createIntent(media.file))
    }

    private fun finishWithLastIndex() {
        // currentItem is the page shown at close time, so the caller can scroll its own list to
        // the same item.
        setResult(Activity.RESULT_OK, Intent().putExtra(KEY_LAST_INDEX, binding.playerView.currentItem))
        finish()
    }

    private inner class MediaPagerAdapter(private val media: List<Media>) : PagerAdapter() {

        override fun getCount(): Int = media.size

        /**
         * Each page view is itself the key returned by instantiateItem, which makes identity
         * comparison enough here.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val item = media[position]
            val page = FrameLayout(container.context)
            val image = ImageView(container.context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
            page.addView(image, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            // Only VIDEO items get a thumbnail and a play button; every other type loads the file
            // itself into the image view.
            if (item.mediaType == MediaType.VIDEO) {
                MGReImageLoader.load(container.context, item.thumbnail).into(image)
                val playButton = ImageView(container.context).apply {
                    setImageResource(R.drawable.ic_play_wh)
                    contentDescription = getString(R.string.media_viewer_play)
                    // The position is captured for each page, so the play events carry the index
                    // of the page that was tapped.
                    setOnClickListener { play(item, position) }
                }
                page.addView(playButton, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER))
            } else {
                MGReImageLoader.load(container.context, item.file).into(image)
            }
            container.addView(page)
            return page
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // The key is the page view that instantiateItem added, so removing it undoes exactly
            // that add.
            container.removeView(obj as View)
        }
    }

    companion object {
        private const val KEY_VIEWEE = "key_viewee"
        private const val KEY_INITIAL_POS = "key_initial_pos"
        private const val KEY_LAST_INDEX = "key_last_index"

        /**
         * initialPos defaults to the first item, and setupViews clamps it, so any int is accepted.
         */
        fun createIntent(viewee: MediaVieweeModel<*>, initialPos: Int = 0): Intent =
            Intent(EAPBaseApplication.getInstance(), MediaViewerActivity::class.java)
                .putExtra(KEY_VIEWEE, viewee)
                .putExtra(KEY_INITIAL_POS, initialPos)

        /**
         * The index of the media shown when the viewer closed; null when the result has none.
         */
        fun getLastViewedIndex(data: Intent): Int? =
            if (data.hasExtra(KEY_LAST_INDEX)) data.getIntExtra(KEY_LAST_INDEX, 0) else null
    }
}
