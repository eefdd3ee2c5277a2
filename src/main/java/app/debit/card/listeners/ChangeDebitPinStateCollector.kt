/*
 * Turns each UiState of the change-PIN request into a UI step on ChangeDebitPinActivity: a loading
 * dialog, an error dialog, or navigation back to MyCardActivity with the PIN result. All four
 * branches share the activity's single tools dialog. Every non-loading branch closes that dialog
 * before doing anything else.
 */
package app.debit.card.listeners

import android.content.Intent
import app.feature.listener.RequestStatus
import app.ui.extensions.UiState
import app.util2.splitTitleBody
import app.util2.statusErrorDialog
import app.util2.unexpectedErrorDialog
import com.elvera.mbanking.mvvm.presentation.debit.view.ChangeDebitPinActivity
import com.elvera.mbanking.mvvm.presentation.debit.view.MyCardActivity

/**
 * Handles each state of the change PIN request.
 *
 * Branches:
 *   - Loading -> `!tools.isDialogShowing -> tools.showLoading(activity)`
 *   - Error   -> dismissDialog + `unexpectedErrorDialog(tools, throwable)`
 *   - Failed  -> dismissDialog + `statusErrorDialog(tools, failedMessage,
 *                requestType) { if (requestType == WRONG_PASSCODE)
 *                showPasscodeDialog() }`
 *   - Success -> dismissDialog, split the message into title and subtitle and
 *                start `MyCardActivity` with CLEAR_TOP | SINGLE_TOP and the
 *                change PIN extras.
 */
class ChangeDebitPinStateCollector(private val activity: ChangeDebitPinActivity) {
    fun onState(it: UiState<*>) {
        when (it) {
            is UiState.Loading -> { if (!activity.tools.isDialogShowing) activity.tools.showLoading(activity) }
            is UiState.Error -> {
                // Closes the loading dialog opened on Loading before the error dialog is shown.
                activity.tools.dismissDialog()
                activity.unexpectedErrorDialog(activity.tools, it.throwable)
            }
            is UiState.Failed -> {
                activity.tools.dismissDialog()
                // Kept in a local so the dialog callback compares the request type carried by this
                // Failed state.
                val requestType = it.requestType
                activity.statusErrorDialog(activity.tools, it.failedMessage, requestType) {
                    // Only a wrong passcode reopens the passcode prompt when the dialog's callback
                    // runs. For any other request type the callback does nothing.
                    if (requestType == RequestStatus.WRONG_PASSCODE) {
                        activity.showPasscodeDialog()
                    }
                }
            }
            is UiState.Success -> {
                activity.tools.dismissDialog()
                // The cast throws if the success payload is not a non-null String. The split
                // supplies the title in first and the subtitle in second.
                val split = activity.splitTitleBody(activity.tools, it.data as String)
                val titlePin = split.first
                val subtitlePin = split.second
                val intent = Intent(activity, MyCardActivity::class.java).apply {
                    // With CLEAR_TOP and SINGLE_TOP, an existing MyCardActivity in the task is
                    // brought forward. Activities above it, this one included, are finished, and
                    // that instance gets the intent instead of being recreated.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    // The keys are plain string literals, so MyCardActivity must read these exact
                    // names.
                    putExtra("extra_after_dcm_feature", 2002)
                    putExtra("extra_change_pin_title", titlePin)
                    putExtra("extra_change_pin_sub_title", subtitlePin)
                }
                activity.startActivity(intent)
            }
        }
    }
}
