/*
 * Pairs an image-bearing page item with a factory that creates that page's fragment, parcelable so
 * it can travel in a Bundle.
 */
package jp.elteFen.walkthrough.kotlin.domain.model

import android.os.Parcelable

import androidx.fragment.app.Fragment

import jp.elteFen.walkthrough.kotlin.ui.appimage.AppImageFragment

import kotlinx.parcelize.Parcelize

@Parcelize
data class AppImagePageConfig(
    override val page: PageImageItem
) : WalkThroughPageConfig, Parcelable {
    /**
     * Hands this whole config to the fragment factory, so the fragment can read it later.
     */
    override fun create(): Fragment = AppImageFragment.newInstance(this)
}
