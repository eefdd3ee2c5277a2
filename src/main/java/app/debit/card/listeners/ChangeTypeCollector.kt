/*
 * Drives the change-type screen from a UI state. Loading shows a spinner unless a dialog is
 * already up, and Error and Failed dismiss it and show a dialog that ends the activity. On Success
 * the adapter from changeTypeState is attached to the generic list binding's RecyclerView and
 * receives the product list.
 */
package app.debit.card.listeners

import app.ui.binding.ListBinding
import app.ui.extensions.UiState
import app.debit.model.DebitCardProductModel
import app.util2.showErrorDialog
import app.util2.showMessageDialogDefaults
import com.elvera.mbanking.mvvm.presentation.debit.view.DebitCardChangeTypeActivity

class ChangeTypeCollector (private val activity: DebitCardChangeTypeActivity) {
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
            (activity.binding as ListBinding).recyclerView.adapter = activity.changeTypeState.value
            @Suppress("UNCHECKED_CAST")
            activity.changeTypeState.value.submitList(data as List<DebitCardProductModel>)
            // The click callback is built with the whole Success state as well as the activity,
            // not only the list.
            activity.changeTypeState.value.onItemClickCallback = ChangeTypeCallback(activity, uiState)
        }
    }
}
