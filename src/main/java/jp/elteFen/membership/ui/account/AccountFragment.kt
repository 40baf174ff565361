/*
 * Edit form for the member's account. It keeps an editable AccountViewModel that data binding and
 * the widget listeners read and write directly. The fragment passes clicks to the presenter, which
 * calls back methods such as setAccount, setBirthDate and onRegistered. Prefecture choice is a
 * round trip to a list activity whose result changes the model in place. The is-first flag from
 * the arguments picks the analytics screen names and adds events to the register and cancel
 * buttons.
 */
package jp.elteFen.membership.ui.account

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import java.security.InvalidParameterException
import java.util.Date
import jp.co.lanches.engagementanalytics.Event
import jp.co.lanches.engagementanalytics.ScreenView
import jp.elteFen.app.R
import jp.elteFen.app.databinding.AccountBinding
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.core.toolkit.widget.AlertDialogFragment
import jp.elteFen.core.ui.dialog.DatePickerDialogFragment
import jp.elteFen.core.ui.kotlin.FragmentBase
import jp.elteFen.datamodel.Account
import jp.elteFen.datamodel.Gender
import jp.elteFen.datamodel.Prefecture
import jp.elteFen.datamodel.extensions.date
import jp.elteFen.googlefirebaseanalytics.GAEvent
import jp.elteFen.membership.domain.model.AccountViewModel
import jp.elteFen.membership.ui.account.prefecture.PrefectureListActivity

class AccountFragment : FragmentBase<AccountContract.View, AccountContract.Presenter, AccountBinding>(), AccountContract.View {
    /**
     * lateinit until setAccount, onRegistered or a state restore assigns it. Every listener except
     * the nickname watcher assumes it is already set.
     */
    private lateinit var account: AccountViewModel
    /**
     * Taken from the arguments. It is also handed to each new AccountViewModel.
     */
    private var isFirst = false

    override val viewResourceId: Int
        get() = R.layout.account

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments are required, and createFromIntent sets them, so a fragment made any other way
        // throws here.
        arguments?.run {
            isFirst = getBoolean(IS_FIRST_KEY)
        } ?: throw IllegalStateException("arguments must be set.")

        if (isFirst) {
            setScreen(
                ResourceUtils.getString(R.string.ga_membership_first),
                ScreenView(ResourceUtils.getString(R.string.ga_membership_first_ea))
            )
        } else {
            setScreen(
                ResourceUtils.getString(R.string.ga_membership),
                ScreenView(ResourceUtils.getString(R.string.ga_membership_ea))
            )
        }

