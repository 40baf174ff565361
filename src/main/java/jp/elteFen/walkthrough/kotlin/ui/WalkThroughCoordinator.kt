package jp.elteFen.walkthrough.kotlin.ui

import jp.elteFen.walkthrough.kotlin.domain.model.WalkThroughPageConfig

/**
 * Implemented by the walkthrough screen; pages move the walkthrough through it.
 */
interface WalkThroughCoordinator {
    fun onPageFinished()
    fun onPageFinished(nextPage: WalkThroughPageConfig)
    fun onPageBack()
    fun update()
    fun onFinish()
}
