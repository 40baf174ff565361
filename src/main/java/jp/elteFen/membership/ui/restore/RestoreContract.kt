/*
 * Pairs a view and a presenter for the restore screen. The view exposes the entered code and PIN
 * model and the restored result, and shows progress, validation errors, failure messages and
 * completion. The presenter reacts to view creation, start and the restore button.
 */
package jp.elteFen.membership.ui.restore

import jp.elteFen.api.kotlin.ApiSingleReceiver
import jp.elteFen.core.presentation.kotlin.PresenterInterface
import jp.elteFen.core.presentation.kotlin.ViewInterface
import jp.elteFen.core.ui.ApiErrorReceiver
import jp.elteFen.datamodel.Restore
import jp.elteFen.membership.domain.model.RestoreViewModel

object RestoreContract {

    interface View : ViewInterface<View, Presenter>, ApiErrorReceiver {

        var restored: Restore?

        fun setupViews()

        val restore: RestoreViewModel

        fun showProgress(loading: Boolean)

        fun showValidationError()

        fun showRestoreFailedError(message: String)

        fun showRestored()
    }

    interface Presenter : PresenterInterface<View, Presenter>, ApiSingleReceiver {

        fun onViewCreated()

        fun onStart()

        fun onClickRestore()
    }
}
