/*
 * Turns each UiState<String> into dialogs and navigation on the held CreateNewDebitPinActivity, as
 * a suspend function. Loading shows the activity's loading dialog. Error, Failed and Success each
 * dismiss that dialog before showing their own dialog or opening a screen. Failed shows a message
 * dialog whose callback reopens the first PIN dialog only for WRONG_PASSCODE. Success opens
 * MyCardActivity with the split title and body as extras.
 */
package app.debit.card.listeners

import android.content.Intent
import app.feature.listener.RequestStatus
import app.ui.extensions.UiState
import app.util2.showErrorDialogDefaults
import app.util2.showMessageDialogDefaults
import app.util2.splitTitleBody
import com.elvera.mbanking.mvvm.presentation.debit.view.CreateNewDebitPinActivity
import com.elvera.mbanking.mvvm.presentation.debit.view.MyCardActivity

class CreateNewDebitPinCollectData(
    private val activity: CreateNewDebitPinActivity
) : suspend (UiState<String>) -> Unit {
    override suspend fun invoke(state: UiState<String>) {
        with(activity) {
            if (state is UiState.Loading) {
                // The check keeps repeated Loading states from stacking a second loading dialog on
                // one already showing.
                if (!tools.isDialogShowing()) tools.showLoading(activity)
            }

            if (state is UiState.Error) {
                val throwable = state.throwable
                tools.dismissDialog()
                showErrorDialogDefaults(
                    tools,
                    throwable
                )
            }

            if (state is UiState.Failed) {
                val failedMessage = state.failedMessage
                val failedData = state.failedData
                val requestType = state.requestType
                tools.dismissDialog()
                showMessageDialogDefaults(
                    tools,
                    failedMessage,
                    requestType
                ) {
                    // Only a wrong passcode leads back to PIN entry for another try; other failed
                    // request types run nothing in this callback.
                    if (requestType == RequestStatus.WRONG_PASSCODE) {
                        CreateNewDebitPinActivity.showFirstPinDialog(this)
                    }
                }
            }

            if (state is UiState.Success) {
                val data = state.data
                tools.dismissDialog()
                // splitTitleBody yields a pair from the success text, and its two parts become the
                // title and subtitle extras below.
                val (title, body) = splitTitleBody(tools, data)
                startActivity(
                    Intent(
                        this,
                        MyCardActivity::class.java
                    ).apply {
                        // CLEAR_TOP with SINGLE_TOP reuses an existing MyCardActivity in the task
                        // and drops the screens above it, instead of stacking a new copy.
                        addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                    Intent.FLAG_ACTIVITY_SINGLE_TOP
                        )
                        // Marks this arrival with 2001 under the same key where card activation
                        // sends 3000, and uses the reset_pin title keys.
                        putExtra("extra_after_dcm_feature", 2001)
                        putExtra("extra_reset_pin_title", title)
                        putExtra("extra_reset_pin_sub_title", body)
                    }
                )
            }
        }
    }
}
