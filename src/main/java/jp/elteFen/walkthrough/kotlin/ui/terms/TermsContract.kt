/*
 * Declares the terms page's contract: a presenter that takes single API results, a view that
 * receives API errors and walkthrough page callbacks, and three loading outcomes.
 */
package jp.elteFen.walkthrough.kotlin.ui.terms

import jp.elteFen.api.kotlin.ApiSingleReceiver
import jp.elteFen.core.presentation.kotlin.PresenterInterface
import jp.elteFen.core.presentation.kotlin.ViewInterface
import jp.elteFen.core.ui.ApiErrorReceiver
import jp.elteFen.walkthrough.kotlin.ui.WalkThroughPageViewInterface

object TermsContract {

  interface Presenter : ApiSingleReceiver, PresenterInterface<View, Presenter> {
  }

  interface View : ApiErrorReceiver, WalkThroughPageViewInterface, ViewInterface<View, Presenter> {}

  enum class LoadingState {
    NOT_LOADED, FAILURE, SUCCESS
  }
}
