/*
 * Reacts to each emitted pair of a UI state for the delivery address list and a flag that says
 * whether to open the address selector. Loading shows a spinner, Error and Failed show a dialog
 * whose callback finishes the activity, and Success stores the list on the activity.
 */
package app.debit.card.listeners

import app.debit.model.DebitCardAddressModel
import app.ui.extensions.UiState
import app.util2.showErrorDialog
import app.util2.showMessageDialogDefaults
import com.elvera.mbanking.mvvm.presentation.debit.view.DebitCardChangeFormActivity

class ChangeFormCollector (private val activity: DebitCardChangeFormActivity) {
    operator fun invoke(state: Pair<UiState<List<DebitCardAddressModel>>, Boolean>) {
        val (uiState, autoOpenSelector) = state
        if (uiState is UiState.Loading) {
            // Checking isDialogShowing keeps a repeated Loading emission from stacking a second
            // loading dialog over the first.
            if (!activity.tools.isDialogShowing) activity.tools.showLoading(activity)
        }

        if (uiState is UiState.Error) {
            val throwable = uiState.throwable
            val errorCode = uiState.errorCode
            val requestType = uiState.requestType

            activity.tools.dismissDialog()
            // The lambda passed here finishes the activity, so a failed load ends the screen
            // instead of leaving the form without addresses.
            activity.showErrorDialog(activity.tools, throwable) { activity.finish() }
        }
        if (uiState is UiState.Failed) {
            val message = uiState.failedMessage
            val code = uiState.failedCode
            val failedData = uiState.failedData
            val requestType = uiState.requestType

            activity.tools.dismissDialog()
            activity.showMessageDialogDefaults(activity.tools, message) { activity.finish() }
        }
        if (uiState is UiState.Success) {
            val data = uiState.data
            activity.tools.dismissDialog()
            // The list is stored even when the selector stays closed, so it is kept for later;
            // when autoOpenSelector is true it is also shown at once.
            activity.addressList = data
            if (autoOpenSelector) activity.showAddressList(data)
        }
    }
}
