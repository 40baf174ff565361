/*
 * Declares the snackbar contract: show overloads combining a parent view, a literal or resource-ID
 * message, an optional length and an optional action, plus dismiss.
 */
package jp.elteFen.core.ui.snackbar

import android.view.View

import androidx.annotation.StringRes

interface ISnackbarManager {
    fun show(view: View?, message: String?)
    fun show(view: View?, message: String?, length: Int)
    fun show(view: View, @StringRes messageResId: Int, length: Int)
    fun show(view: View?, message: String?, action: SnackbarManager.Action?)
    fun show(view: View?, message: String?, length: Int, action: SnackbarManager.Action?)
    fun show(view: View, @StringRes messageResId: Int, length: Int, action: SnackbarManager.Action?)
    fun dismiss()
}
