/*
 * Binds the other-bank transfer form activity to its view model: one coroutine per view-model
 * stream is launched in the given scope, and each one writes its results back into the activity's
 * fields, views and preferences. The bank-list load builds the bank sheet and then forwards a
 * history or favourite extra (a JSON string) to bankCodeFlow or accountFlow. Those collectors
 * decode it, look the bank up in activity.bankList by biCode and bicCode, and pass a match to
 * setData. dataFlow then stores the selected bank and rebuilds the transfer-method sheet. typeFlow
 * reacts to the chosen method, and the inquiry and request result streams either show beneficiary
 * details on the form or open the confirmation screen.
 */
package app.transfer.otherbank.callbacks

import android.os.Bundle
import android.text.InputType
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.elvera.mbanking.R
import com.elvera.mbanking.mvvm.presentation.transferOtherBank.view.TransferOtherBankFormActivity
import app.format.hide
import app.format.show
import app.payment.model.FavoriteTransferItem
import app.payment.model.TransferHistoryItem
import app.payment.model.TransferOtherBankInquiryModel
import app.transfer.TransferOption
import app.ui.extensions.UiState
import app.ui.sheet.BankListSheet
import app.ui.sheet.TransferMethodSheet
import app.util2.asStateFlow
import app.util2.groupWithSpaces
import app.util2.showErrorDialog
import app.util2.showMessageDialog
import app.util2.toggleLanguageCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Holds no state of its own: every value it reads or sets lives on the activity, so the activity's
 * views and view model must exist before collectAll is called.
 */
