/*
 * Drives the change-reason screen from a UI state. Loading shows a spinner unless a dialog is
 * already up, and Error and Failed dismiss it and show a dialog whose callback finishes the
 * activity. On Success the adapter is attached to the RecyclerView, given the data, and wired to a
 * ChangeReasonCallback for the activity.
 */
package app.debit.card.listeners

import com.elvera.mbanking.databinding.ActivityDebitCardChangeReasonBinding
import app.ui.extensions.UiState
import app.debit.model.DebitCardRequestReasonModel
import app.util2.showErrorDialog
import app.util2.showMessageDialogDefaults
import com.elvera.mbanking.mvvm.presentation.debit.view.DebitCardChangeReasonActivity

class ChangeReasonCollector (private val activity: DebitCardChangeReasonActivity) {
    operator fun invoke(uiState: UiState<*>) {
        if (uiState is UiState.Loading) {
            if (!activity.tools.isDialogShowing) activity.tools.showLoading(activity)

        }

        if (uiState is UiState.Error) {
            val throwable = uiState.throwable
            val errorCode = uiState.errorCode
            val requestType = uiState.requestType

            activity.tools.dismissDialog()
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
            (activity.binding as ActivityDebitCardChangeReasonBinding).rvReason.adapter = activity.reasonAdapter.value
            @Suppress("UNCHECKED_CAST")
            activity.reasonAdapter.value.submitList(data as List<DebitCardRequestReasonModel>)
            // The listener is set on every Success, so a later emission replaces it with a fresh
            // callback for the same activity.
            activity.reasonAdapter.value.reasonSelectListener = ChangeReasonCallback(activity)
        }
    }
}
