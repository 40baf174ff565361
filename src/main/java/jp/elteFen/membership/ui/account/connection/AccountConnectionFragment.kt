/*
 * Implements the account connection screen. Once the view exists, the fragment hands control to
 * its presenter, and setupViews wires a text watcher and four debounced buttons. Each button logs
 * the same category and action with its own label to both analytics sinks, hides the keyboard, and
 * then calls one presenter method. The View methods below open web pages or restart the main
 * activity. Two lazy flags, read from arguments that AccountConnectionActivity sets, decide which
 * new-account page opens and whether the create-account controls are shown.
 */
package jp.elteFen.membership.ui.account.connection

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.annotation.VisibleForTesting
import jp.co.lanches.engagementanalytics.ScreenView
import jp.elteFen.app.R
import jp.elteFen.app.databinding.AccountConnectionBinding
import jp.elteFen.app.manager.LoginManager
import jp.elteFen.app.ui.MainActivity
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.core.ui.kotlin.FragmentBase
import jp.elteFen.datamodel.SsoKey
import jp.elteFen.googlefirebaseanalytics.GAEvent
import jp.elteFen.util.setOnDebounceClickListener
import jp.elteFen.webview.ui.base.BaseWebViewActivity

class AccountConnectionFragment :
    FragmentBase<AccountConnectionContract.View, AccountConnectionContract.Presenter, AccountConnectionBinding>(),
    AccountConnectionContract.View {
    override val viewResourceId: Int = R.layout.account_connection
    /**
     * Public and mutable so tests can substitute another LoginManager; by default it is the shared
     * LoginManager object.
     */
    @VisibleForTesting
    var loginManager: LoginManager = LoginManager
    /**
     * The presenter is constructed with this fragment as its view.
     */
    override fun createPresenter(): AccountConnectionContract.Presenter {
        return AccountConnectionPresenter(this)
    }

    /**
     * A missing bundle or a missing key both give false, which matches a launch that is neither
     * from the walkthrough nor from a deep link.
     */
    private val isCalledFromWalkThrough: Boolean by lazy {
        arguments?.getBoolean(AccountConnectionActivity.IS_CALLED_FROM_WALKTHROUGH) ?: false
    }

    private val isCalledFromDeepLink: Boolean by lazy {
        arguments?.getBoolean(AccountConnectionActivity.IS_CALLED_FROM_DEEPLINK) ?: false
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated()
    }

    /**
     * Runs at construction, before the fragment is attached, so screen names come from
     * ResourceUtils; requireContext() would throw at this point.
     */
    init {
        setScreen(
            ResourceUtils.getString(R.string.ga_membership_account_connection),
            ScreenView(ResourceUtils.getString(R.string.ga_membership_account_connection_ea))
        )
    }

    override fun setupViews() {
        // Both fields get the same watcher, which enables the register button only when both
        // fields are non-empty.
        setTextWatcher(binding.passwordEditText, binding.idEditText)
        binding.registerButton.setOnDebounceClickListener {
            sendEvent(
                GAEvent(
                    category = ResourceUtils.getString(R.string.ga_membership_account_connection_category),
                    action = ResourceUtils.getString(R.string.ga_membership_account_connection_login_action),
                    label = ResourceUtils.getString(R.string.ga_membership_account_connection_sign_in_label)
                ),
                ea = jp.co.lanches.engagementanalytics.Event(
                    category = ResourceUtils.getString(R.string.ga_membership_account_connection_category),
                    action = ResourceUtils.getString(R.string.ga_membership_account_connection_login_action),
                    label = ResourceUtils.getString(R.string.ga_membership_account_connection_sign_in_label))
            )
            // The field values are read at click time, after the analytics event has been sent.
            hideKeyboard(binding.mainLayout)
            presenter.register(
                id = binding.idEditText.text.toString(),
                password = binding.passwordEditText.text.toString(),
                isCalledFromWalkThrough
            )
        }
        binding.passwordRemainder.setOnDebounceClickListener {
            sendEvent(
                GAEvent(
                    category = ResourceUtils.getString(R.string.ga_membership_account_connection_category),
                    action = ResourceUtils.getString(R.string.ga_membership_account_connection_login_action),
                    label = ResourceUtils.getString(R.string.ga_membership_account_connection_remind_password_label)
                ),
                ea = jp.co.lanches.engagementanalytics.Event(
                    category = ResourceUtils.getString(R.string.ga_membership_account_connection_category),
                    action = ResourceUtils.getString(R.string.ga_membership_account_connection_login_action),
                    label = ResourceUtils.getString(R.string.ga_membership_account_connection_remind_password_label)
                )
            )
            hideKeyboard(binding.mainLayout)
            presenter.passwordRemainder()
        }
        binding.help.setOnDebounceClickListener {
            sendEvent(
                GAEvent(
                    category = ResourceUtils.getString(R.string.ga_membership_account_connection_category),
                    action = ResourceUtils.getString(R.string.ga_membership_account_connection_login_action),
                    label = ResourceUtils.getString(R.string.ga_membership_account_connection_faq_label)
                ),
                ea = jp.co.lanches.engagementanalytics.Event(
                    category = ResourceUtils.getString(R.string.ga_membership_account_connection_category),
                    action = ResourceUtils.getString(R.string.ga_membership_account_connection_login_action),
                    label = ResourceUtils.getString(R.string.ga_membership_account_connection_faq_label)
                )
            )
            hideKeyboard(binding.mainLayout)
            presenter.moveToHelp()
        }
        // A deep-link launch hides both the hint and the create-account button, and every other
        // launch shows them.
        binding.createAccountHint.visibility =
            if (isCalledFromDeepLink.not()) View.VISIBLE else View.GONE
        binding.createAccountButton.apply {
            visibility = if (isCalledFromDeepLink.not()) View.VISIBLE else View.GONE
            setOnDebounceClickListener {
                sendEvent(
                    GAEvent(
                        category = ResourceUtils.getString(R.string.ga_membership_account_connection_category),
                        action = ResourceUtils.getString(R.string.ga_membership_account_connection_login_action),
                        label = ResourceUtils.getString(R.string.ga_membership_account_connection_register_label)
                    ),
                    ea = jp.co.lanches.engagementanalytics.Event(
                        category = ResourceUtils.getString(R.string.ga_membership_account_connection_category),
                        action = ResourceUtils.getString(R.string.ga_membership_account_connection_login_action),
                        label = ResourceUtils.getString(R.string.ga_membership_account_connection_register_label)
                    )
                )
                hideKeyboard(binding.mainLayout)
                presenter.newAccount()
            }
        }
        // Any touch on the background hides the keyboard, and the listener returns hideKeyboard's
        // result as whether the touch was consumed.
        binding.mainLayout.setOnTouchListener { v, _ ->
            hideKeyboard(v)
        }
    }

    /**
     * Returns early when the fragment is detached, because requireContext() would throw. The login
     * event is sent only if the manager reports a connected account. NEW_TASK combined with
     * CLEAR_TASK removes every activity in the task, so the main screen becomes the only root and
     * Back cannot return here.
     */
    override fun accountConnectionSuccess() {
        if (!isAdded) return
        //常にトップ画面を表示する
        if (loginManager.isAccountConnected) {
            loginManager.sendLoginEvent()
        }
        startActivity(Intent(requireContext(), MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    /**
     * The SMS page opens through the single-sign-on intent keyed by SsoKey.SMS rather than through
     * a plain URL.
     */
    override fun showSMSWebView() {
        startActivity(BaseWebViewActivity.createSsoIntent(SsoKey.SMS))
    }

    override fun moveToAccountConnectionPasswordRemainder() {
        startActivity(BaseWebViewActivity.createIntent(ResourceUtils.getString(R.string.password_remind_url)))
    }

    override fun moveToAccountConnectionHelp() {
        startActivity(BaseWebViewActivity.createIntent(ResourceUtils.getString(R.string.account_connection_help_url)))
    }

    /**
     * From the walkthrough, a fixed link from resources opens; any other launch uses the login
     * intent.
     */
    override fun moveToNewAccountConnection() {
        startActivity(
            if (isCalledFromWalkThrough) BaseWebViewActivity.createIntent(ResourceUtils.getString(R.string.new_account_link_from_walkthrough))
            else BaseWebViewActivity.createLoginIntent()
        )
    }

    /**
     * Watchers are added and never removed. Each check reads both bindings instead of only the
     * edited field, so one watcher body serves both fields.
     */
    private fun setTextWatcher(vararg editText: EditText) {
        for (e in editText) {
            e.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    binding.registerButton.isEnabled =
                        binding.idEditText.text.isNotEmpty() && binding.passwordEditText.text.isNotEmpty()
                }

                // Only afterTextChanged does any work; these two callbacks are required by
                // TextWatcher and are left empty.
                override fun beforeTextChanged(
                    sequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    sequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }
            })
        }
    }
}
