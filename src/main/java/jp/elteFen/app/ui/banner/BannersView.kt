/*
 * Builds one BannerLayoutBinding per banner, in list order, and adds it to this vertical layout.
 * Each image is loaded through MGReImageLoader.
 */
package jp.elteFen.app.ui.banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import jp.elteFen.app.databinding.BannerLayoutBinding
import jp.elteFen.core.toolkit.image.MGReImageLoader
import jp.elteFen.datamodel.Banner

/**
 * Shows banners one under the other, each at its own aspect ratio. A tap hands the banner to the
 * listener.
 */
class BannersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var listener: BannerClickListener? = null

    init {
        orientation = VERTICAL
    }

    fun setBanners(banners: List<Banner>) {
        // Each call replaces the banners shown before it, and an empty list leaves the view empty.
        removeAllViews()
        val inflater = LayoutInflater.from(context)
        banners.forEach { banner ->
            val binding = BannerLayoutBinding.inflate(inflater, this, true)
            // When the size is unknown, the image keeps its default ratio. A 600 by 300 banner
            // gets a ratio of 2.0.
            if (banner.width > 0 && banner.height > 0) {
                binding.bannerImage.setAspectRatio(banner.width.toFloat() / banner.height)
            }
            MGReImageLoader.load(context, banner.image).into(binding.bannerImage)
            // The listener is read at tap time, so a listener set after setBanners still receives
            // taps.
            binding.bannerImage.setOnClickListener { listener?.onBannerClicked(banner) }
        }
    }

    fun setOnClickListener(listener: BannerClickListener) {
        this.listener = listener
    }
}
