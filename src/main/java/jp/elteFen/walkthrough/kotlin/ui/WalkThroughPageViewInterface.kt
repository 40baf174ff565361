package jp.elteFen.walkthrough.kotlin.ui

/**
 * A page view reaches the walkthrough screen through [coordinator], null when it is hosted
 * elsewhere.
 */
interface WalkThroughPageViewInterface {
    val coordinator: WalkThroughCoordinator?

    fun showProgress(isVisible: Boolean)
}
