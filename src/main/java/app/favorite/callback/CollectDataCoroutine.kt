/*
 * Starts four collectors in the given scope, each watching one view model stream of UiState and
 * updating the AddFavoritActivity in response. A successful bank list load fills the bank
 * selection sheet and the three transfer type entries. Successful simulation and transfer results
 * store a name in purposeCode, pass a session key to trackEvent and open the confirm dialog. A
 * successful detail result saves favoriteRequest as JSON in globals and closes the screen with
 * RESULT_OK. All four streams share the loading dialog in activity.tools: Loading shows it only
 * when no dialog is already up, and every other state dismisses it before acting.
 */
package app.favorite.callback

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.payment.model.TransferOtherBankInquiryModel
import app.payment.model.VAInquiryModel
import app.domain.usecase.BankListFlow
import app.qris.model.TransferMNCType
import com.elvera.mbanking.databinding.EditAmountBinding
import app.ui.extensions.UiState
import app.ui.sheet.BankListSheet
import app.util2.asStateFlow
import app.util2.showErrorDialog
import app.util2.showErrorDialogDefaults
import app.util2.showMessageDialogDefaults
import com.google.gson.Gson
import com.elvera.mbanking.R
import com.elvera.mbanking.mvvm.presentation.favorite.view.AddFavoritActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds only the activity reference; all state read or written lives on the activity and its
 * viewModel.
 */
class CollectDataCoroutine(private val activity: AddFavoritActivity) {

    /**
     * Each call launches four new collectors, so calling it twice makes every state get handled
     * twice.
     */
    operator fun invoke(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            // The bank list flow is turned into a state flow in the view model's scope, while
            // collection runs in the scope passed in.
            activity.viewModel.getBankList().asStateFlow(activity.viewModel.viewModelScope).collect {
                if (it is UiState.Loading) {

                    with(activity.tools) {
                        // Skipping showLoading when a dialog is already visible avoids stacking a
                        // second loading dialog, for example when another stream is already
                        // loading.
                        if (!isDialogShowing()) {
                            showLoading(activity)
                        }
                    }
                }
                if (it is UiState.Success) {
                    val data = it.data

                    activity.tools.dismissDialog()

                    activity.bankList = data

                    // The list is passed to the sheet as a JSON string under the "BANK_LIST"
                    // argument key.
                    val json = Gson().toJson(activity.bankList)

                    val bottomSheet = BankListSheet()

                    val bundle = Bundle()
                    bundle.putString("BANK_LIST", json)
                    bottomSheet.arguments = bundle

                    // Bank picks made in the sheet are handled by BankSelectListener.
                    bottomSheet.listener = BankSelectListener(activity)

                    activity.accountSelector = bottomSheet

                    // Clearing first means a repeated Success leaves exactly three entries instead
                    // of six, nine and so on.
                    if (activity.favoritItems != null && activity.favoritItems.isNotEmpty()) {
                        activity.favoritItems.clear()
                    }

                    // The order of the adds fixes the list order: MNC transfer, other bank
                    // transfer, then virtual account.
                    val transferMNCType = TransferMNCType()
                    transferMNCType.image = R.drawable.ic_fav_jenis_trf_mnc
                    transferMNCType.teks = activity.getString(R.string.transfer_mnc_bank)
                    activity.favoritItems.add(transferMNCType)

                    val transferBankLain = TransferMNCType()
                    transferBankLain.image = R.drawable.ic_jenis_trf_other_bank
                    transferBankLain.teks = activity.getString(R.string.transfer_bank_lain)
                    activity.favoritItems.add(transferBankLain)

                    val transferVA = TransferMNCType()
                    transferVA.image = R.drawable.ic_fav_jenis_trf_va
                    transferVA.teks = activity.getString(R.string.mnc_virtual_account)
                    activity.favoritItems.add(transferVA)

                    with(activity.getBinding() as EditAmountBinding) {
                        // The submit button state is recomputed now that the bank list is loaded.
                        submitButton.isEnabled = activity.validateForm()

                        amountEditText.setFieldHint(activity.getString(R.string.choose_recipient_bank))
                    }
                }
                if (it is UiState.Failed) {
                    activity.tools.dismissDialog()

                    activity.showMessageDialogDefaults(
                        activity.tools,
                        it.failedMessage,
                        it.requestType
                    ) {
                        // finish is passed as the dialog callback, so a failed bank list load
                        // closes the screen instead of leaving a form with no banks.
                        activity.finish()
                    }
                }
                if (it is UiState.Error) {
                    activity.tools.dismissDialog()

                    activity.showErrorDialog(
                        activity.tools,
                        it.throwable
                    ) { activity.finish() }
                }
            }

        }

