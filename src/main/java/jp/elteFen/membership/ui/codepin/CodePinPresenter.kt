/*
 * Reads the card ID and user PIN from shared preferences when the view is created and wraps them
 * in a CodePinViewModel. It sets that on the view before calling setupViews, which binds it. Copy
 * clicks pass straight back to the view.
 */
package jp.elteFen.membership.ui.codepin

import jp.elteFen.core.toolkit.sp.SharedPreferencesManager
import jp.elteFen.membership.domain.model.CodePinViewModel

class CodePinPresenter(override val view: CodePinContract.View) : CodePinContract.Presenter{

    override fun onViewCreated() {
        val cardId = SharedPreferencesManager.getInstance().cardId
        val userPin = SharedPreferencesManager.getInstance().userPin
        view.codePin = CodePinViewModel(cardId, userPin)
        view.setupViews()
    }

    override fun onClickCopy() {
        view.copyCodePin()
    }
}
