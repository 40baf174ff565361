/*
 * Backs a ViewPager with one ImageView per Uri in images, creating each page on demand and loading
 * its picture through MGReImageLoader. The page object handed back to the pager is the ImageView
 * itself, so isViewFromObject compares by identity and destroyItem only has to remove that view. A
 * tap on a page reports its index to the single registered ImageClickListener.
 */
package jp.elteFen.item.ui.itemdetail

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import jp.elteFen.core.toolkit.image.MGReImageLoader

/**
 * 商品画像を1枚ずつ表示するページャーのアダプター
 */
class ItemDetailImageAdapter(private val context: Context) : PagerAdapter() {

    interface ImageClickListener {
        fun onClick(position: Int)
    }

    /**
     * Read only when a page is created, so a change affects pages instantiated afterwards, not
     * those already on screen.
     */
    var scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP

    val images: MutableList<Uri> = mutableListOf()

    private var listener: ImageClickListener? = null

    fun setOnClickListener(listener: ImageClickListener) {
        this.listener = listener
    }

    fun clear() {
        images.clear()
    }

    fun append(list: List<Uri>) {
        images.addAll(list)
    }

    override fun getCount(): Int = images.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(context)
        imageView.scaleType = scaleType
        imageView.setOnClickListener { listener?.onClick(position) }
        MGReImageLoader.load(context, images[position]).into(imageView)
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