        coroutineScope.launch {
            activity.viewModel.simulationResult.collect {
                if (it is UiState.Loading) {

                    with(activity.tools) {
                        if (!isDialogShowing()) {
                            showLoading(activity)
                        }
                    }
                }
                if (it is UiState.Success) {
                    activity.tools.dismissDialog()

                    it.data.apply {
                        // The cast expects this stream to emit TransferOtherBankInquiryModel; any
                        // other type throws ClassCastException and ends this collector.
                        val model = this as TransferOtherBankInquiryModel

                        // A null beneficiaryName keeps the previous purposeCode.
                        model.beneficiaryName?.let { name ->
                            activity.purposeCode = name
                        }

                        model.transferSessionKey?.let { r ->
                            activity.trackEvent(r)
                        }
                    }

                    activity.showConfirmDialog()

                }
                if (it is UiState.Failed) {
                    activity.tools.dismissDialog()
                    // The nullable cast accepts a missing failedData, and then trackEvent is
                    // skipped.
                    val model = it.failedData as TransferOtherBankInquiryModel?

                    model?.transferSessionKey?.let { key ->
                        activity.trackEvent(key)
                    }

                    // No callback is given here, unlike the bank list failure, so the activity
                    // stays open and the user can retry.
                    activity.showMessageDialogDefaults(
                        activity.tools,
                        it.failedMessage,
                        it.requestType
                    )
                }
                if (it is UiState.Error) {
                    activity.tools.dismissDialog()

                    activity.showErrorDialogDefaults(
                        activity.tools,
                        it.throwable
                    )
                }
            }
        }

        coroutineScope.launch {
            activity.viewModel.transferResult.collect {
                if (it is UiState.Loading) {
                    with(activity.tools) {
                        if (!isDialogShowing()) {
                            showLoading(activity)
                        }
                    }
                }
                if (it is UiState.Success) {
                    activity.tools.dismissDialog()

                    it.data.apply {
                        // The same cast rule applies here, with VAInquiryModel as the expected
                        // type.
                        val data = this as VAInquiryModel

                        data.sessionKey?.let { key ->
                            activity.trackEvent(key)
                        }

                        // billingName overwrites purposeCode only when it is non-null.
                        data.billingName?.let { name ->
                            activity.purposeCode = name
                        }
                    }

                    activity.showConfirmDialog()
                }
                if (it is UiState.Failed) {
                    activity.tools.dismissDialog()
                    val model = it.failedData as VAInquiryModel?

                    model?.sessionKey?.let { key ->
                        activity.trackEvent(key)
                    }

                    // The screen stays open after a failed transfer inquiry, as it does after a
                    // failed simulation.
                    activity.showMessageDialogDefaults(
                        activity.tools,
                        it.failedMessage,
                        it.requestType
                    )

                }
                if (it is UiState.Error) {
                    activity.tools.dismissDialog()

                    activity.showErrorDialogDefaults(
                        activity.tools,
                        it.throwable
                    )
                }
            }
        }

        coroutineScope.launch {
            activity.viewModel.detailResult.collect {
                if (it is UiState.Loading) {
                    with(activity.tools) {
                        if (!isDialogShowing()) {
                            showLoading(activity)
                        }
                    }
                }
                if (it is UiState.Success) {
                    activity.tools.dismissDialog()

                    // favoriteRequest is serialized as it stands at this moment, so later changes
                    // to it are not reflected in favoritItemsJson.
                    val jsonObject = Gson().toJson(activity.favoriteRequest)

                    activity.globals.favoritItemsJson = jsonObject

                    val returnIntent = Intent()
                    // The result intent carries no extras; the saved favorite is passed through
                    // globals.favoritItemsJson instead.
                    activity.setResult(Activity.RESULT_OK, returnIntent)
                    activity.finish()
                }
                if (it is UiState.Failed) {
                    activity.tools.dismissDialog()

                    // A detail failure shows its message but neither sets a result nor finishes,
                    // so the user stays on the form.
                    activity.showMessageDialogDefaults(
                        activity.tools,
                        it.failedMessage,
                        it.requestType
                    )
                }
                if (it is UiState.Error) {
                    activity.tools.dismissDialog()

                    activity.showErrorDialogDefaults(
                        activity.tools,
                        it.throwable
                    )
                }
            }
        }
    }
}
