package jp.elteFen.webview

/**
 * A screen that shows a [jp.elteFen.webview.ui.CustomWebView] and lets its host step back through
 * the page history.
 */
interface CustomWebViewViewInterface {
    /**
     * Returns true when the web view went back one page, false when it has no page to go back to.
     */
    fun goBack(): Boolean
}
