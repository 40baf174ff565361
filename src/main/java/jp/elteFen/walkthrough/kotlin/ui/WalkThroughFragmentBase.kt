package jp.elteFen.walkthrough.kotlin.ui

import android.view.View
import androidx.databinding.ViewDataBinding
import jp.elteFen.core.presentation.kotlin.PresenterInterface
import jp.elteFen.core.presentation.kotlin.ViewInterface
import jp.elteFen.core.ui.kotlin.FragmentBase

/**
 * Base of the walkthrough pages: Back goes a page back, and the page's button is shown.
 */
abstract class WalkThroughFragmentBase<V : ViewInterface<V, P>, P : PresenterInterface<V, P>, B : ViewDataBinding> :
    FragmentBase<V, P, B>(), WalkThroughPage, WalkThroughPageViewInterface {

    override val coordinator: WalkThroughCoordinator?
        get() = activity as? WalkThroughCoordinator

    override fun onPageBack() {
        coordinator?.onPageBack()
    }

    override fun getButtonEnable(): Boolean = true

    /**
     * Shows or hides the screen's progress overlay.
     */
    override fun showProgress(isVisible: Boolean) {
        (activity as? WalkThroughActivity)?.progressLayout?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
