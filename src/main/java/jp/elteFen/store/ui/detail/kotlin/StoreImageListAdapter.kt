/*
 * Feeds a ViewPager one center-cropped ImageView per store image; each page's view is also its key
 * object, so it is added on creation, matched in isViewFromObject and removed by casting that key
 * back to a View.
 */
package jp.elteFen.store.ui.detail.kotlin

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import jp.elteFen.core.toolkit.image.MGReImageLoader
import jp.elteFen.datamodel.Store

class StoreImageListAdapter(val context: Context, val images: List<Store.Image>) : PagerAdapter() {
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(context)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        container.addView(imageView)
        MGReImageLoader.load(context, images[position].image).into(imageView)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView(any as View)
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        // This identity check works only because instantiateItem returns the ImageView itself as
        // the key.
        return view == any
    }

    override fun getCount(): Int {
        return images.size
    }
}