        // Restores edits saved in onSaveInstanceState so they survive recreation and the presenter
        // sees the model as loaded.
        if (savedInstanceState != null && savedInstanceState.containsKey(MODEL_KEY)) {
            account = savedInstanceState.getParcelable(MODEL_KEY)!!
        }
    }

    override fun createPresenter(): AccountContract.Presenter {
        return AccountPresenter(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated()
    }

    override fun onStart() {
        super.onStart()
        // The flag is true after a restore or an earlier setAccount, and false on a fresh start.
        presenter.onStart(::account.isInitialized)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only a successful return from the prefecture list is applied. A cancelled return leaves
        // the model untouched.
        if (requestCode == REQUEST_PREFECTURE_LIST && resultCode == Activity.RESULT_OK) {
            intent?.run {
                (getSerializableExtra("prefecture") as? Prefecture).apply {
                    account.address.prefecture = this
                }
                // The model was changed in place, so rebinding is needed for the address view to
                // show the new value.
                reloadAccount()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is saved before the model exists, so a recreation at that point starts like a
        // fresh load.
        if (::account.isInitialized) {
            outState.putParcelable(MODEL_KEY, account)
        }
    }

    override fun setupViews() {
        binding.nickname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Text changes that arrive before the model exists are ignored, so the lateinit
                // field is never read unset here.
                if (!::account.isInitialized) return
                account.nickname = s?.toString()
                // For example, typing "a" shows the clear button, and deleting it hides the button
                // again.
                binding.nicknameClearButton.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        binding.nicknameClearButton.setOnClickListener {
            presenter.onClickNicknameClear()
        }
        binding.address.setOnClickListener { presenter.onClickPrefecture() }
        binding.birthDate.setOnClickListener {
            // The current birth date is passed so the presenter can choose the picker's starting
            // day.
            presenter.onClickBirthDate(account.birthDate)
        }
        binding.birthDateClearButton.setOnClickListener {
            presenter.onClickBirthDateClear()
        }
        // Any other id, including -1 when the group's check is cleared, maps to UNSELECTED.
        binding.gender.setOnCheckedChangeListener { _, checkedId ->
            account.gender = when (checkedId) {
                R.id.male -> Gender.MALE
                R.id.female -> Gender.FEMALE
                else -> Gender.UNSELECTED
            }
        }
        binding.registerButton.setOnClickListener {
            // The analytics event is sent only in the first-time flow. The register call below
            // happens in both flows.
            if (isFirst) {
                sendEvent(
                    GAEvent(
                        ResourceUtils.getString(R.string.ga_membership_first_category),
                        ResourceUtils.getString(R.string.ga_membership_first_register_action),
                        null
                    ),
                    Event(
                        ResourceUtils.getString(R.string.ga_membership_first_category_ea),
                        ResourceUtils.getString(R.string.ga_membership_first_register_action)
                    )
                )
            }
            // The model is converted at click time, so the parameters include every edit made so
            // far.
            presenter.onClickRegister(account.toParameters())
        }
        binding.cancelButton.setOnClickListener {
            if (isFirst) {
                sendEvent(
                    GAEvent(
                        ResourceUtils.getString(R.string.ga_membership_first_category),
                        ResourceUtils.getString(R.string.ga_membership_first_later_action),
                        null
                    ),
                    Event(
                        ResourceUtils.getString(R.string.ga_membership_first_category_ea),
                        ResourceUtils.getString(R.string.ga_membership_first_later_action)
                    )
                )
            }
            presenter.onClickCancel()
        }
    }

    override fun setAccount(account: Account) {
        // Each new account is wrapped with the current is-first flag, which replaces any unsaved
        // edits.
        this.account = AccountViewModel(account, isFirst)
        binding.account = this.account
        updateBirthDateClearButtonVisibility()
    }

    override fun reloadAccount() {
        // Rebinds the same model so that fields changed outside the bound views show up.
        binding.account = this.account
        updateBirthDateClearButtonVisibility()
    }

    override fun clearNickname() {
        account.nickname = null
        binding.nickname.text.clear()
        // Hidden directly because the field has just been emptied.
        binding.nicknameClearButton.visibility = View.GONE
    }

    override fun moveToPrefectureList() {
        startActivityForResult(PrefectureListActivity.createIntent(), REQUEST_PREFECTURE_LIST)
    }

    override fun showDatePicker(year: Int, month: Int, dayOfMonth: Int, min: Long, max: Long) {
        DatePickerDialogFragment.newInstance(year, month, dayOfMonth, min, max).show(
            childFragmentManager, DatePickerDialogFragment::class.java.name
        )
    }

    override fun onDatePickerDialogPositiveClicked(year: Int, month: Int, dayOfMonth: Int) {
        // The picker's result is not applied here. The presenter decides what reaches
        // setBirthDate.
        presenter.onDatePickerDialogPositiveClicked(year, month, dayOfMonth)
    }

    override fun setBirthDate(date: Date?) {
        // The model, the text field and the clear button are updated together so they stay in
        // step.
        account.birthDate = date
        binding.birthDate.setText(date.date)
        updateBirthDateClearButtonVisibility()
    }

    override fun onRegistered(account: Account) {
        // The result can arrive after the fragment has been detached. In that case, binding and
        // childFragmentManager are not touched.
        if (!isAdded) return
        // Replaces the edited model with the account returned by the register call.
        this.account = AccountViewModel(account, isFirst)
        binding.account = this.account
        updateBirthDateClearButtonVisibility()

        val dialog = AlertDialogFragment.newInstance(
            ResourceUtils.getString(R.string.account_registered)
        )
        dialog.setDialogListener(object : AlertDialogFragment.DialogListener {
            override fun onPositiveButtonClick() {
                close()
            }

            override fun onNegativeButtonClick() {}
        })
        // Not cancelable, so the activity closes only through the positive button. The negative
        // button does nothing.
        dialog.setCancelable(false)
        dialog.show(childFragmentManager, null)
    }

    override fun close() {
        // Closes the host activity, for example AccountActivity, rather than just popping this
        // fragment.
        requireActivity().finish()
    }

    private fun updateBirthDateClearButtonVisibility() {
        binding.birthDateClearButton.visibility = if (account.isBirthDateCancellable) View.VISIBLE else View.GONE
    }

    companion object {
        private const val IS_FIRST_KEY = "is_first"
        private const val MODEL_KEY = "model"
        /**
         * Matched in onActivityResult to tell the prefecture list result from other results.
         */
        private const val REQUEST_PREFECTURE_LIST = 5002

        fun createIntent(isFirst: Boolean) : Intent {
            val intent = Intent()
            intent.putExtra(IS_FIRST_KEY, isFirst)
            return intent
        }

        fun createFromIntent(intent: Intent): AccountFragment {
            // containsKey is checked because false is a valid value, and reading the boolean alone
            // could not tell false from absent.
            if (!intent.extras!!.containsKey(IS_FIRST_KEY)) {
                throw InvalidParameterException("$IS_FIRST_KEY must be set in intent")
            }

            return AccountFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(IS_FIRST_KEY, intent.extras!!.getBoolean(IS_FIRST_KEY))
                }
            }
        }
    }
}
