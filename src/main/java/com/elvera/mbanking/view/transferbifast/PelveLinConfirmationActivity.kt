/*
 * Shows a confirmation screen for a PelveLin transfer, built from an inquiry passed as JSON in the
 * launching intent. After a PIN is entered it sends either an immediate payment through the
 * presenter or a scheduled transfer through the schedule service, depending on the switchMelmeRen
 * toggle. The inquiry extra is parsed twice: once in initViews to fill the labels and again in
 * onPinEntered to build the request. Both successful results open PelveLinSuccessActivity with
 * JSON extras. Errors and messages show a dialog that can return to HomeActivity. The
 * collaborators are stopped in onPause and cleared in onDestroy.
 */
package com.elvera.mbanking.view.transferbifast

import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.ui.listener.BaseViewBindingActivity
import com.elvera.mbanking.databinding.ActivityBiFastConfirmationBinding
import app.format.setClickListener
import app.pelvelin.ui.PelveLinView
import app.pelvelin.ui.ConfirmCheckboxClickListener
import app.pelvelin.ui.ExpandToggleListener
import app.pelvelin.model.PelveLinLookupWithBankList
import app.pelvelin.presenter.PelveLinContract
import app.feature.listener.RequestStatus
import app.melmeren.view.MelmeRenDetailView
import app.model.AccountDetail
import app.account.model.AccountListSibsResp
import m.i.a.w.schedule.DeleteScheduleTransferListResp
import m.i.a.w.schedule.ScheduleTransferListResp
import m.i.a.w.schedule.UpdateScheduleTransferListResp
import app.transfer.request.PaymentPelveLinTransferRequest
import app.transfer.schedule.request.ScheduleCreateTransferPelveLinRequest
import app.transfer.schedule.request.ScheduleTransferPelveLinRequestDetail
import app.billing.model.PelveLinInquiryResponseResult
import app.billing.model.PaymentPelveLinTransferResult
import app.billing.model.ScheduleCreateTransferResult
import app.presenter.pin.ScheduleApi
import app.ui.sheet.PinInputSheet
import app.util3.AppHelper
import app.util3.RealmHelper
import com.google.gson.Gson
import com.elvera.mbanking.view.dashboard.HomeActivity
import kotlin.jvm.internal.Ref
import app.util2.groupWithSpaces
import app.util2.replaceDelimitedPart
import app.util2.showErrorDialog
import app.util2.showMessageDialog
import app.util2.toTitleCase
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import java.util.Locale

/**
 * Implements both PelveLinView and MelmeRenDetailView, so it receives callbacks from both injected
 * collaborators; callbacks with empty bodies do nothing on this screen.
 */
