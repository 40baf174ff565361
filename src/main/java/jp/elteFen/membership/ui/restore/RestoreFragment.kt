/*
 * Collects a code and a PIN for a restore request as the view half of the restore contract.
 * onCreate reads the entry-point type from arguments to pick analytics screen names, and rebuilds
 * the input model and any restored result from saved state. Lifecycle callbacks then forward to
 * the presenter, which calls back into the show methods. The recover button is enabled only while
 * both fields are non-blank, and it is ignored once a result exists. Completion shows one
 * non-cancelable dialog whose OK returns RESULT_OK and closes the activity.
 */
package jp.elteFen.membership.ui.restore

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import jp.co.lanches.engagementanalytics.ScreenView
import jp.elteFen.app.R
import jp.elteFen.app.databinding.RestoreBinding
import jp.elteFen.core.toolkit.log.EAPLogger
import jp.elteFen.core.toolkit.str.ClickEventUtils
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.core.toolkit.widget.AlertDialogFragment
import jp.elteFen.core.ui.kotlin.FragmentBase
import jp.elteFen.datamodel.Restore
import jp.elteFen.membership.domain.model.RestoreViewModel
import java.security.InvalidParameterException

class RestoreFragment : FragmentBase<RestoreContract.View, RestoreContract.Presenter, RestoreBinding>(), RestoreContract.View {

    override val viewResourceId: Int = R.layout.restore

    /**
     * Bound to the layout in setupViews and assigned in onCreate, before any view callback reads
     * it.
     */
    override lateinit var restore: RestoreViewModel

    /**
     * Non-null marks a finished restore; it survives recreation through saved state and then
     * blocks further taps on the recover button.
     */
    override var restored: Restore? = null

    enum class Type {
        WALK_THROUGH,
        SIDE_MENU
    }

    override fun createPresenter(): RestoreContract.Presenter =
        RestorePresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // createFromIntent sets these arguments; a fragment built without them fails here.
        val arguments = arguments ?: throw IllegalStateException("arguments must be set.")

        val type = arguments.getSerializable(TYPE_KEY) as? Type
            ?: throw IllegalStateException("type must be set in arguments.")

        // Each entry point maps to a pair of screen names, one plain and one wrapped in
        // ScreenView, which are passed together to setScreen.
        val (screenName, screenView) = when(type) {
            Type.WALK_THROUGH -> ResourceUtils.getString(R.string.ga_restore_walkthrough) to
                    ScreenView(ResourceUtils.getString(R.string.ga_restore_walkthrough_ea))
            Type.SIDE_MENU -> ResourceUtils.getString(R.string.ga_restore_migration) to
                    ScreenView(ResourceUtils.getString(R.string.ga_restore_migration_ea))
        }
        setScreen(screenName, screenView)