class TransferOtherBankCollectData(
    private val scope: CoroutineScope,
    private val activity: TransferOtherBankFormActivity
) {

    /**
     * Starts nine independent collectors that run until scope is cancelled; calling this twice
     * would attach a second collector to every stream, so each emission would be handled twice.
     */
    fun collectAll() {
        // Bank list
        scope.launch {
            activity.viewModel.getBankList().asStateFlow(activity.viewModel.viewModelScope)
                .collect { state ->
                    when (state) {
                        // The state flow's initial value, before the list request answers.
                        null -> {}
                        is UiState.Loading -> {
                            // Several streams emit Loading, so the guard stops a second progress
                            // dialog from stacking on one already shown by another request.
                            if (!activity.tools.isDialogShowing()) {
                                activity.tools.showDialog(activity)
                            }
                        }

                        is UiState.Success -> {
                            activity.tools.dismissDialog()
                            val listBank = state.data
                            activity.bankList = listBank
                            // The sheet gets the list as a JSON string under "BANK_LIST" in its
                            // arguments, not the list object itself.
                            val json = Gson().toJson(activity.bankList)
                            val mBankListSheet = BankListSheet()
                            val bundle = Bundle()
                            bundle.putString("BANK_LIST", json)
                            mBankListSheet.arguments = bundle
                            activity.bankSheet = mBankListSheet
                            mBankListSheet.listener = BeneficiaryBankListener(activity)
                            // The history extra wins: when it is present the favourite extra is
                            // not read at all, so only one of the two prefill paths runs.
                            val account = activity.intent.getStringExtra("extra_data_from_history")
                            // The history entry goes to bankCodeFlow (read as a TransferHistoryItem),
                            // the favourite to accountFlow (read as a FavoriteTransferItem).
                            if (account != null) {
                                activity.viewModel.setBankCodeState(account)
                            } else {
                                // Check if the extra exists from favorite
                                val bankCode = activity.intent.getStringExtra("extra_data_from_favorite")
                                bankCode?.let {
                                    activity.viewModel.setAccountState(it)
                                }
                            }
                        }

                        is UiState.Failed<*> -> {

                            activity.tools.dismissDialog()

                            // Closing the form on dismiss means a failed bank-list load never
                            // leaves the user on a form with no banks to pick; the Error branch
                            // does the same.
                            activity.showMessageDialog(
                                activity.tools,
                                message = state.failedMessage,
                                requestType = state.requestType,
                                onDismiss = { activity.finish() }
                            )
                        }

                        is UiState.Error -> {
                            activity.tools.dismissDialog()
                            activity.showErrorDialog(
                                activity.tools,
                                state.throwable,
                                onDismiss = { activity.finish() }
                            )
                        }
                    }
                }
        }

        scope.launch {
            // setType("") is called from several collectors below; an empty type falls into the
            // else branch, which hides and clears the purpose field.
            activity.viewModel.typeFlow.collect { type ->

                when(type){

                    "TRANSFER RTGS" -> {

                        // RTGS and SKN send the inquiry as soon as they are chosen, and its
                        // outcome arrives on transferResults.
                        activity.submitInquiry()

                    }

                    "TRANSFER SKN" -> {

                        activity.submitInquiry()
                    }

                    "TRANSFER PELVELIN" -> {

                        activity.binding.edtTransactionPurpose.show()
                        activity.binding.layoutSkn.hide()

                        // Purposes are requested only while purposeList is empty, so a list that
                        // is already loaded is reused when PELVELIN is chosen again.
                        if (activity.purposeList.isEmpty()) {

                            // The languageResults collector below is what fills purposeList from
                            // the result of this request.
                            activity.viewModel.setLanguageCode(activity.languageCode.toggleLanguageCode())
                        }
                    }

                    else -> {

                        activity.binding.edtTransactionPurpose.hide()
                        activity.binding.edtTransactionPurpose.setText("")
                        activity.binding.layoutSkn.hide()
                        activity.updateContinueButton()

                    }

                }
                // Runs after every branch, so the continue button always reflects the type just
                // chosen.
                activity.updateContinueButton()

            }
        }

        scope.launch {
            activity.viewModel.languageResults
                .collect { state ->
                    when (state) {
                        is UiState.Loading -> {
                            if (!activity.tools.isDialogShowing()) {
                                activity.tools.showDialog(activity)
                            }
                        }

                        is UiState.Success -> {

                            activity.tools.dismissDialog()

                            activity.purposeList = state.data

                            // The purpose sheet opens on its own only when this flag is set, and
                            // the flag is cleared first, so a later reload of the list does not
                            // open the sheet again.
                            if (activity.amountErrorShown) {

                                activity.amountErrorShown = false
                                activity.binding.edtTransactionPurpose.showOptionSheet(
                                    title = activity.getString(R.string.transaction_purpose),
                                    subTitle = activity.getString(R.string.please_choose_transaction_purpose),
                                    selectedOption = activity.binding.edtTransactionPurpose.text,
                                    optionList = activity.purposeList,
                                    onSubmit = { selectedAccount ->
                                            // The purpose's title is shown; its code is what the
                                            // inquiry sends.
                                            activity.binding.edtTransactionPurpose.setText(selectedAccount.title)
                                            activity.defaultPurpose = selectedAccount.code
                                    }
                                )

                            }
                        }

                        is UiState.Failed<*> -> {

                            activity.tools.dismissDialog()
                            // The purpose list stays as it was, so refreshing the button keeps it
                            // in line with a form that may still lack a purpose.
                            activity.updateContinueButton()
                            activity.showMessageDialog(
                                activity.tools,
                                message = state.failedMessage,
                                requestType = state.requestType
                            )
                        }

                        is UiState.Error -> {
                            activity.tools.dismissDialog()
                            activity.updateContinueButton()
                            activity.showErrorDialog(activity.tools, state.throwable)
                        }
                    }
                }
        }

        // Favorite
        // Collector for account state updates
        scope
            .launch {
                activity.viewModel.accountFlow.collect { account ->
                    if (account.isNotEmpty()) {

                        // When no bank matches both the favourite's bank code and BIC, setData is
                        // skipped and the selected bank stays unchanged, but the account number
                        // below is still filled in.
                        val favorite = Gson().fromJson(account, FavoriteTransferItem::class.java)

                        val data = activity.bankList.firstOrNull { bank ->
                            bank.biCode == favorite.favoriteAdditionalInfo?.bankCode &&
                                    bank.bicCode == favorite.favoriteAdditionalInfo?.bankBic
                        }

                        data?.let {
                            activity.viewModel.setData(it)
                        }

                        // The stored number is shown grouped with spaces, for example 1234567890
                        // might appear as 1234 5678 90, depending on groupWithSpaces.
                        activity.binding.edtBeneficiaryBankNum.setText(favorite.favoriteNumber.groupWithSpaces())
                        activity.updateContinueButton()
                    }
                }
            }

        // Collector for bankCode state updates
        scope
            .launch {
                activity.viewModel.bankCodeFlow.collect { account ->
                    if (account.isNotEmpty()) {

                        val history = Gson().fromJson(account, TransferHistoryItem::class.java)

                        val bankCode = history.bankBiCode
                        val bankBic = history.bankBic

                        // Inside this lambda, history is the bank-list entry and hides the decoded
                        // history item; bankCode and bankBic were copied out beforehand so the two
                        // can still be compared.
                        val historyData = activity.bankList.firstOrNull { history ->

                            history.biCode == bankCode &&
                                    history.bicCode == bankBic
                        }

                        historyData?.let {
                            activity.viewModel.setData(it)
                        }

                        // benefNo may be null, and then setText receives null rather than a
                        // grouped number.
                        activity.binding.edtBeneficiaryBankNum.setText(history.benefNo?.groupWithSpaces())
                        activity.updateContinueButton()
                    }
                }
            }

        scope
            .launch {
                // Each newly selected bank clears the chosen method and type, because the method
                // sheet is rebuilt from that bank's own method list.
                activity.viewModel.dataFlow.collect {

                    activity.selectedBank = it
                    val method = it.method
                    activity.binding.edtTransferMethod.setText("")

                    // Resets the type so that a method chosen for the previous bank does not stay
                    // active for the new one.
                    activity.viewModel.setType("")

                    activity.updateContinueButton()
                    val json = Gson().toJson(method)
                    val calendarDialog = TransferMethodSheet()
                    val bundle = Bundle()
                    bundle.putString("TRF_METHOD", json)
                    calendarDialog.arguments = bundle
                    activity.transferMethodSheet = calendarDialog
                    calendarDialog.listener = TransferMethodSelectionListener(activity)
                    activity.binding.edtBeneficiaryBank.setText(it.bankName)
                    activity.binding.edtBeneficiaryBank.setEditTextInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
                    // bankSheet is null until the bank list has loaded, so the safe call skips
                    // syncing the sheet's selection in that case.
                    activity.bankSheet?.selectedBank = it

                    activity.updateContinueButton()
                }

            }

        // Collector for validationState state updates
        scope
            .launch {
                // Carries the result of the purpose-based request; on success it sets the
                // transfer-type preference and opens the confirmation screen.
                activity.viewModel.requestResults.collect { state ->

                    when (state) {
                        is UiState.Loading -> {
                            if (!activity.tools.isDialogShowing()) {
                                activity.tools.showDialog(activity)
                            }
                        }

                        is UiState.Success -> {

                            activity.tools.dismissDialog()

                            activity.preferences.glO_TF_TYPE = "PELVELIN"

                            // With no transferData the loading dialog is still dismissed, but
                            // nothing navigates.
                            activity.transferData?.let {

                                // The creditor name and rrn fall back to empty strings, the fee
                                // comes from transferData, and "817" is passed as a fixed value.
                                activity.navigateToConfirmation(state.data.creditorName.orEmpty(),
                                    it.fee, "817", state.data.rrn.orEmpty())

                            }

                        }

                        is UiState.Failed<*> -> {

                            activity.tools.dismissDialog()
                            activity.showMessageDialog(
                                activity.tools,
                                message = state.failedMessage,
                                requestType = state.requestType
                            )
                        }

                        is UiState.Error -> {
                            activity.tools.dismissDialog()
                            activity.showErrorDialog(activity.tools, state.throwable)
                        }
                    }
                }
            }

        scope.launch {
            activity.viewModel.transferResults.collect { state ->
                when (state) {
                    is UiState.Loading -> {
                        if (!activity.tools.isDialogShowing()) {
                            activity.tools.showDialog(activity)
                        }
                    }

                    is UiState.Success -> {
                        activity.tools.dismissDialog()

                        // transferCode becomes an empty string when the number is missing, while
                        // the pref is saved only for a non-null number.
                        activity.transferCode = state.data.transferTrxNo.orEmpty()
                        state.data.transferTrxNo?.let {
                            activity.realmHelper.savePref(
                                TransferOption("trxno", it)
                            )
                        }

                        // The session key is stored under "363a" here and again in the Failed
                        // branch, whenever the response carries one.
                        state.data.transferSessionKey?.let { activity.realmHelper.savePref(
                            TransferOption("363a",it)
                        ) }

                        activity.transferData?.let {

                            // RTGS and SKN stay on the form to show the beneficiary and the SKN
                            // layout, and differ only in the preference value they set. Every
                            // other name goes straight to confirmation with "812" and the
                            // transaction number.
                            when(it.name){

                                "TRANSFER RTGS" ->{
                                    // When beneficiaryName is null, nothing on the form changes
                                    // and the preference keeps its previous value.
                                    state.data.beneficiaryName?.let {
                                        activity.binding.edtTransactionPurpose.setText("")
                                        activity.binding.edtTransactionPurpose.hide()
                                        activity.binding.layoutSkn.show()
                                        activity.preferences.glO_TF_TYPE = "ZZ"
                                        activity.showBeneficiaryInfo(it)
                                    }

                                }
                                "TRANSFER SKN" ->{

                                    state.data.beneficiaryName?.let {
                                        activity.binding.edtTransactionPurpose.setText("")
                                        activity.binding.edtTransactionPurpose.hide()
                                        activity.binding.layoutSkn.show()
                                        activity.preferences.glO_TF_TYPE = "Z"
                                        activity.showBeneficiaryInfo(it)
                                    }
                                }

                                else ->{

                                    activity.preferences.glO_TF_TYPE = "Y"

                                    activity.navigateToConfirmation(state.data.beneficiaryName.orEmpty(),
                                        it.fee, "812", state.data.transferTrxNo.orEmpty())
                                }

                            }
                        }

                    }

                    is UiState.Failed<*> -> {

                        activity.tools.dismissDialog()

                        // A failedData of any other non-null type would throw ClassCastException
                        // here; a null value skips the session-key save and the reset.
                        val data = state.failedData as TransferOtherBankInquiryModel?
                        if (data != null) {
                            data.transferSessionKey?.let { activity.realmHelper.savePref(
                                TransferOption("363a", it)
                            ) }

                            // Clear the RTGS/SKN inputs after a failed inquiry
                            val transfer = activity.transferData
                            // Only RTGS and SKN inquiries clear the method, purpose and type, so
                            // the user must choose the method again, which resends the inquiry.
                            if (transfer != null && (transfer.name == "TRANSFER RTGS" || transfer.name == "TRANSFER SKN")) {
                                activity.binding.layoutSkn.hide()
                                activity.binding.edtTransactionPurpose.hide()
                                activity.binding.edtTransactionPurpose.setText("")
                                activity.binding.edtTransferMethod.setText("")
                                activity.viewModel.setType("")
                            }
                        }

                        activity.showMessageDialog(
                            activity.tools,
                            message = state.failedMessage,
                            requestType = state.requestType
                        )
                    }

                    is UiState.Error -> {
                        activity.tools.dismissDialog()
                        // The Error branch has no response data, so no session key is saved and
                        // the reset depends only on the transfer name.
                        activity.showErrorDialog(activity.tools, state.throwable)

                        // Clear the RTGS/SKN inputs after an inquiry error
                        val transfer = activity.transferData
                        if (transfer != null && (transfer.name == "TRANSFER RTGS" || transfer.name == "TRANSFER SKN")) {
                            activity.binding.layoutSkn.hide()
                            activity.binding.edtTransactionPurpose.hide()
                            activity.binding.edtTransactionPurpose.setText("")
                            activity.binding.edtTransferMethod.setText("")
                            activity.viewModel.setType("")
                        }
                    }

                }

                // Runs after every state, Loading included, so the button is refreshed before and
                // after each inquiry.
                activity.updateContinueButton()
            }
        }

        scope.launch {
            // The emitted value itself is never read; any emission clears the type, method and
            // purpose together.
            activity.viewModel.validationFlow.collect { field ->


               activity.viewModel.setType("")
               activity.binding.edtTransferMethod.setText("")
               activity.binding.edtTransactionPurpose.setText("")

            }
        }




    }
}
