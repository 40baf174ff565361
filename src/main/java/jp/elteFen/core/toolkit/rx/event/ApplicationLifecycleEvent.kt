/*
 * Carries the app's transition to the foreground or to the background.
 */
package jp.elteFen.core.toolkit.rx.event

data class ApplicationLifecycleEvent(
    val transition: Transition
) {
    enum class Transition {
        RETURNED_TO_FOREGROUND,
        BACKGROUND
    }
}
