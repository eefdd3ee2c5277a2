/*
 * Turns the results of four transfer flows on the other-bank confirmation screen into loading
 * indicators, dialogs and navigation to a success screen. collectData launches one coroutine per
 * flow in the receiving scope, so all four collect at the same time and stop when that scope is
 * cancelled. Each collector handles UiState the same way: Loading shows the shared loading dialog,
 * and the other states first dismiss it. Success then opens a success activity, while Failed and
 * Error open a dialog that gets a callback object built from the activity. Along the way the
 * collectors read and write the activity's tools, bankSettings, transferData and isFormValid.
 */
package app.transfer.otherbank.callbacks

import android.content.Intent
import app.payment.model.PaymentPelveLinTransferModel
import app.ui.extensions.UiState
import app.util2.showErrorDialog
import app.util2.showMessageDialogDefaults
import app.util3.DateFormatter
import app.util3.DateFormats
import com.google.gson.Gson
import com.elvera.mbanking.mvvm.presentation.transferOtherBank.view.TransferConfirmationTransferOtherBankActivity
import com.elvera.mbanking.view.transferNew.view.TransferNewSuccessOtherBankActivity
import com.elvera.mbanking.view.transferbifast.PelveLinSuccessActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Calling this twice on a live scope starts a second set of collectors, and both sets react to
 * every emission.
 */
