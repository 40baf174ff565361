package jp.elteFen.core.ui.kotlin

/**
 * An activity that leaves the pending start-up action for the next activity that is resumed.
 */
interface StartupDelaySetting
