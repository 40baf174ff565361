package jp.elteFen.core.presentation.kotlin

/**
 * Presenter of a screen contract; it drives [view].
 */
interface PresenterInterface<V : ViewInterface<V, P>, P : PresenterInterface<V, P>> {
    val view: V
}
