/*
 * Wraps a plain page item as a parcelable config that builds the startup-select screen.
 */
package jp.elteFen.walkthrough.kotlin.domain.model

import android.os.Parcelable

import androidx.fragment.app.Fragment

import jp.elteFen.walkthrough.kotlin.ui.startupselect.StartupSelectFragment

import kotlinx.parcelize.Parcelize

@Parcelize
data class StartupSelectPageConfig(
    override val page: PageItem
) : WalkThroughPageConfig, Parcelable {
    /**
     * Each call builds a fresh fragment that receives this same config object.
     */
    override fun create(): Fragment = StartupSelectFragment.newInstance(this)
}
