package jp.elteFen.walkthrough.kotlin.ui

/**
 * A page of the walkthrough pager, driven by the screen's Next and Back.
 */
interface WalkThroughPage {
    fun onPageStart()
    fun onNextPage()
    fun onPageBack()
    fun getButtonEnable(): Boolean
}
