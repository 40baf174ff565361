/*
 * Wraps a plain page item as a parcelable config that builds the terms screen.
 */
package jp.elteFen.walkthrough.kotlin.domain.model

import android.os.Parcelable

import androidx.fragment.app.Fragment

import jp.elteFen.walkthrough.kotlin.ui.terms.TermsFragment

import kotlinx.parcelize.Parcelize

@Parcelize
data class TermsPageConfig(
    override val page: PageItem
) : WalkThroughPageConfig, Parcelable {
    /**
     * Each call returns a new fragment holding this config.
     */
    override fun create(): Fragment = TermsFragment.newInstance(this)
}
