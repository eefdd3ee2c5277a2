/*
 * Handles UI states from the card block/unblock request on the setting screen. Errors show a plain
 * error dialog. Failures show a message dialog tagged with the request type, and its callback
 * reopens the passcode prompt on a wrong passcode. Success splits the returned text into a title
 * and a subtitle, returns them as extras with a status-dependent result code, and finishes.
 */
package app.debit.card.listeners

import android.content.Intent
import app.util2.showErrorDialogDefaults
import app.util2.showMessageDialogDefaults
import app.util2.splitTitleBody
import app.ui.extensions.UiState
import app.feature.listener.RequestStatus
import app.ui.callbacks.CardStatus
import com.elvera.mbanking.mvvm.presentation.debit.view.DebitCardSettingActivity

class SettingCollector(private val activity: DebitCardSettingActivity) {
    operator fun invoke(uiState: UiState<*>) {
        if (uiState is UiState.Loading) {
            if (!activity.tools.isDialogShowing) activity.tools.showLoading(activity)
        }

        if (uiState is UiState.Error) {
            val throwable = uiState.throwable
            activity.tools.dismissDialog()
            activity.showErrorDialogDefaults(activity.tools, throwable)
        }
        if (uiState is UiState.Failed) {
            val message = uiState.failedMessage
            val requestType = uiState.requestType
            // failedData is cast to a nullable String, so a payload of another type throws
            // ClassCastException here.
            val failedData = uiState.failedData as String?
            activity.tools.dismissDialog()
            activity.showMessageDialogDefaults(activity.tools, message, requestType) {
                if (requestType == RequestStatus.WRONG_PASSCODE) {
                    // Re-prompting only for WRONG_PASSCODE lets the user retry without leaving the
                    // screen, while other failures just close the dialog.
                    DebitCardSettingActivity.showPasscodePrompt(activity)
                }
            }
        }
        if (uiState is UiState.Success) {
            // A Success must carry a non-null String, and the cast throws on null or on any other
            // type.
            val data = uiState.data as String
            activity.tools.dismissDialog()
            val (first, second) = activity.splitTitleBody(activity.tools, data)
            val intent = Intent()
            intent.putExtra("extra_block_unblock_title", first)
            intent.putExtra("extra_block_unblock_sub_title", second)
            // Result 1002 is returned when cardStatus is BLOCKED and 1001 otherwise, so the caller
            // can branch on the code together with the two extras.
            activity.setResult(
                if (activity.cardStatus == CardStatus.BLOCKED) 1002 else 1001,
                intent
            )
            activity.finish()
        }
    }
}
