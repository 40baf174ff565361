/*
 * Wraps a plain page item as a parcelable config whose fragment is the confirm-code PIN screen.
 */
package jp.elteFen.walkthrough.kotlin.domain.model

import android.os.Parcelable

import androidx.fragment.app.Fragment

import jp.elteFen.walkthrough.kotlin.ui.confirm.ConfirmCodePinFragment

import kotlinx.parcelize.Parcelize

@Parcelize
data class ConfirmCodePinPageConfig(
    override val page: PageItem
) : WalkThroughPageConfig, Parcelable {
    /**
     * Returns a new fragment on each call and passes this config into it.
     */
    override fun create(): Fragment = ConfirmCodePinFragment.newInstance(this)
}
