/*
 * Shows a confirmation screen for a bank transfer and, after PIN entry, submits it either as an
 * immediate transfer or as a scheduled one. The screen is filled from two JSON extras, the inquiry
 * request and the inquiry response, which are parsed with Gson into fields that later build the
 * outgoing request. The confirm button opens a PIN sheet, whose callback picks the path from the
 * switch state: the schedule path goes through transferHandler, the immediate path goes through
 * presenter. Success callbacks open the success screen, and error or message callbacks show
 * dialogs that usually return to the home screen.
 */
package com.elvera.mbanking.view.transferNew.view

import android.content.Intent
import android.os.Bundle

import com.elvera.mbanking.R
import com.elvera.mbanking.view.dashboard.HomeActivity

import kotlin.jvm.internal.Ref

import app.format.disable
import app.format.formatAmount
import app.format.hide
import app.format.setClickListener
import app.format.show
import app.passcode.callbacks.TransferPresenter
import app.presenter.pin.ScheduleApi
import app.util2.groupWithSpacesDefaults
import app.util2.normalizePhoneNumberDefaults
import app.util2.parseAmountToLong
import app.util2.replaceDelimitedPart
import app.util2.showErrorDialog
import app.util2.showMessageDialogDefaults
import app.util2.splitAndJoin
import app.util3.AppHelper
import app.util3.GlobalPrefs
import app.util3.RealmHelper
import com.elvera.mbanking.databinding.TransferConfirmationBinding
import app.ui.listener.BaseViewBindingActivity
import app.ui.sheet.PinInputSheet
import app.feature.listener.RequestStatus
import app.melmeren.view.MelmeRenDetailView
import app.transfer.listener.CheckboxResetListener
import app.transfer.listener.ExpandDetailListener
import app.transfer.listener.TransferView
import app.transfer.inquiry.InquiryTrxData
import app.transfer.inquiry.InquiryTrxResp
import app.transfer.inquiry.TransferHistoryResponseModel
import app.model.AccountDetail
import app.model.VATransferResponse
import app.billing.model.PaymentTrfReq
import app.billing.model.ResultListResponse
import app.billing.model.ScheduleCreateTransferResult
import app.billing.model.ScheduleTransferRequestModel
import app.billing.model.VirtualAccountInquiryResult
import m.i.a.w.schedule.DeleteScheduleTransferListResp
import m.i.a.w.schedule.ScheduleTransferListResp
import m.i.a.w.schedule.UpdateScheduleTransferListResp

import com.google.gson.Gson

import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * Acts as the view for two injected collaborators: TransferPresenter for immediate transfers and
 * ScheduleApi for scheduled ones. Each is built with this activity as a parameter, so their
 * results come back through the callbacks below.
 */