fun CoroutineScope.collectData(activity: TransferConfirmationTransferOtherBankActivity) {
        launch {
            activity.transferViewModel.accountResults.collect { result ->
                if (result is UiState.Loading) {
                    // The isDialogShowing check stops a repeated Loading, or one from another of
                    // the four flows, from stacking a second loader. It also means no loader
                    // appears while any other dialog is already showing.
                    if (!activity.tools.isDialogShowing) activity.tools.showLoading(activity)
                }

                if (result is UiState.Success) {
                    val data = result.data
                    activity.tools.dismissDialog()
                    // The stored transfer request is reset to an empty JSON object as soon as the
                    // result succeeds. This also happens when transferData is null.
                    activity.bankSettings.transferRequest = JSONObject()

                    // When transferData is null, no screen is started, so the user stays here with
                    // the loader already dismissed.
                    activity.transferData?.let { currentData ->
                        val isSchedule = activity.isFormValid
                        val destinationBankName = currentData.beneBankName
                        
                        // The schedule flag comes from isFormValid as read at this moment, not
                        // from the result.
                        val intent = Intent(activity, TransferNewSuccessOtherBankActivity::class.java).apply {
                            putExtra("extra_is_schedule_transfer", isSchedule)
                            // This key is the only difference between this Success branch and the
                            // one for statusResults, which uses "EXTRA_DATA_TRANSFER".
                            putExtra("EXTRA_DATA_TRANSFER_NEW", data)
                            putExtra("EXTRA_CREDITOR_BANK_NAME", destinationBankName)
                        }
                        activity.startActivity(intent)
                    }
                }

                if (result is UiState.Failed) {
                    val error = result.failedMessage
                    val data = result.failedData
                    val requestType = result.requestType
                    activity.tools.dismissDialog()
                    // The dialog shows failedMessage. requestType goes both to the dialog and to
                    // the ConfirmIfNotWrongPin object, which is passed in as onDismiss.
                    activity.showMessageDialogDefaults(
                        activity.tools,
                        error,
                        requestType,
                        onDismiss = ConfirmIfNotWrongPin(requestType, activity)
                    )
                }

                if (result is UiState.Error) {
                    val error = result.throwable
                    activity.tools.dismissDialog()
                    // Error carries a throwable rather than a server message, so it goes to
                    // showErrorDialog with a ConfirmationCompletion callback instead.
                    activity.showErrorDialog(activity.tools, error, ConfirmationCompletion(activity))
                }
            }
        }

        // 2. transferState
        launch {
            // This collector mirrors the one for accountResults. Apart from the data extra key, it
            // differs only in using the Alt callbacks for Failed and Error.
            activity.transferViewModel.statusResults.collect { result ->
                if (result is UiState.Loading) {
                    if (!activity.tools.isDialogShowing) activity.tools.showLoading(activity)
                }

                if (result is UiState.Success) {
                    val data = result.data
                    activity.tools.dismissDialog()
                    activity.bankSettings.transferRequest = JSONObject()

                    activity.transferData?.let { currentData ->
                        val isSchedule = activity.isFormValid
                        val destinationBankName = currentData.beneBankName
                        
                        val intent = Intent(activity, TransferNewSuccessOtherBankActivity::class.java).apply {
                            putExtra("extra_is_schedule_transfer", isSchedule)
                            // This key differs from the "EXTRA_DATA_TRANSFER_NEW" used by the
                            // accountResults collector.
                            putExtra("EXTRA_DATA_TRANSFER", data)
                            putExtra("EXTRA_CREDITOR_BANK_NAME", destinationBankName)
                        }
                        activity.startActivity(intent)
                    }
                }

                if (result is UiState.Failed) {
                    val error = result.failedMessage
                    val data = result.failedData
                    val requestType = result.requestType
                    activity.tools.dismissDialog()
                    activity.showMessageDialogDefaults(
                        activity.tools,
                        error,
                        requestType,
                        onDismiss = ConfirmIfNotWrongPinAlt(requestType, activity)
                    )
                }

                if (result is UiState.Error) {
                    val error = result.throwable
                    activity.tools.dismissDialog()
                    activity.showErrorDialog(activity.tools, error, ConfirmationCompletionAlt(activity))
                }
            }
        }

        // 3. pelveLinState (BI-FAST)
        launch {
            // Unlike the first two collectors, Success here leaves bankSettings.transferRequest as
            // it is. It also opens the success screen even when transferData is null.
            activity.transferViewModel.confirmResults.collect { result ->
                if (result is UiState.Loading) {
                    if (!activity.tools.isDialogShowing) activity.tools.showLoading(activity)
                }
                if (result is UiState.Success) {
                    val data = result.data
                    activity.tools.dismissDialog()
                    // The whole result goes to PelveLinSuccessActivity as one JSON string.
                    // destBank is null when transferData is null.
                    val dataJson = Gson().toJson(data)
                    val isSchedule = activity.isFormValid
                    val destBank = activity.transferData?.beneBankName
                    activity.startActivity(PelveLinSuccessActivity.createIntent(activity, isSchedule, dataJson, destBank))
                }
                if (result is UiState.Failed) {
                    val error = result.failedMessage
                    val data = result.failedData
                    val requestType = result.requestType
                    activity.tools.dismissDialog()
                    activity.showMessageDialogDefaults(
                        activity.tools,
                        error,
                        requestType,
                        onDismiss = ConfirmIfNotWrongPinSecond(requestType, activity)
                    )
                }
                if (result is UiState.Error) {
                    val error = result.throwable
                    activity.tools.dismissDialog()
                    activity.showErrorDialog(activity.tools, error, ConfirmationCompletionSecond(activity))
                }
            }
        }

        // 4. scheduleState (BI-FAST)
        launch {
            // Success here builds two payloads for the schedule success screen: a
            // PaymentPelveLinTransferModel derived from the result, and the raw result itself.
            // Nothing opens when transferData is null.
            activity.transferViewModel.detailResults.collect { result ->
                if (result is UiState.Loading) {
                    if (!activity.tools.isDialogShowing) activity.tools.showLoading(activity)
                }
                if (result is UiState.Success) {
                    val data = result.data
                    activity.tools.dismissDialog()

                    activity.transferData?.let { currentData ->
                        val gson = Gson()
                        
                        // Build the BI-FAST transfer model from the schedule result
                        var transferModel: PaymentPelveLinTransferModel? = null
                        val trxPurposeTitle = currentData.purposeForPelveLin
                        
                        // The BI-FAST model is built only when purposeForPelveLin is non-null.
                        // Otherwise transferModel stays null, and Gson serializes null as the
                        // string "null", which is what the success screen then receives.
                        if (trxPurposeTitle != null) {
                            // Both date and time go through DateFormatter.formatDate with a pair
                            // of DateFormats each. transactionDatetime later joins the two outputs
                            // with a single space.
                            val trxDateFormatted = DateFormatter.formatDate(
                                data.trxdate,
                                DateFormats.UNDIAN_BEFORE_FORMAT,
                                DateFormats.SCHEDULED_TRANSFER_BEFORE_FORMAT
                            )
                            
                            val trxTimeFormatted = DateFormatter.formatDate(
                                data.trxtime,
                                DateFormats.TRANSFER_TIME_AFTER_FORMAT,
                                DateFormats.TRANSFER_TIME_BEFORE_FORMAT
                            )
                            
                            // creditorBankName is left empty and transactionStatus is a fixed
                            // value. The bank name reaches the screen separately, as the
                            // beneBankName argument to createScheduleIntent.
                            transferModel = PaymentPelveLinTransferModel(
                                success = data.success,
                                message = data.message,
                                messageCode = data.messageCode,
                                amount = data.trxamount,
                                creditorName = data.beneficiaryname,
                                messageInfo = data.sourcemsg,
                                creditorBankName = "",
                                creditorAccountNumber = data.beneficiaryaccno,
                                transactionStatus = "00",
                                debitorAccountNumber = data.sourceaccno,
                                adminFee = data.trxfee,
                                creditorBic = data.beneficiarybic,
                                rrn = data.trxno,
                                purposeTransaction = data.scheduleTransferPelveLinResponseDetail?.purposeTransaction ?: trxPurposeTitle,
                                totalAmount = ((data.trxamount?.toLong() ?: 0L) + (data.trxfee?.toLong() ?: 0L)).toString(),
                                transactionDatetime = "$trxDateFormatted $trxTimeFormatted",
                                metodeTransfer = data.trxtype,
                                creditorBankCode = data.beneficiarybank,
                                favorite = data.favorite
                            )
                        }
                        
                        val dataTransferJson = gson.toJson(transferModel)
                        // The raw schedule result is serialized on its own, so the screen gets it
                        // even when the model JSON is "null".
                        val dataScheduleJson = Gson().toJson(data)
                        // As in the other collectors, the schedule flag is isFormValid read at
                        // this moment.
                        val isSchedule = activity.isFormValid
                        
                        activity.startActivity(
                            PelveLinSuccessActivity.createScheduleIntent(
                                activity,
                                isSchedule,
                                dataTransferJson,
                                dataScheduleJson,
                                currentData.beneBankName
                            )
                        )
                    }
                }
                if (result is UiState.Failed) {
                    val error = result.failedMessage
                    val data = result.failedData
                    val requestType = result.requestType
                    activity.tools.dismissDialog()
                    activity.showMessageDialogDefaults(
                        activity.tools,
                        error,
                        requestType,
                        onDismiss = ConfirmIfNotWrongPinThird(requestType, activity)
                    )
                }
                if (result is UiState.Error) {
                    val error = result.throwable
                    activity.tools.dismissDialog()
                    // ConfirmationCompletionThird receives the activity, as the other completion
                    // callbacks do.
                    activity.showErrorDialog(activity.tools, error, ConfirmationCompletionThird(activity))
                }
            }
        }
    }
