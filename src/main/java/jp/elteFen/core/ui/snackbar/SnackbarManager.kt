package jp.elteFen.core.ui.snackbar

import android.view.View

import androidx.annotation.StringRes

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

import java.lang.ref.WeakReference

/**
 * 2つ以上同時に重複して表示されないように制御する、Snackbarのマネージャクラス
 */
class SnackbarManager private constructor() : ISnackbarManager {

    /**
     * Created lazily on first use and shared by every caller, so the showing and queued snackbars
     * are global to the app.
     */
    companion object {

        private var instance: SnackbarManager? = null

        fun getInstance(): SnackbarManager {
            if (instance == null) {
                instance = SnackbarManager()
            }
            return instance as SnackbarManager
        }
    }

    /**
     * Held weakly so the manager never keeps a snackbar or its parent view alive; a non-null
     * referent means one is currently showing.
     */
    private var mCurrentSnackbar: WeakReference<Snackbar>? = null
    /**
     * Only one request can wait, so a newer request replaces any that is already queued.
     */
    private var mNextSnackbar: SnackbarPart? = null

    /////////////////////////////////////////////////////////////////
    /// 公開メソッド
    /////////////////////////////////////////////////////////////////

    /**
     * Snackbar を表示する.
     * @param view 親Viewを指定する. FABがある場合は、Snackbar の表示も FAB が避ける.
     * @param message 表示するメッセージを指定.
     */
    override fun show(view: View?, message: String?) {
        showImpl(SnackbarPart(view, message, Snackbar.LENGTH_LONG, null))
    }

    /**
     * Snackbar を指定した長さで表示する.
     * @param view 親Viewを指定する. FABがある場合は、Snackbar の表示も FAB が避ける.
     * @param message 表示するメッセージを指定.
     * @param length 表示する長さを指定.
     */
    override fun show(view: View?, message: String?, length: Int) {
        showImpl(SnackbarPart(view, message, length, null))
    }

    /**
     * Snackbar を指定した長さで表示する.
     * @param view 親Viewを指定する. FABがある場合は、Snackbar の表示も FAB が避ける.
     * @param messageResId 表示するメッセージのリソースIDを指定.
     * @param length 表示する長さを指定.
     */
    override fun show(view: View, @StringRes messageResId: Int, length: Int) {
        showImpl(SnackbarPart(view, view.context.getString(messageResId), length, null))
    }

    /**
     * Snackbar を表示する.
     * @param view 親Viewを指定する. FABがある場合は、Snackbar の表示も FAB が避ける.
     * @param message 表示するメッセージを指定.
     * @param action 表示するアクションを指定.
     */
    override fun show(view: View?, message: String?, action: SnackbarManager.Action?) {
        showImpl(SnackbarPart(view, message, Snackbar.LENGTH_LONG, action))
    }

    /** Snackbar を指定した長さで表示する.
     * @param view 親Viewを指定する. FABがある場合は、Snackbar の表示も FAB が避ける.
     * @param message 表示するメッセージを指定.
     * @param length 表示する長さを指定.
     * @param action 表示するアクションを指定.
     */
    override fun show(view: View?, message: String?, length: Int, action: SnackbarManager.Action?) {
        showImpl(SnackbarPart(view, message, length, action))
    }

    /**
     * Snackbar を指定した長さで表示する.
     * @param view 親Viewを指定する. FABがある場合は、Snackbar の表示も FAB が避ける.
     * @param messageResId 表示するメッセージのリソースIDを指定.
     * @param length 表示する長さを指定.
     * @param action 表示するアクションを指定.
     */
    override fun show(view: View, @StringRes messageResId: Int, length: Int, action: SnackbarManager.Action?) {
        showImpl(SnackbarPart(view, view.context.getString(messageResId), length, action))
    }

    /**
     * Snackbar が表示されていれば消す.
     */
    override fun dismiss() {
        // The queue is cleared before dismissing, otherwise onDismissed would immediately show the
        // queued snackbar.
        mNextSnackbar = null
        if (mCurrentSnackbar != null && mCurrentSnackbar!!.get() != null) {
            mCurrentSnackbar!!.get()!!.dismiss()
        }
    }

    /////////////////////////////////////////////////////////////////
    /// 内部処理
    /////////////////////////////////////////////////////////////////

    private fun showImpl(snackbarPart: SnackbarPart) {
        // If the parent view has already been collected, the request is dropped without showing
        // anything.
        val parent = snackbarPart.weakView.get() ?: return
        // While another snackbar is visible, this request is queued and shown from onDismissed
        // instead.
        if (mCurrentSnackbar != null && mCurrentSnackbar!!.get() != null) {
            mNextSnackbar = snackbarPart
            return
        }

        // The message must be non-null here; a null message throws a NullPointerException.
        val snackbar = Snackbar.make(parent, snackbarPart.message!!, snackbarPart.length)
        val action = snackbarPart.action
        // The action button is added only when the label is set and the click listener is still
        // reachable; otherwise the snackbar shows without it.
        if (action != null && action.actionLabel != null && action.weakOnClickListener.get() != null) {
            snackbar.setAction(action.actionLabel, action.weakOnClickListener.get())
        }
        snackbar.addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                super.onDismissed(transientBottomBar, event)
                // Cleared before the queued request is shown so that showImpl does not queue it
                // again.
                mCurrentSnackbar = null
                val nextSnackbar = mNextSnackbar ?: return
                // Cleared before showImpl, because showImpl may queue a new request into this
                // field.
                mNextSnackbar = null
                showImpl(nextSnackbar)
            }
        })
        // Stored before show() so any request arriving during the show is queued rather than
        // displayed on top.
        mCurrentSnackbar = WeakReference(snackbar)
        snackbar.show()
    }

    /////////////////////////////////////////////////////////////////
    /// 外部公開データクラス
    /////////////////////////////////////////////////////////////////

    class Action(val actionLabel: String, onClickListener: View.OnClickListener) {
        /**
         * The listener is held weakly, so the caller must keep its own reference or the button
         * will be silently left out.
         */
        val weakOnClickListener: WeakReference<View.OnClickListener>

        init {
            weakOnClickListener = WeakReference(onClickListener)
        }
    }

    /////////////////////////////////////////////////////////////////
    /// 内部使用データクラス
    /////////////////////////////////////////////////////////////////

    private class SnackbarPart(
        view: View?,
        val message: String?,
        val length: Int,
        val action: Action?
    ) {
        /**
         * A queued request does not keep its view alive; if the view is gone when the request is
         * dequeued, it is dropped.
         */
        val weakView: WeakReference<View> = WeakReference<View>(view)
    }
}