        // Saved state takes precedence, so input typed before recreation is kept; otherwise a
        // fresh model is created.
        restore = if (savedInstanceState != null && savedInstanceState.containsKey(RESTORE_KEY)) {
            savedInstanceState.getParcelable(RESTORE_KEY)!!
        } else {
            RestoreViewModel("", "")
        }
        restored = if (savedInstanceState != null && savedInstanceState.containsKey(RESTORED_KEY)) {
            savedInstanceState.getParcelable(RESTORED_KEY)
        } else {
            null
        }
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.onViewCreated()
    }

    override fun onStart() {
        super.onStart()

        presenter.onStart()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // restore is lateinit, so reading it before onCreate assigned it would throw; this check
        // skips it instead.
        if (this::restore.isInitialized) {
            outState.putParcelable(RESTORE_KEY, restore)
        }
        if (restored != null) {
            outState.putParcelable(RESTORED_KEY, restored)
        }
        super.onSaveInstanceState(outState)
    }

    override fun setupViews() {
        binding.setRestore(restore)
        binding.idEdit.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // Both watchers read the values from restore rather than from the Editable, so the
                // button follows the bound model; a code made only of spaces counts as blank and
                // keeps the button disabled.
                activity?.findViewById<Button>(R.id.recoverbtn)?.isEnabled = restore.code.isNotBlank() && restore.pin.isNotBlank()
            }
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })

        binding.pinEdit.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                activity?.findViewById<Button>(R.id.recoverbtn)?.isEnabled = restore.code.isNotBlank() && restore.pin.isNotBlank()
            }
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })

        ClickEventUtils.setViewOnClickListener(binding.recoverbtn) {
            // Once a restore has succeeded, further taps do nothing; otherwise the keyboard is
            // hidden before the presenter starts the request.
            if (restored == null) {
                showKeyboard(null)
                presenter.onClickRestore()
            }
        }
    }

    override fun showProgress(loading: Boolean) {
        val visibility = if (loading) {
            android.view.View.VISIBLE
        } else {
            android.view.View.GONE
        }
        // The indicator and its base layer are always shown or hidden together.
        binding.progress.visibility = visibility
        binding.progressBase.visibility = visibility
    }

    override fun showValidationError() {
        val dialog = AlertDialogFragment.newInstance(
            restore.getErrorMessage(),
            getString(R.string.dialog_ok))
        dialog.setDialogListener(object : AlertDialogFragment.DialogListener {
            override fun onPositiveButtonClick() {
                retryInput()
            }

            override fun onNegativeButtonClick() {}
        })
        // Not cancelable, so OK is the only way out, and it always moves focus back to an input
        // field.
        dialog.isCancelable = false
        dialog.show(childFragmentManager, null)
    }

    override fun showRestoreFailedError(message: String) {

        // The dialog needs the child fragment manager of an attached fragment, so a late callback
        // after detach is only logged.
        if (!isAdded) {
            EAPLogger.w("[showRestoreFailedError] fragment is not attached: $message")
            return
        }

        val dialog = AlertDialogFragment.newInstance(
            message,
            ResourceUtils.getString(R.string.dialog_ok)
        )
        dialog.setDialogListener(object : AlertDialogFragment.DialogListener {
            override fun onPositiveButtonClick() {}

            override fun onNegativeButtonClick() {}
        })
        dialog.isCancelable = false
        dialog.show(childFragmentManager, null)
    }

    override fun showRestored() {

        if (!isAdded) {
            EAPLogger.w("[showRestored] fragment is not attached")
            return
        }

        // A dialog with this tag may already exist, for example one the fragment manager restored
        // after recreation; a second call then adds no duplicate.
        if (childFragmentManager.findFragmentByTag(RESTORED_DIALOG_TAG) != null) {
            return
        }

        val dialog = AlertDialogFragment.newInstance(
            null,
            ResourceUtils.getString(R.string.restore_dialog_complete_message),
            ResourceUtils.getString(R.string.restore_dialog_ok),
            null,
            object : AlertDialogFragment.DialogListener {
                override fun onPositiveButtonClick() {
                    // Reports completion to the caller with an empty result intent, then closes
                    // the host activity.
                    requireActivity().setResult(Activity.RESULT_OK, Intent())
                    requireActivity().finish()
                }

                override fun onNegativeButtonClick() {
                }
            })
        dialog.isCancelable = false
        dialog.show(childFragmentManager, RESTORED_DIALOG_TAG)
    }

    private fun retryInput() {
        // Picks the ID field when the code is empty and the PIN field otherwise; a code of two
        // spaces has length 2, so the PIN field gets focus.
        val editView = if (restore.code.length == 0) {
            binding.idEdit
        } else {
            binding.pinEdit
        }
        editView.requestFocus()
        showKeyboard(editView)
    }

    // Shows the keyboard for the given view; with null, hides it instead.
    private fun showKeyboard(editView: android.view.View?) {
        val manager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (editView != null) {
            manager.showSoftInput(editView, InputMethodManager.SHOW_IMPLICIT)
        } else {
            // Hiding needs the fragment's root view and its window token; if either is missing
            // because the view is gone or not attached, nothing happens.
            val editView = view ?: return
            editView.clearFocus()
            val token = editView.windowToken ?: return
            manager.hideSoftInputFromWindow(token, 0)
        }
    }

    companion object {

        private const val TYPE_KEY = "type"

        private const val RESTORE_KEY = "restore"
        private const val RESTORED_KEY = "restored"

        private const val RESTORED_DIALOG_TAG = "restored"

        /**
         * Returns an intent with only the type extra; RestoreActivity's factories then set the
         * target class.
         */
        fun createIntent(type: Type): Intent {
            return Intent().apply {
                putExtra(TYPE_KEY, type)
            }
        }

        /**
         * Copies the type from the intent extras into fresh arguments; a missing or wrongly typed
         * extra throws InvalidParameterException before any fragment is created.
         */
        fun createFromIntent(intent: Intent): RestoreFragment {
            val type = intent.extras?.getSerializable(TYPE_KEY) as? Type
                ?: throw InvalidParameterException("type must be set in intent")

            return RestoreFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(TYPE_KEY, type)
                }
            }
        }
    }
}