class TransferConfirmationActivity : BaseViewBindingActivity<TransferConfirmationBinding>(),
    PinInputSheet.Listener, TransferView, MelmeRenDetailView {
    /**
     * Koin builds this lazily on first use, passing the activity so the presenter can call back
     * into it.
     */
    private val presenter: TransferPresenter by inject { parametersOf(this) }
    private val transferHandler: ScheduleApi by inject { parametersOf(this) }
    private val configHelper by inject<RealmHelper>()
    private val globals: GlobalPrefs by lazy { GlobalPrefs.getInstance() }

    // Set from outside while the scheduled transfer options are chosen
    var sourceAccount = ""
    var destinationAccount = ""
    /**
     * Both fields start as empty defaults and are replaced only if the matching intent extra is
     * present. If an extra is missing, later requests are built from empty objects.
     */
    private var inquiryData = InquiryTrxData()
    private var inquiryResponse = InquiryTrxResp()

    companion object {
        const val ZERO = 0
        const val NO_VALUE = 0
        // CLEAR_TOP together with SINGLE_TOP reuses an existing HomeActivity in the task and
        // finishes the activities stacked above it, instead of opening a second home screen.
        private fun navigateToHome(activity: TransferConfirmationActivity) {
            val intent = Intent(activity, HomeActivity::class.java).apply {
                addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_SINGLE_TOP
                )
            }
            activity.startActivity(intent)
        }
    }

    override fun createBinding(): TransferConfirmationBinding {
        return TransferConfirmationBinding.inflate(layoutInflater)
    }

    override fun initViews(bundle: Bundle?) {
        // The request extra supplies the source name, the amounts, the bank name and the account
        // type.
        intent.getStringExtra("EXTRA_TRANSFER_INQUIRY_REQ")?.let { x ->
            inquiryData = Gson().fromJson(x, InquiryTrxData::class.java)
            with(binding) {
                try {
                    // Name formatting may throw on unexpected input. Any failure leaves the view's
                    // existing text instead of crashing.
                    this.tvSourceAccountName.text = inquiryData.sourceaccname.splitAndJoin()
                    .replaceDelimitedPart(" ") { it.lowercase() }
                } catch (e: Exception) {
                    // No-op
                }
                // Amounts are parsed to Long before formatting, so they display in a single
                // consistent style whatever form the raw strings take.
                tvTransferNominal.text = inquiryData.trxamount.parseAmountToLong().formatAmount()
                tvAdministration.text = inquiryData.trxFee.parseAmountToLong().formatAmount()
                // The total is computed from the formatted text rather than from the raw fields.
                // It relies on sanitizeData with "integer" returning a string that toLong accepts.
                // For example, a nominal of 100000 and a fee of 6500 give 106500. If either parse
                // throws, the total shown stays 0.
                var totalAmount = 0L
                try {
                    val nominal = AppHelper.sanitizeData(
                        tvTransferNominal.text.toString(), "integer").toLong()
                    val adminFee = AppHelper.sanitizeData(
                        tvAdministration.text.toString(), "integer").toLong()
                    totalAmount = nominal + adminFee
                } catch (e: Exception) {
                    // No-op
                }

                tvTotalTransfer.text = AppHelper.formatIdr(totalAmount.toString())
                tvBeneficiaryBankName.text = inquiryData.beneBankName
                tvAccountType.text = inquiryData.accountType
                // Chooses between two bank icons by comparing the beneficiary bank name against
                // one fixed literal.
                ivIconBene.setImageResource(if (inquiryData.beneBankName == "MNC Bank") R.drawable.motion_logo else R.drawable.ic_log_trf_antarbank)
            }
        }

        // The response extra supplies the account numbers and the beneficiary name, plus a phone
        // number when the transfer is addressed by phone.
        intent.getStringExtra("EXTRA_TRANSFER_INQUIRY_RESPONSE")?.let { response ->
            inquiryResponse = Gson().fromJson(response, InquiryTrxResp::class.java)

            with(binding) {
                tvAccountNumber.text = inquiryResponse.sourceaccno?.groupWithSpacesDefaults() ?: ""
                try {
                    tvBeneficiaryName.text = inquiryResponse.beneficiaryname?.splitAndJoin()
                    ?.replaceDelimitedPart(" ") { it.lowercase() } ?: ""
                } catch (e: Exception) {
                    //no-op
                }
                tvBeneficiaryNumber.text = inquiryResponse.beneficiaryaccno?.groupWithSpacesDefaults() ?: ""
                // A non-empty phone number switches the screen into phone mode. The scheduling
                // switch is disabled, the phone row is shown, the beneficiary number field shows
                // the normalized phone, and the account number moves to the extra row. Because a
                // null phone number also differs from the empty string, a null value takes this
                // branch too.
                if (inquiryResponse.beneficaryphoneno != "") {
                    binding.switchMelmeRen.disable()
                    rlTransferPhoneNumber.show()
                    tvBeneficiaryNumber.text =
                        inquiryResponse.beneficaryphoneno?.normalizePhoneNumberDefaults()
                    txvValueBeneficiary.text = inquiryResponse.beneficiaryaccno?.groupWithSpacesDefaults() ?: ""
                } else {
                    binding.rlTransferPhoneNumber.hide()
                }
            }
        }
    }

    override fun initListeners() {
        with(binding) {
            // A mutable boolean holder is shared with the listener, so the expanded state persists
            // between clicks on the detail title.
            val isExpanded = Ref.BooleanRef()
            tvTitleTransferDetail.setOnClickListener(
                ExpandDetailListener(
                    isExpanded,
                    binding
                )
            )
            switchMelmeRen.setOnClickListener(
                CheckboxResetListener(
                    binding,
                    this@TransferConfirmationActivity
                )
            )
            btnConfirmation.setClickListener {
                // The PIN sheet reports back through onPinEntered, which is where the request is
                // actually sent.
                PinInputSheet().show(supportFragmentManager).setListener(this@TransferConfirmationActivity)
            }
        }
    }

    /**
     * The switch state at the moment the PIN arrives decides the path. Checked sends a scheduled
     * transfer and unchecked sends an immediate one.
     */
    override fun onPinEntered(pin: String) {

        if (inquiryData != null && inquiryResponse != null) {
            val isChecked = binding.switchMelmeRen.isChecked

            if (isChecked) {
                // The schedule request is sent only when both outside values have been set.
                // Otherwise the PIN is accepted and nothing is sent, with no message to the user.
                if (sourceAccount.isNotEmpty() && destinationAccount.isNotEmpty()) {
                    val schedule = ScheduleTransferRequestModel()
                    // Values decrypted from RealmHelper preferences are copied into the request
                    // under setExtraCode here and setUuid below.
                    val extraCode = configHelper.getDecryptedPref("c318")
                    schedule.setExtraCode(extraCode)
                    schedule.setSourceAccNo(AppHelper.sanitizeData(inquiryResponse.sourceaccno, "integer"))
                    schedule.setSourceAccName(AppHelper.sanitizeData(inquiryData.sourceaccname, "string"))
                    schedule.setSourceMsg(inquiryData.trxdesc)

                    schedule.setBeneficiaryAccNo(AppHelper.sanitizeData(inquiryResponse.beneficiaryaccno, "integer"))
                    schedule.setBeneficiaryName(AppHelper.sanitizeData(inquiryResponse.beneficiaryname, "string"))

                    // For any type other than "Z" and "ZZ", only the bank code is sent. For "Z" or
                    // "ZZ", the BIC code and the citizen and resident values from globals are
                    // added. For "Y", the BIC code is also set by the check that follows.
                    if (globals.glO_TF_TYPE != "Z" && globals.glO_TF_TYPE != "ZZ") {
                        schedule.setBeneficiaryBank(inquiryData.beneBankCode)
                    } else {
                        schedule.setBeneficiaryBank(inquiryData.beneBankCode)
                        schedule.setBeneficiaryBic(inquiryData.beneBICCode)
                        schedule.setBeneficiaryCitizen(AppHelper.sanitizeData(globals.refreshToken, "string"))
                        schedule.setResident(AppHelper.sanitizeData(globals.sessionToken, "string"))
                    }
                    if (globals.glO_TF_TYPE == "Y") {
                        schedule.setBeneficiaryBic(inquiryData.beneBICCode)
                    }

                    schedule.setTrxAmount(AppHelper.sanitizeData(inquiryData.trxamount, "integer"))
                    schedule.setTrxFee(AppHelper.sanitizeData(inquiryData.trxFee, "integer"))
                    schedule.setTrxFeeType(inquiryData.trxFeeCode)
                    schedule.setTrxNo(AppHelper.sanitizeData(inquiryResponse.trxno, "string"))
                    schedule.setUuid(AppHelper.sanitizeData(
                        configHelper.getDecryptedPref("6d24"), "string"))
                    schedule.setUserPin(AppHelper.sanitizeData(pin, "string"))

                    // The two values set from outside become the end date and the every-date of
                    // the schedule, and are passed through without any checking here.
                    schedule.setEndDate(destinationAccount)
                    schedule.setEveryDate(sourceAccount)
                    // Example: a type of "ZZ" gives the label "TRANSFER RTGS", and "W" or "X" both
                    // give "TRANSFER ON US". Any other type sends an empty label.
                    val transferType = when (globals.glO_TF_TYPE) {
                        "Y" -> "TRANSFER REALTIME"
                        "Z" -> "TRANSFER SKN"
                        "ZZ" -> "TRANSFER RTGS"
                        "W", "X" -> "TRANSFER ON US"
                        else -> ""
                    }
                    schedule.setTrxType(transferType)
                    transferHandler.createScheduleTransfer(schedule)
                }
            } else {
                // The immediate request mirrors the schedule fields, but the two paths differ. For
                // "Z" and "ZZ", beneficiarybank holds the BIC code instead of the bank code.
                // Source and beneficiary names are sent unsanitized except in the "Z"/"ZZ" name
                // branch.
                val request = PaymentTrfReq().apply {
                    c318 = configHelper.getDecryptedPref("c318")
                    sourceaccno = AppHelper.sanitizeData(inquiryResponse.sourceaccno, "integer")
                    sourceaccname =
                        inquiryData.sourceaccname
                    sourcemsg = AppHelper.sanitizeData(inquiryData.trxdesc, "string")
                    beneficiaryaccno =
                        AppHelper.sanitizeData(inquiryResponse.beneficiaryaccno, "integer")
                    beneficiarybank = if (globals.glO_TF_TYPE != "Z" && globals.glO_TF_TYPE != "ZZ") {
                        inquiryData.beneBankCode
                    } else {
                        inquiryData.beneBICCode
                    }
                    if (globals.glO_TF_TYPE == "Y") {
                        beneficiarybic = inquiryData.beneBICCode
                    }
                    if (globals.glO_TF_TYPE != "Z" && globals.glO_TF_TYPE != "ZZ") {
                        beneficiaryname =
                            inquiryResponse.beneficiaryname
                    } else {
                        beneficiaryname =
                            AppHelper.sanitizeData(inquiryResponse.beneficiaryname, "string")
                        beneficiarycitizen =
                            AppHelper.sanitizeData(globals.refreshToken, "string")
                        beneficiaryresident =
                            AppHelper.sanitizeData(globals.sessionToken, "string")
                    }
                    trxamount = AppHelper.sanitizeData(inquiryData.trxamount, "integer")
                    trxfee = AppHelper.sanitizeData(inquiryData.trxFee, "integer")
                    trxfeetype = inquiryData.trxFeeCode
                    trxno = AppHelper.sanitizeData(inquiryResponse.trxno, "string")
                    jsonMember6d24 = AppHelper.sanitizeData(
                        configHelper.getDecryptedPref("6d24"), "string")
                    jsonMember67ae =
                        AppHelper.sanitizeData(pin, "string") // Transfer PIN from the dialog input
                    // The phone number is attached only in phone mode, matching the display check
                    // in initViews.
                    if (inquiryResponse.beneficaryphoneno != "")
                        beneficiaryPhoneNo = inquiryResponse.beneficaryphoneno
                }
                // The type flag travels with the request so the presenter can pick the matching
                // transfer endpoint.
                presenter.sendTransfer(request, globals.glO_TF_TYPE)
            }
        }
    }

    override fun showMessage2(key: String) {}

    /**
     * Handles a completed immediate transfer. It resets globals.jsonPayload to an empty object,
     * then passes the results as JSON, the switch state, the bank name and the server message to
     * the success screen.
     */
    override fun showTransferDetail(data: ResultListResponse) {
        globals.jsonPayload = JSONObject()
        val dataTransfer = Gson().toJson(data.results)
        val isRelRedeem = binding.switchMelmeRen.isChecked
        val bankName = inquiryData.beneBankName
        val message = data.message
        Intent(this, TransferNewSuccessActivity::class.java).apply {
            // The success screen reads this flag to tell a scheduled transfer from an immediate
            // one. Here it reflects the switch, which is unchecked on this path.
            putExtra("extra_is_schedule_transfer", isRelRedeem)
            putExtra("EXTRA_DATA_TRANSFER", dataTransfer)
            putExtra("EXTRA_CREDITOR_BANK_NAME", bankName)
            putExtra("MESSAGE", message)
        }.also {
            startActivity(it)
        }
    }

    /**
     * A null throwable is replaced with an empty Throwable so the error dialog always has
     * something to show. Closing the dialog returns to the home screen.
     */
    override fun showError(e: Throwable?) {
        showErrorDialog(tools, e ?: Throwable()) {
            navigateToHome(this)
        }
    }

    override fun showDialog(errorMessage: String, requestType: RequestStatus?) {
        showMessageDialogDefaults(tools, errorMessage, requestType) {
            // A wrong PIN keeps the user on this screen so they can press confirm and enter the
            // PIN again. Every other status leaves for the home screen.
            if (requestType != RequestStatus.WRONG_PIN) {
                navigateToHome(this)
            }
        }
    }

    /**
     * Releases both collaborators' subscriptions when the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.clearDisposables()
        transferHandler.clear()
    }

    /**
     * Work in flight is disposed and the schedule handler is paused on every pause, including when
     * the PIN sheet or another activity covers this one. Any pending result is dropped rather than
     * delivered later.
     */
    override fun onPause() {
        super.onPause()
        presenter.dispose()
        transferHandler.pause()
    }

    /**
     * Same outcome as showError, but it is reached through the MelmeRenDetailView error callback.
     */
    override fun onError(e: Throwable, requestType: RequestStatus) {
        showErrorDialog(tools, e) {
            navigateToHome(this)
        }

    }

    /**
     * Mirrors showDialog for the other view interface, with the same rule that keeps the user here
     * on a wrong PIN.
     */
    override fun onMessage(message: String, requestType: RequestStatus) {
        showMessageDialogDefaults(tools, message, requestType) {
            if (requestType != RequestStatus.WRONG_PIN) {
                navigateToHome(this)
            }
        }
    }

    fun onEmptyData() {}

    override fun onClose() {
    }

    override fun showBeneficiary(data: InquiryTrxResp) {
    }

    override fun showSchedules(accountList: List<AccountDetail>?) {
    }

    override fun showConfirmation(items: ScheduleTransferListResp?) {
    }

    override fun showDetail(items: DeleteScheduleTransferListResp?) {
    }

    override fun showCancelResult(items: UpdateScheduleTransferListResp?) {
    }

    /**
     * Despite its name, this callback receives the schedule creation result from transferHandler.
     * It opens the same success screen as an immediate transfer but sends no MESSAGE extra, and
     * the schedule flag is true here because the switch was checked.
     */
    override fun showDeleteResult(item: ScheduleCreateTransferResult?) {
        globals.jsonPayload = JSONObject()
        val dataTransfer = Gson().toJson(item)
        val isRelRedeem = binding.switchMelmeRen.isChecked
        val bankName = inquiryData.beneBankName
        Intent(this, TransferNewSuccessActivity::class.java).apply {
            putExtra("extra_is_schedule_transfer", isRelRedeem)
            putExtra("EXTRA_DATA_TRANSFER", dataTransfer)
            putExtra("EXTRA_CREDITOR_BANK_NAME", bankName)
        }.also {
            startActivity(it)
        }
    }

    override fun showAccountDetail(data: VATransferResponse) {
    }

    override fun showBankInfo(data: VirtualAccountInquiryResult) {
    }

    override fun showTransferHistory(data: List<TransferHistoryResponseModel>) {
    }

    override fun showProgress() {}

    /**
     * Loading is driven by the presenters through these two methods, which share a single dialog
     * from tools.
     */
    override fun showLoading() {
        tools.showLoading(this)
    }

    override fun hideLoading() {
        tools.dismissDialog()
    }
}
