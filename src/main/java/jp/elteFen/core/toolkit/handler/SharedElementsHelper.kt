package jp.elteFen.core.toolkit.handler

import android.view.View
import androidx.core.util.Pair

/**
 * Shared elements for activity transitions.
 */
object SharedElementsHelper {
    /**
     * The status bar and navigation bar backgrounds, so they take part in the transition instead
     * of being drawn over by the moving views (absent ones are left out).
     */
    fun createStatusBarAndNavigaitonBarPair(decorView: View): MutableList<Pair<View, String>> =
        listOf(android.R.id.statusBarBackground, android.R.id.navigationBarBackground)
            .mapNotNull { id -> decorView.findViewById<View>(id)?.let { Pair(it, it.transitionName ?: "") } }
            .toMutableList()

    fun convertListToArray(list: List<Pair<View, String>>): Array<Pair<View, String>> = list.toTypedArray()
}
