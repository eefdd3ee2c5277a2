/*
 * Turns each UiState<String> into dialogs and navigation on the held DebitCardActivationActivity,
 * as a suspend function. Loading shows the activity's loading dialog, and each of Error, Failed
 * and Success dismisses it before acting. On Failed, a message dialog's callback picks the
 * follow-up by request type. DCM_FAILED_ACTIVATION returns to HomeActivity and finishes this
 * task's activities, WRONG_PASSCODE reopens the passcode dialog, and other types add nothing.
 * Success opens MyCardActivity carrying the split title and body.
 */
package app.debit.card.listeners

import android.content.Intent
import app.feature.listener.RequestStatus
import app.ui.extensions.UiState
import app.util2.showErrorDialogDefaults
import app.util2.showMessageDialogDefaults
import app.util2.splitTitleBody
import com.elvera.mbanking.mvvm.presentation.debit.view.DebitCardActivationActivity
import com.elvera.mbanking.mvvm.presentation.debit.view.MyCardActivity
import com.elvera.mbanking.view.dashboard.HomeActivity

class DebitCardActivationCollectData(
    private val activity: DebitCardActivationActivity
) : suspend (UiState<String>) -> Unit {
    override suspend fun invoke(state: UiState<String>) {
        with(activity) {
            if (state is UiState.Loading) {
                // Skipped when a dialog is already up, so repeated Loading states do not open a
                // second one.
                if (!tools.isDialogShowing()) tools.showLoading(activity)
            }

            if (state is UiState.Error) {
                val throwable = state.throwable
                val errorCode = state.errorCode
                val requestType = state.requestType
                tools.dismissDialog()
                showErrorDialogDefaults(
                    tools,
                    throwable
                )
            }

            if (state is UiState.Failed) {
                val failedMessage = state.failedMessage
                val failedCode = state.failedCode
                val failedData = state.failedData
                val requestType = state.requestType
                tools.dismissDialog()
                showMessageDialogDefaults(
                    tools,
                    failedMessage,
                    requestType
                ) {
                    when {
                        // This when runs at most one branch, and only inside the callback given to
                        // the message dialog.
                        requestType == RequestStatus.DCM_FAILED_ACTIVATION -> {
                            startActivity(
                                Intent(
                                    this,
                                    HomeActivity::class.java
                                )
                            )
                            // finishAffinity finishes this activity and those below it with the
                            // same affinity, so Back cannot return to the failed activation flow.
                            finishAffinity()
                        }

                        // A wrong passcode brings back the passcode dialog so the user can enter
                        // it again.
                        requestType == RequestStatus.WRONG_PASSCODE -> {
                            DebitCardActivationActivity.showPasscodeDialog(this)
                        }
                    }
                }
            }

            if (state is UiState.Success) {
                val data = state.data
                tools.dismissDialog()
                // splitTitleBody yields a pair from the success text, and its two parts fill the
                // create_pin title and subtitle extras.
                val (title, body) = splitTitleBody(tools, data)
                startActivity(
                    Intent(
                        this,
                        MyCardActivity::class.java
                    ).apply {
                        // CLEAR_TOP with SINGLE_TOP reuses an existing MyCardActivity and drops
                        // the screens above it, instead of stacking a new copy.
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        // Sends 3000 under extra_after_dcm_feature, where the create-new-PIN
                        // success sends 2001 with reset_pin keys instead.
                        putExtra("extra_after_dcm_feature", 3000)
                        putExtra("extra_create_pin_title", title)
                        putExtra("extra_create_pin_sub_title", body)
                    }
                )
            }
        }
    }
}
