package jp.elteFen.core.ui.kotlin

/**
 * An activity that drops the pending start-up action when it is resumed.
 */
interface StartupCancelSetting
