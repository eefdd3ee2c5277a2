/*
 * Wires DebitRequestConfirmationActivity to its view model's two request flows, changeCardState
 * and requestCardState. Both flows drive the same tools dialog and both end on
 * DebitRequestSuccessActivity. collectData must be called once the activity's requestViewModel is
 * available. Each call starts two more collectors, so repeated calls would handle every state more
 * than once.
 */
package app.debit.card.listeners

import android.content.Intent
import app.debit.model.DebitChangeCardModel
import app.debit.model.DebitRequestCardModel
import app.ui.extensions.UiState
import app.util2.statusErrorDialog
import app.util2.unexpectedErrorDialog
import com.elvera.mbanking.mvvm.presentation.debit.view.DebitRequestConfirmationActivity
import com.elvera.mbanking.mvvm.presentation.debit.view.DebitRequestSuccessActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Collects `changeCardState` and `requestCardState` of
 * `DebitRequestConfirmationActivity.requestViewModel` in two coroutines and handles
 * each state the same way, except for the success extra.
 *
 * Per-collector contract (each `scope.launch { ... }`):
 *
 * Loading
 *     1. `tools.isDialogShowing` — if not showing, `tools.showLoading(activity)`.
 *
 * Error
 *     1. `tools.dismissDialog()`.
 *     2. `unexpectedErrorDialog(tools, it.throwable)`.
 *
 * Failed
 *     1. `tools.dismissDialog()`.
 *     2. `statusErrorDialog(tools, it.failedMessage, it.requestType)`.
 *
 * Success (branch differs per collector)
 *     `changeCardState`:
 *     1. `tools.dismissDialog()`.
 *     2. start `DebitRequestSuccessActivity` with the change card model in
 *        `"extra_change_card_model"`.
 *     `requestCardState`:
 *     1. `tools.dismissDialog()`.
 *     2. start `DebitRequestSuccessActivity` with the request card model in
 *        `"extra_request_card_model"`.
 */
@Suppress("SwallowedException", "unused", "UnusedParameter", "UnusedVariable", "MagicNumber")
class DebitRequestConfirmCollector(
    private val scope: CoroutineScope,
    private val activity: DebitRequestConfirmationActivity,
) {
    @Suppress("LongMethod")
    fun collectData() {
        // The view model is read once, and both coroutines collect from that same instance.
        val RQ = activity.requestViewModel
        // collect suspends until its flow ends, so each flow gets its own coroutine. Otherwise the
        // second collection would not start until the first flow finished. Cancelling scope stops
        // both.
        scope.launch {
            RQ.changeCardState.collect {
                when (it) {
                    is UiState.Loading -> {
                        // Both collectors share one dialog, so a second Loading from either flow
                        // does not stack another loading dialog.
                        if (!activity.tools.isDialogShowing) activity.tools.showLoading(activity)
                    }
                    is UiState.Error -> {
                        // Removes the loading dialog before the error dialog replaces it.
                        activity.tools.dismissDialog()
                        activity.unexpectedErrorDialog(activity.tools, it.throwable)
                    }
                    is UiState.Failed -> {
                        activity.tools.dismissDialog()
                        // No callback is passed here, unlike the change-PIN flow, so a wrong
                        // passcode does not reopen any prompt.
                        activity.statusErrorDialog(activity.tools, it.failedMessage, it.requestType)
                    }
                    is UiState.Success -> {
                        activity.tools.dismissDialog()
                        // The cast throws if this flow's success payload is not a non-null
                        // DebitChangeCardModel.
                        val changeCardModel = it.data as DebitChangeCardModel
                        val intent = Intent(activity, DebitRequestSuccessActivity::class.java)
                        // The overload that compiles here needs the model to be Parcelable or
                        // Serializable. The success screen must read this exact key.
                        intent.putExtra("extra_change_card_model", changeCardModel)
                        // The confirmation activity is not finished, so it stays below the success
                        // screen in the task.
                        activity.startActivity(intent)
                    }
                }
            }
        }

        // Same handling as the change-card collector, except for the success payload type and the
        // extra key.
        scope.launch {
            RQ.requestCardState.collect {
                when (it) {
                    is UiState.Loading -> {
                        if (!activity.tools.isDialogShowing) activity.tools.showLoading(activity)
                    }
                    is UiState.Error -> {
                        activity.tools.dismissDialog()
                        activity.unexpectedErrorDialog(activity.tools, it.throwable)
                    }
                    is UiState.Failed -> {
                        activity.tools.dismissDialog()
                        activity.statusErrorDialog(activity.tools, it.failedMessage, it.requestType)
                    }
                    is UiState.Success -> {
                        activity.tools.dismissDialog()
                        // The cast throws if the payload is not a non-null DebitRequestCardModel.
                        val requestCardModel = it.data as DebitRequestCardModel
                        val intent = Intent(activity, DebitRequestSuccessActivity::class.java)
                        // A different key from the change-card branch lets the success screen tell
                        // which request finished.
                        intent.putExtra("extra_request_card_model", requestCardModel)
                        activity.startActivity(intent)
                    }
                }
            }
        }
    }
}
