package jp.elteFen.app.ui.dialog

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import jp.elteFen.app.R
import jp.elteFen.core.toolkit.log.EAPLogger
import jp.elteFen.datamodel.ForceUpdate

/**
 * Tells the user to update. "Update" opens the store page; a forced update cannot be dismissed,
 * an optional one can be put off with "Later".
 */
class ForceUpdateDialog : DialogFragment() {

    private val forceUpdate: ForceUpdate by lazy {
        requireArguments().getParcelable<ForceUpdate>(KEY_FORCE_UPDATE)
            ?: throw IllegalStateException("you must set $KEY_FORCE_UPDATE")
    }

    private val isForced: Boolean
        get() = forceUpdate.actionType == ForceUpdate.ActionType.FORCE

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = !isForced
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(R.string.force_update_title)
            .setMessage(forceUpdate.updateMessage)
            .setPositiveButton(R.string.force_update_button, null)
        if (!isForced) {
            builder.setNegativeButton(R.string.force_update_later, null)
        }
        return builder.create().apply {
            // Set after show so that a forced dialog stays open when the store page is opened.
            setOnShowListener {
                getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
                    openStore()
                    if (!isForced) dismiss()
                }
            }
        }
    }

    private fun openStore() {
        val storeUrl = forceUpdate.androidStoreUrl ?: return
        try {
            startActivity(Intent(Intent.ACTION_VIEW, storeUrl))
        } catch (e: ActivityNotFoundException) {
            EAPLogger.w(e)
        }
    }

    companion object {
        private const val TAG = "ForceUpdateDialog"
        private const val KEY_FORCE_UPDATE = "force_update"

        /**
         * One update dialog at a time: a later answer replaces the one on screen.
         */
        fun show(fragmentManager: FragmentManager, forceUpdate: ForceUpdate) {
            val transaction = fragmentManager.beginTransaction()
            fragmentManager.findFragmentByTag(TAG)?.let { transaction.remove(it) }
            val dialog = ForceUpdateDialog().apply {
                arguments = Bundle().apply { putParcelable(KEY_FORCE_UPDATE, forceUpdate) }
            }
            transaction.add(dialog, TAG).commitAllowingStateLoss()
        }
    }
}
