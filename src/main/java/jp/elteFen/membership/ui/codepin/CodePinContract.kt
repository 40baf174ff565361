/*
 * Pairs the view and presenter of the code/PIN screen: the presenter fills the view's codePin and
 * then asks it to set up, and a copy click travels back through the presenter to copyCodePin.
 */
package jp.elteFen.membership.ui.codepin

import jp.elteFen.core.presentation.kotlin.PresenterInterface
import jp.elteFen.core.presentation.kotlin.ViewInterface
import jp.elteFen.membership.domain.model.CodePinViewModel

object CodePinContract {
    interface View : ViewInterface<View, Presenter> {
        var codePin: CodePinViewModel

        fun setupViews()
        fun copyCodePin()
    }

    interface Presenter : PresenterInterface<View, Presenter> {
        fun onViewCreated()
        fun onClickCopy()
    }
}
