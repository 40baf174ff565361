package jp.elteFen.core

/**
 * What a retry button runs again after an error.
 */
fun interface RetryAction {
    fun retry()
}
