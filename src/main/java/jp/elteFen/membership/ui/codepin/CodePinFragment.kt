/*
 * Implements the contract view for the code/PIN screen. Once its view exists it hands control to
 * the presenter, which assigns codePin and calls setupViews. setupViews binds that value and wires
 * the button. A tap logs analytics events and goes through the presenter back to copyCodePin,
 * which shares the text.
 */
package jp.elteFen.membership.ui.codepin

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import jp.co.lanches.engagementanalytics.Event
import jp.co.lanches.engagementanalytics.ScreenView
import jp.elteFen.app.R
import jp.elteFen.app.databinding.CodePinBinding
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.core.ui.kotlin.FragmentBase
import jp.elteFen.googlefirebaseanalytics.GAEvent
import jp.elteFen.membership.domain.model.CodePinViewModel

class CodePinFragment : FragmentBase<CodePinContract.View, CodePinContract.Presenter, CodePinBinding>(),
        CodePinContract.View {

    init {
        // Registers the screen names for both analytics back ends at construction, before any view
        // exists.
        setScreen(ResourceUtils.getString(R.string.ga_restore_display), ScreenView(ResourceUtils.getString(R.string.ga_restore_display_ea)))
    }

    /**
     * Must be assigned by the presenter before setupViews or copyCodePin read it; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    override lateinit var codePin: CodePinViewModel

    override val viewResourceId: Int = R.layout.code_pin

    override fun createPresenter(): CodePinContract.Presenter = CodePinPresenter(this)

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // From here the presenter assigns codePin and then calls setupViews synchronously.
        presenter.onViewCreated()
    }

    override fun setupViews() {
        binding.codePin = codePin
        binding.sendbtn.setOnClickListener {
            // Logs the tap to both analytics back ends before delegating, so the event is recorded
            // even when no app can take the share.
            sendEvent(GAEvent(ResourceUtils.getString(R.string.ga_restore_display_id_pin_copy_category),
                    ResourceUtils.getString(R.string.ga_restore_display_id_pin_copy_action),
                    ResourceUtils.getString(R.string.ga_restore_display)
            ), Event(ResourceUtils.getString(R.string.ga_restore_display_id_pin_copy_category_ea),
                    ResourceUtils.getString(R.string.ga_restore_display_id_pin_copy_action),
                    ResourceUtils.getString(R.string.ga_restore_display_ea)))
            presenter.onClickCopy()
        }
    }

    override fun copyCodePin() {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.type = "text/plain"
        // Sends the description as plain text through an ACTION_SEND intent; the clipboard is not
        // touched.
        intent.putExtra(Intent.EXTRA_TEXT, codePin.description)
        // If no installed app handles the send intent, an alert is shown instead of the exception
        // escaping.
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            showAlert(ResourceUtils.getString(R.string.restore_dialog_nothing_app))
        }
    }
}