class PelveLinConfirmationActivity : BaseViewBindingActivity<ActivityBiFastConfirmationBinding>(), PinInputSheet.Listener,
    PelveLinView, MelmeRenDetailView {

    /**
     * Koin resolves it lazily on first access, with this activity passed as the injection
     * parameter.
     */
    val presenter: PelveLinContract by inject { parametersOf(this) }
    /**
     * Injected the same way; onPinEntered calls it only for scheduled transfers.
     */
    val transferService: ScheduleApi by inject { parametersOf(this) }
    val realmHelper: RealmHelper by inject()

    /**
     * Read only by the scheduled branch of onPinEntered, which sends nothing while this or
     * destinationAccountNumber is empty; nothing in this class assigns either of them.
     */
    var sourceAccountNumber = ""
    var destinationAccountNumber = ""
    /**
     * Copied from the inquiry in initViews and forwarded to the success screen by both result
     * callbacks; stays empty if the inquiry extra is missing.
     */
    var creditorBankName = ""

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Runs on every pause, before the clearDisposables and clear calls in onDestroy, so the
     * collaborators are stopped even when the activity is later resumed rather than destroyed.
     */
    override fun onPause() {
        super.onPause()
        presenter.dispose()
        transferService.pause()
    }

    /**
     * One of three loading entry points, with showLoading and hideLoading; all of them go through
     * the same tools dialog.
     */
    override fun setLoading(loading: Boolean) {
        if (loading) {
            tools.showLoading(this)
        } else {
            tools.dismissDialog()
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // When this extra is absent, the sender, recipient, amount and bank fields keep their
        // layout text and creditorBankName stays empty.
        val inquiryRaw = intent.getStringExtra("extra_bi_fast_inquiry")
        inquiryRaw?.let { jsonString ->
            val inquiry = Gson().fromJson(jsonString, PelveLinInquiryResponseResult::class.java)
            with(binding) {

                // === pengirim ===
                try {
                    // Title-cases the name, then passes it to replaceDelimitedPart with a space
                    // delimiter and 4, lowercasing the part the lambda receives; Locale.ROOT keeps
                    // that lowercasing independent of the device language.
                    tvAccountName.text = (inquiry.debitorName.toTitleCase()).replaceDelimitedPart(" ", 4) {
                        it.lowercase(Locale.ROOT)
                    }
                } catch (e: Exception) {
                    // the previous text stays when the name cannot be formatted
                }
                // The raw account number is shown grouped with spaces; the ungrouped value from
                // the inquiry is what the requests send.
                tvAccountNumber.text = inquiry.debitorAccountNumber.groupWithSpaces()

                // === penerima ===
                try {
                    tvBeneficiaryName.text = (inquiry.creditorName.toTitleCase()).replaceDelimitedPart(" ", 4) {
                        it.lowercase(Locale.ROOT)
                    }
                } catch (e: Exception) {
                    // the previous text stays when the name cannot be formatted
                }
                tvBeneficiaryNumber.text = inquiry.creditorAccountNumber.groupWithSpaces()

                // === Amount and total ===
                tvTransferNominal.text = AppHelper.formatRupiahPrefixed(inquiry.amount)
                tvAdministration.text = AppHelper.formatRupiahPrefixed(inquiry.adminFee)
                // The total goes through formatIdr, while amount and fee use formatRupiahPrefixed,
                // so the total may be formatted differently from the two lines above it.
                tvTotalTransfer.text = AppHelper.formatIdr(inquiry.totalAmount)

                tvBeneficiaryBankName.text = inquiry.creditorBankName
                creditorBankName = inquiry.creditorBankName
            }
        }

        // Optional labels: each is set only when its extra exists, so a missing key leaves the
        // layout default in place.
        intent.getStringExtra("extra_bi_fast_acc_prod_name")?.let {
            binding.tvAccountType.text = it
        }

        // This key uses a hyphen, unlike the other extras, so the sender must use exactly this
        // spelling; the purpose text shown here is later reused by showDeleteResult.
        intent.getStringExtra("extra_bi-fast_purpose_title")?.let {
            binding.tvTransactionPurpose.text = it
        }
    }

    override fun initListeners() {
        with(binding) {
            // A mutable boolean box, starting false, shared by reference with ExpandToggleListener
            // so that the expanded state survives between clicks.
            val isExpanded = Ref.BooleanRef()

            imgDropDown.setOnClickListener(ExpandToggleListener(isExpanded, binding))
            switchMelmeRen.setOnClickListener(ConfirmCheckboxClickListener(binding, this@PelveLinConfirmationActivity))

            btnConfirmation.setClickListener {
                // Opens the PIN sheet with this activity as listener, so the entered PIN arrives
                // in onPinEntered.
                PinInputSheet().show(supportFragmentManager).setListener(this@PelveLinConfirmationActivity)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Final cleanup after onPause has already stopped both collaborators.
        presenter.clearDisposables()
        transferService.clear()
    }


    override fun showEmptyState() {}

    override fun createBinding(): ActivityBiFastConfirmationBinding {
        return ActivityBiFastConfirmationBinding.inflate(layoutInflater)
    }

    override fun onPinEntered(pin: String) {
        intent.getStringExtra("extra_bi_fast_inquiry")?.let { inquiryRaw ->
            val inquiry = Gson().fromJson(inquiryRaw, PelveLinInquiryResponseResult::class.java)
            // The switch is read when the PIN arrives, not when the screen opened, so its state at
            // confirmation time chooses the branch.
            val isScheduled = binding.switchMelmeRen.isChecked

            if (isScheduled) {
                // If either account number is empty, the PIN is dropped: no request is sent and no
                // loading or message appears.
                if (sourceAccountNumber.isNotEmpty() && destinationAccountNumber.isNotEmpty()) {
                    // Arguments are positional, so their order must match the constructor; the
                    // request carries both the inquiry's debitor account and sourceAccountNumber,
                    // plus two values from decrypted stored preferences.
                    val request = ScheduleCreateTransferPelveLinRequest(
                        inquiry.messageInfo,
                        inquiry.rrn,
                        inquiry.creditorName,
                        sourceAccountNumber,
                        realmHelper.getDecryptedPref("6d24"),
                        inquiry.debitorName,
                        inquiry.creditorBankCode,
                        "817",
                        inquiry.debitorAccountNumber,
                        inquiry.creditorBic,
                        destinationAccountNumber,
                        inquiry.creditorAccountNumber,
                        "TRANSFER PELVELIN",
                        realmHelper.getDecryptedPref("c318"),
                        pin,
                        inquiry.amount,
                        inquiry.adminFee,
                        ScheduleTransferPelveLinRequestDetail(inquiry.purposeTransaction)
                    )
                    transferService.createScheduleTransfer(request)
                }
            } else {
                // Also positional; the PIN goes into the request together with inquiry fields and
                // two decrypted stored preferences.
                val transferRequest = PaymentPelveLinTransferRequest(
                    inquiry.amount,
                    inquiry.messageInfo,
                    inquiry.creditorBankName,
                    inquiry.creditorAccountNumber,
                    inquiry.debitorAccountNumber,
                    inquiry.adminFee,
                    inquiry.creditorBic,
                    inquiry.rrn,
                    inquiry.purposeTransaction,
                    realmHelper.getDecryptedPref("nomorhp"),
                    inquiry.debitorBic,
                    realmHelper.getDecryptedPref("c318"),
                    inquiry.creditorBankCode,
                    pin
                )
                presenter.submitPayment(transferRequest)
            }
        }
    }

    override fun onMessage(message: String, status: RequestStatus) {
        showMessageDialog(tools, message, status, 0, null, {
            // WRONG_PIN keeps the user here to retry through the confirm button; any other status
            // navigates home when the dialog callback runs.
            if (status != RequestStatus.WRONG_PIN) {
                navigateToHome(this)
            }
        })
    }

    private fun navigateToHome(it: PelveLinConfirmationActivity) {
        val intent = Intent(it, HomeActivity::class.java)
        // CLEAR_TOP finishes any activities above an existing HomeActivity, and SINGLE_TOP reuses
        // that instance instead of creating a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        it.startActivity(intent)
    }

    /**
     * Unlike messages, every error returns home regardless of its status.
     */
    override fun onError(throwable: Throwable, status: RequestStatus) {
        showErrorDialog(tools, throwable) {
            navigateToHome(this)
        }
    }

    override fun onClose() {

    }

    override fun hideLoading() {
        tools.dismissDialog()
    }

    override fun showError(throwable: Throwable?) {
        // A null throwable is replaced by an empty Throwable so that the dialog still receives
        // one.
        showErrorDialog(tools, throwable ?: Throwable()) {
            navigateToHome(this)
        }
    }

    override fun showLoading() {
        tools.showLoading(this@PelveLinConfirmationActivity)
    }

    override fun showDialog(message: String, status: RequestStatus?) {
        showMessageDialog(tools, message, status, 0, null, {
            // Same WRONG_PIN rule as onMessage: only that status stays on this screen.
            if (status != RequestStatus.WRONG_PIN) {
                navigateToHome(this)
            }
        })
    }

    override fun showConfirmation(result: ScheduleTransferListResp?) {

    }

    override fun showCancelResult(result: UpdateScheduleTransferListResp?) {
    }

    override fun showSchedules(sourceAccounts: List<AccountDetail>?) {
    }

    /**
     * Receives the result of creating a scheduled transfer, and a null response does nothing. The
     * result is converted with the purpose label shown on screen, and both the converted model and
     * the raw result go to the success screen as JSON.
     */
    override fun showDeleteResult(response: ScheduleCreateTransferResult?) {
        val result = response ?: return
        val transferAccount = result.toTransferModel(binding.tvTransactionPurpose.text.toString())
        val dataTransfer: String = Gson().toJson(transferAccount)
        val dataSchedule: String = Gson().toJson(result)

        with(binding) {
            val isSchedule = switchMelmeRen.isChecked
            val successIntent = Intent(this@PelveLinConfirmationActivity, PelveLinSuccessActivity::class.java)
            successIntent.putExtra("extra_is_schedule_transfer", isSchedule)
            successIntent.putExtra("extra_bi_fast_data_transfer", dataTransfer)
            successIntent.putExtra("extra_bi_fast_schedule_transfer", dataSchedule)
            successIntent.putExtra("extra_bi_fast_creditor_bank_name", creditorBankName)
            startActivity(successIntent)
        }
    }

    override fun showDetail(result: DeleteScheduleTransferListResp?) {

    }

    /**
     * Receives the immediate payment result. Unlike showDeleteResult, a null response is not
     * skipped, and Gson serializes it as the text null. No schedule extra is added here.
     */
    override fun showHeader(response: PaymentPelveLinTransferResult?) {
        val data: String = Gson().toJson(response)

        with(binding) {
            val isSchedule = switchMelmeRen.isChecked
            val successIntent = Intent(this@PelveLinConfirmationActivity, PelveLinSuccessActivity::class.java)
            successIntent.putExtra("extra_is_schedule_transfer", isSchedule)
            successIntent.putExtra("extra_bi_fast_data_transfer", data)
            successIntent.putExtra("extra_bi_fast_creditor_bank_name", creditorBankName)
            startActivity(successIntent)
        }
    }

    override fun showDetail(inquiry: PelveLinInquiryResponseResult?) {
    }

    override fun showItems(accountList: List<AccountDetail?>) {
    }

    override fun showFilter(data: PelveLinLookupWithBankList?) {
    }

    override fun showBankList(data: AccountListSibsResp) {
    }
}
