/*
 * Shows the startup choice page of the walkthrough and passes its button clicks to the presenter,
 * which calls back into the navigation methods here. The page config comes from the fragment
 * arguments that newInstance writes, and it is read lazily on first use. The register button logs
 * analytics events and shows progress before the presenter starts authorization. The new-account
 * button logs events and hides the keyboard, then asks the presenter to open the web page. When
 * the restore screen returns with success, the walkthrough is marked complete and the host
 * activity closes.
 */
package jp.elteFen.walkthrough.kotlin.ui.startupselect

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import jp.co.lanches.engagementanalytics.Event
import jp.elteFen.app.R
import jp.elteFen.app.databinding.FragmentStartupSelectBinding
import jp.elteFen.core.toolkit.sp.PrefsKey
import jp.elteFen.core.toolkit.sp.SharedPreferencesManager
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.googlefirebaseanalytics.GAEvent
import jp.elteFen.membership.ui.account.connection.AccountConnectionActivity
import jp.elteFen.membership.ui.restore.RestoreActivity
import jp.elteFen.util.setOnDebounceClickListener
import jp.elteFen.walkthrough.kotlin.domain.model.StartupSelectPageConfig
import jp.elteFen.walkthrough.kotlin.ui.WalkThroughFragmentBase
import jp.elteFen.webview.ui.base.BaseWebViewActivity

class StartupSelectFragment :
    WalkThroughFragmentBase<StartupSelectContract.View, StartupSelectContract.Presenter, FragmentStartupSelectBinding>(),
    StartupSelectContract.View {
    /**
     * Throws if the fragment was created without arguments or without a config under CONFIG_KEY,
     * so instances must come from newInstance; onPageStart is the only reader.
     */
    private val config by lazy {
        (arguments ?: throw IllegalStateException("bundle must be set"))
            .getParcelable<StartupSelectPageConfig>(CONFIG_KEY) ?: throw IllegalStateException("config must be set")
    }

    override fun onNextPage() {
        presenter.onClickNext()
    }

    override fun onPageStart() {
        presenter.onPageStart()
        // The screen is recorded only when screenName and screenView are both non-null; if either
        // is missing, nothing is set.
        config.page.screenName?.let { screenName ->
            config.page.screenView?.let { screenView ->
                setScreen(screenName, screenView)
            }
        }
    }

    override val viewResourceId = R.layout.fragment_startup_select

    override fun createPresenter(): StartupSelectContract.Presenter = StartupSelectPresenter(this)

    override fun moveToRestorePage() {
        // Started for a result so that onActivityResult can react, matching on
        // REQUEST_CODE_INTENT_FOR_RESTORE, when the restore screen returns.
        startActivityForResult(RestoreActivity.createIntentForWalkThrough(), REQUEST_CODE_INTENT_FOR_RESTORE)
    }

    override fun moveToLoginPage() {
        startActivity(AccountConnectionActivity.createIntent(true, false))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.startUsingButton.setOnClickListener { presenter.onClickLoginBtn() }

        binding.restoreButton.setOnClickListener { presenter.onClickRestorePage() }

        // The debounce listener is used on this button and on the register button below, while the
        // login and restore buttons use plain listeners.
        binding.newAccount.setOnDebounceClickListener {
            val gaEvent = GAEvent(
                ResourceUtils.getString(R.string.ga_membership_account_connection_category),
                ResourceUtils.getString(R.string.ga_membership_account_connection_login_action),
                ResourceUtils.getString(R.string.ga_membership_account_connection_register_label),
            )
            val event = Event(
                ResourceUtils.getString(R.string.ga_membership_account_connection_category),
                ResourceUtils.getString(R.string.ga_membership_account_connection_login_action),
                ResourceUtils.getString(R.string.ga_membership_account_connection_register_label),
            )
            sendEvent(gaEvent, event)
            hideKeyboard(binding.mainLayout)
            presenter.newAccount()
        }
        binding.registerAccount.setOnDebounceClickListener {
            // Progress stays visible until the presenter's authorization receiver or its
            // handleError turns it off.
            showProgress(true)
            val gaEvent = GAEvent(
                ResourceUtils.getString(R.string.ga_card_number_category),
                ResourceUtils.getString(R.string.ga_card_number_action),
            )
            val event = Event(
                ResourceUtils.getString(R.string.ga_card_number_category),
                ResourceUtils.getString(R.string.ga_card_number_action),
            )
            sendEvent(gaEvent, event)
            presenter.onClickNewAccount()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Other request codes, and restores that end without RESULT_OK, are ignored and leave the
        // walkthrough open.
        if (requestCode == REQUEST_CODE_INTENT_FOR_RESTORE && resultCode == Activity.RESULT_OK) {
            // The completion flag is saved before the activity sets its result and finishes.
            SharedPreferencesManager.getInstance().put(PrefsKey.PREFS_COMPLETE_WALKTHROUGH, true)
            requireActivity().setResult(1)
            requireActivity().finish()
        }
    }

    override fun moveToNewAccountConnection() {
        // Opens a web view on the link held in a string resource, not a native screen.
        startActivity(BaseWebViewActivity.createIntent(ResourceUtils.getString(R.string.new_account_link_from_walkthrough)))
    }

    companion object {
        private const val CONFIG_KEY = "key_config"
        private const val REQUEST_CODE_INTENT_FOR_RESTORE = 2637

        /**
         * Stores the config in the arguments bundle, which the lazy config property reads back
         * later.
         */
        fun newInstance(startupSelectPageConfig: StartupSelectPageConfig): StartupSelectFragment {
            return StartupSelectFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(CONFIG_KEY, startupSelectPageConfig)
                }
            }
        }
    }
}
