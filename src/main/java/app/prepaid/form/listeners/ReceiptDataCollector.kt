/*
 * Maps each UiState to UI: Loading shows a progress dialog, Success and Failed dismiss it and show
 * a snackbar, and Error only dismisses it.
 */
package app.prepaid.form.listeners

import com.elvera.mbanking.mvvm.presentation.prepaid.view.PrepaidReceiptActivity

import app.ui.extensions.UiState

class ReceiptDataCollector(private val activity: PrepaidReceiptActivity) {
    suspend operator fun invoke(state: UiState<*>) {
        if (state is UiState.Loading) {
            val tools = activity.tools
            // The guard stops repeated Loading emissions from opening a second dialog.
            if (!tools.isDialogShowing()) tools.showDialog(activity)
        }
        if (state is UiState.Success<*>) {
            // Throws ClassCastException if the Success data is not a String.
            val msg = state.data as String
            activity.tools.dismissDialog()
            activity.showSimpleSnack(msg)
        }
        if (state is UiState.Failed<*>) {
            activity.tools.dismissDialog()
            activity.showSimpleSnack(state.failedMessage)
        }
        if (state is UiState.Error) {
            activity.tools.dismissDialog()
        }
    }
}
