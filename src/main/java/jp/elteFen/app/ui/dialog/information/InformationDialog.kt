/*
 * Shows one Information item as a popup. PopupDialog inflates information_dialog, binds the item
 * read from the arguments and sends the two button taps to InformationDialogPresenter, which calls
 * back moveToDetail and close. The dialog has to be built with create, because data throws when
 * the arguments lack the item. Native items open the detail activity, and every other view type is
 * passed to PopupLink.
 */
package jp.elteFen.app.ui.dialog.information

import jp.co.lanches.engagementanalytics.ScreenView
import jp.elteFen.app.R
import jp.elteFen.app.databinding.InformationDialogBinding
import jp.elteFen.app.ui.dialog.PopupDialog
import jp.elteFen.app.ui.dialog.PopupLink
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.datamodel.Information
import jp.elteFen.datamodel.ViewType
import jp.elteFen.information.ui.detail.kotlin.InformationDetailActivity

/**
 * Popup of an information item, shown over the current screen at start-up.
 */
class InformationDialog :
    PopupDialog<InformationDialogContract.View, InformationDialogContract.Presenter, InformationDialogBinding, Information>(),
    InformationDialogContract.View {

    override val viewResourceId: Int = R.layout.information_dialog

    /**
     * Gives the presenter the argument item, which it uses both for the detail move and for the
     * event label.
     */
    override val information: Information
        get() = data

    override fun createPresenter(): InformationDialogContract.Presenter = InformationDialogPresenter(this)

    /**
     * PopupDialog calls this on every resume, so the page is tracked again each time the dialog
     * comes back to the front; the screen name string is formatted with the item id.
     */
    override fun setScreen() =
        setScreen(ResourceUtils.getString(R.string.ga_popup_information, data.id),
            ScreenView(ResourceUtils.getString(R.string.ga_popup_information_ea), data.title, data.id.toString()))

    override fun bind() {
        binding.information = data
    }

    override fun setupViews() {
        binding.detailBtn.setOnClickListener { presenter.onClickDetail() }
        binding.closeBtn.setOnClickListener { presenter.onClickClose() }
    }

    override fun moveToDetail(information: Information) {
        // The fragment may be detached by the time the tap arrives, and then nothing opens; the
        // presenter still calls close afterwards.
        val activity = activity ?: return
        if (information.viewType == ViewType.NATIVE) {
            startActivity(InformationDetailActivity.createIntent(information))
        } else {
            // PopupLink returns without doing anything for a null url or for a view type other
            // than WEBVIEW and URL_SCHEME.
            PopupLink.open(activity, information.viewType, information.url)
        }
    }

    override fun close() {
        // Allowing state loss keeps close from throwing if it runs after the host has saved its
        // state, which can happen right after moveToDetail has started another screen.
        dismissAllowingStateLoss()
    }

    companion object {
        /**
         * Puts the item under the key that data reads from the arguments.
         */
        fun create(information: Information): InformationDialog = InformationDialog().apply {
            arguments = createArguments(information)
        }
    }
}
