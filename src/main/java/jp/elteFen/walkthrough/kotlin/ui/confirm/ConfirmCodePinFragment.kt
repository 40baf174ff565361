/*
 * Shows the last walkthrough page: a toolbar title from its config, and the member's card id and
 * PIN, read from SharedPreferencesManager each time the page starts and shareable as plain text.
 * Next calls the coordinator's onFinish instead of onPageFinished, so it ends the walkthrough
 * rather than moving on. The config comes from the arguments that newInstance sets.
 */
package jp.elteFen.walkthrough.kotlin.ui.confirm

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import jp.elteFen.app.R
import jp.elteFen.app.databinding.FragmentIdPinBinding
import jp.elteFen.core.toolkit.sp.SharedPreferencesManager
import jp.elteFen.core.ui.kotlin.BasicFragment
import jp.elteFen.membership.domain.model.CodePinViewModel
import jp.elteFen.walkthrough.kotlin.domain.model.ConfirmCodePinPageConfig
import jp.elteFen.walkthrough.kotlin.ui.WalkThroughCoordinator
import jp.elteFen.walkthrough.kotlin.ui.WalkThroughPage

/**
 * The last walkthrough page: the new member's card id and PIN. Next finishes the walkthrough.
 */
class ConfirmCodePinFragment : BasicFragment<FragmentIdPinBinding>(), WalkThroughPage {

    override val viewResourceId: Int = R.layout.fragment_id_pin

    private val config by lazy {
        requireArguments().getParcelable<ConfirmCodePinPageConfig>(CONFIG_KEY)
            ?: throw IllegalStateException("config must be set")
    }

    private val coordinator: WalkThroughCoordinator?
        get() = activity as? WalkThroughCoordinator

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title comes from the config, while the id and PIN are filled later, in onPageStart.
        binding.toolbar.title = config.page.title
        binding.sendbtn.setOnClickListener { shareCodePin() }
    }

    /**
     * The card id and PIN are stored when the account is made on the previous page, so they are
     * read when this page comes to the front.
     */
    override fun onPageStart() {
        // A screen is recorded only when the page has both a screen name and a screen view; if
        // either is null, nothing is recorded.
        config.page.screenName?.let { screenName ->
            config.page.screenView?.let { screenView ->
                setScreen(screenName, screenView)
            }
        }
        val prefs = SharedPreferencesManager.getInstance()
        // Assigning codePin fills the id and PIN fields, and shareCodePin later reads the same
        // object.
        binding.codePin = CodePinViewModel(prefs.cardId, prefs.userPin)
    }

    override fun onNextPage() {
        coordinator?.onFinish()
    }

    override fun onPageBack() {
        coordinator?.onPageBack()
    }

    override fun getButtonEnable(): Boolean = true

    private fun shareCodePin() {
        // The shared text is the bound CodePinViewModel's description; before onPageStart has run,
        // codePin is null and so is the extra.
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, binding.codePin?.description)
        // If no installed app accepts ACTION_SEND, the exception is caught and the tap does
        // nothing.
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }

    companion object {
        private const val CONFIG_KEY = "config"

        fun newInstance(config: ConfirmCodePinPageConfig): ConfirmCodePinFragment {
            return ConfirmCodePinFragment().apply {
                arguments = Bundle().apply { putParcelable(CONFIG_KEY, config) }
            }
        }
    }
}
