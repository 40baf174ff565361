package jp.elteFen.core.presentation.kotlin

/**
 * View side of a screen contract; FragmentBase holds its presenter.
 */
interface ViewInterface<V : ViewInterface<V, P>, P : PresenterInterface<V, P>>
