/*
 * Turns a confirmed transfer into a payment or scheduling request once the user enters a PIN.
 * initPresenter reads the transfer and display models from the intent extras, binds the display
 * model, copies the transfer method into the view model and then starts collecting. setupViews
 * adds a schedule toggle and hands it to TransferConfirmationCheckedChangeListener. onPinEntered
 * builds one of four requests, for PelveLin or other-bank and for scheduled or immediate, and
 * emits each to its own view model flow. The scheduled path is taken only when isFormValid is true
 * and both scheduledTo and frequency are non-empty.
 */
package com.elvera.mbanking.mvvm.presentation.transferOtherBank.view

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.widget.SwitchCompat
import app.util2.collectWhenStarted
import app.ui.binding.SwitchRowBinding
import app.format.show
import app.transfer.schedule.request.ScheduleCreateTransferPelveLinRequest
import app.transfer.schedule.request.ScheduleCreateTransferOtherBankRequest
import app.transfer.schedule.request.ScheduleTransferPelveLinRequestDetail
import app.transfer.request.PaymentPelveLinTransferRequest
import app.transfer.request.PaymentTransferOtherBankRequest
import app.payment.model.detail.GeneralUIConfirmationModel
import app.transfer.model.TransferConfirmationModel
import app.debit.detail.listener.BaseConfirmationActivity
import app.transfer.otherbank.callbacks.TransferConfirmationCheckedChangeListener
import app.transfer.otherbank.callbacks.collectData
import transfer.otherbank.viewmodel.TransferOtherBankViewModel
import app.util3.AppHelper
import app.util3.GlobalPrefs
import app.util3.RealmHelper
import com.elvera.mbanking.R
import com.elvera.mbanking.view.dashboard.HomeActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class TransferConfirmationTransferOtherBankActivity : BaseConfirmationActivity() {

    /**
     * Stays null when the "EXTRA_DATA" extra is absent, and in that case PIN entry sends nothing.
     */
    var transferData: TransferConfirmationModel? = null
    /**
     * Display-only model, passed straight to bindTransaction.
     */
    private var transferUiData: GeneralUIConfirmationModel? = null

    private val configProvider: RealmHelper by inject()
    @JvmField var isFormValid = false

    val transferViewModel: TransferOtherBankViewModel by viewModel()

    /**
     * Every request built here carries the entered PIN. The method string picks the request
     * family, and the schedule state picks scheduled or immediate.
     */
    override fun onPinEntered(pin: String) {
        transferData?.let { data ->
            if (data.method == "TRANSFER PELVELIN") {
                // All three must hold together. For example, isFormValid true with frequency ""
                // still sends an immediate transfer.
                if (isFormValid && scheduledTo.isNotEmpty() && frequency.isNotEmpty()) {
                    // Positional constructor, so argument order must match the request class.
                    // Account data is passed here without AppHelper.encrypt.
                    val triggerRequest = ScheduleCreateTransferPelveLinRequest(
                        data.desc,
                        data.reffNo,
                        data.beneAccountName,
                        scheduledTo,
                        configProvider.getDecryptedPref("6d24"),
                        data.sourceAccountName,
                        data.beneBankCode,
                        "817",
                        data.sourceAccountNumber,
                        data.beneBankBIC,
                        frequency,
                        data.beneAccountNumber,
                        "TRANSFER PELVELIN",
                        configProvider.getDecryptedPref("c318"),
                        pin,
                        data.amount,
                        data.fee,
                        ScheduleTransferPelveLinRequestDetail(data.purposeForPelveLin)
                    )
                    // Scheduled PelveLin requests go to detailEvents, and immediate ones go to
                    // confirmEvents.
                    transferViewModel.detailEvents.tryEmit(triggerRequest)
                } else
                {
                    transferViewModel.confirmEvents.tryEmit(
                        PaymentPelveLinTransferRequest(
                            amount = data.amount,
                            messageInfo = data.desc,
                            creditorBankName = data.beneBankName,
                            creditorAccountNumber = data.beneAccountNumber,
                            debitorAccountNumber = data.sourceAccountNumber,
                            adminFee = data.fee,
                            creditorBic = data.beneBankBIC,
                            rrn = data.reffNo,
                            purposeTransaction = data.purposeForPelveLin,
                            phoneNumber = configProvider.getDecryptedPref("nomorhp"),
                            debitorBic = "EXAMIDJA",
                            c318 = configProvider.getDecryptedPref("c318"),
                            creditorBankCode = data.beneBankCode,
                            userPin = pin
                        )
                    )
                }
            } else {
                // Uses the same schedule test as the PelveLin branch.
                if (isFormValid && scheduledTo.isNotEmpty() && frequency.isNotEmpty()) {
                    // Except for the message, the fee type, the schedule fields and trxType, every
                    // field here is passed through AppHelper.encrypt.
                    val triggerRequest = ScheduleCreateTransferOtherBankRequest().apply {
                        trxCode = configProvider.getDecryptedPref("c318")
                        // The second argument tags the value type for AppHelper.encrypt, "integer"
                        // for account numbers and amounts and "string" for text.
                        sourceAccountNumber = AppHelper.encrypt(data.sourceAccountNumber, "integer")
                        sourceAccountName = AppHelper.encrypt(data.sourceAccountName, "string")
                        sourceMessage = data.desc
                        beneficiaryAccountNumber = AppHelper.encrypt(data.beneAccountNumber, "integer")
                        beneficiaryName = AppHelper.encrypt(data.beneAccountName, "string")
                        // SKN and RTGS also set the citizen and resident fields, taken from
                        // bankSettings. Other methods set only the bank code and BIC.
                        if (data.method == "TRANSFER SKN" || data.method == "TRANSFER RTGS") {
                            beneficiaryBank = data.beneBankCode
                            beneficiaryBic = data.beneBankBIC
                            beneficiaryCitizen = AppHelper.encrypt(bankSettings.refreshToken, "string")
                            beneficiaryResident = AppHelper.encrypt(bankSettings.sessionToken, "string")
                        } else {
                            beneficiaryBank = data.beneBankCode
                            beneficiaryBic = data.beneBankBIC
                        }
                        trxAmount = AppHelper.encrypt(data.amount, "integer")
                        trxFee = AppHelper.encrypt(data.fee, "integer")
                        trxFeeType = data.feeType
                        trxNo = AppHelper.encrypt(data.reffNo, "string")
                        uuid = AppHelper.encrypt(configProvider.getDecryptedPref("6d24"), "string")
                        userPin = AppHelper.encrypt(pin, "string")
                        // Note the crossover: endDate takes frequency and everyDate takes
                        // scheduledTo.
                        endDate = frequency
                        everyDate = scheduledTo
                        trxType = data.method
                    }
                    // Scheduled other-bank requests go to statusEvents, and immediate ones go to
                    // accountEvents.
                    transferViewModel.statusEvents.tryEmit(triggerRequest)
                } else {
                    // Unlike the scheduled request, the message is encrypted here while the source
                    // name is sent as is. The beneficiary name is encrypted only for SKN and RTGS.
                    val request = PaymentTransferOtherBankRequest().apply {
                        c318 = configProvider.getDecryptedPref("c318")
                        sourceaccno = AppHelper.encrypt(data.sourceAccountNumber, "integer")
                        sourceaccname = data.sourceAccountName
                        sourcemsg = AppHelper.encrypt(data.desc, "string")
                        beneficiaryaccno = AppHelper.encrypt(data.beneAccountNumber, "integer")
                        if (data.method == "TRANSFER SKN" || data.method == "TRANSFER RTGS") {
                            beneficiarybank = data.beneBankCode
                            beneficiarybic = data.beneBankBIC
                            beneficiaryname = AppHelper.encrypt(data.beneAccountName, "string")
                            beneficiarycitizen = AppHelper.encrypt(bankSettings.refreshToken, "string")
                            beneficiaryresident = AppHelper.encrypt(bankSettings.sessionToken, "string")
                        } else {
                            beneficiarybank = data.beneBankCode
                            beneficiarybic = data.beneBankBIC
                            beneficiaryname = data.beneAccountName
                        }
                        trxamount = AppHelper.encrypt(data.amount, "integer")
                        trxfee = AppHelper.encrypt(data.fee, "integer")
                        trxfeetype = data.feeType
                        trxno = AppHelper.encrypt(data.reffNo, "string")
                        jsonMember6d24 = AppHelper.encrypt(configProvider.getDecryptedPref("6d24"), "string")
                        jsonMember67ae = AppHelper.encrypt(pin, "string")
                    }
                    // The phone number is set only when it is non-null and non-empty. For example,
                    // "" leaves beneficiaryPhoneNo unset.
                    data.benePhoneNumber?.let {
                        if (it != "") {
                            request.beneficiaryPhoneNo = data.benePhoneNumber
                        }
                    }
                    // Nothing is emitted when data.method is null.
                    data.method?.let { transferViewModel.accountEvents.tryEmit(request) }
                }
            }
        }
    }

    /**
     * Order matters here: the extras are read and bound, and the method is copied into the view
     * model, before collection and listeners start.
     */
    override fun initPresenter(state: Bundle?) {
        transferData =
            intent.getParcelableExtra<TransferConfirmationModel>("EXTRA_DATA")
        transferUiData =
            intent.getParcelableExtra<GeneralUIConfirmationModel>("EXTRA_DATA_UI")
        bindTransaction(transferUiData)
        // Leaves the view model's method unchanged when the extra or its method is null.
        transferData?.method?.let { transferViewModel.method = it }
        // collectData is an extension that takes this activity as its argument.
        collectWhenStarted {
            collectData(this@TransferConfirmationTransferOtherBankActivity)
        }
        initListeners()
    }

    companion object {
        const val DEFAULT_FLAG = 0
        
        /**
         * Returns to HomeActivity. This activity is not finished here.
         */
        fun navigateToHome(currentActivity: TransferConfirmationTransferOtherBankActivity) {
            Intent(currentActivity, HomeActivity::class.java).apply {
                // With CLEAR_TOP and SINGLE_TOP, if HomeActivity is already in the task, the
                // activities above it are closed. The existing instance then receives the intent
                // instead of a new instance being created.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }.also { intent ->
                currentActivity.startActivity(intent)
            }
        }
    }
    /**
     * Both default to empty, which keeps onPinEntered on the immediate path until they are set.
     */
    var scheduledTo = ""
    var frequency = ""
    /**
     * Created on first access. onPinEntered reads it only for SKN and RTGS transfers.
     */
    val bankSettings by lazy { GlobalPrefs.getInstance() }

    override fun setupViews() {
        // Passing the parent with attachToRoot false lets the layout params resolve. The view
        // itself is returned, so it can be added explicitly below.
        val toggle = layoutInflater.inflate(
            R.layout.layout_toggle_transfer_schedule,
            binding.layoutAdditionalBottom,
            false
        )
        // Clearing the container first means repeated calls leave only one toggle.
        binding.layoutAdditionalBottom.removeAllViews()
        binding.layoutAdditionalBottom.addView(toggle)
        binding.layoutAdditionalBottom.show()

        // Fails at once with the resource name if the layout has no switch, instead of failing
        // later on a null.
        val switchMelmeRen = toggle.findViewById<SwitchCompat>(R.id.switch_scheduled_transfer)
            ?: throw NullPointerException(
                "Missing required view with ID: " + toggle.resources.getResourceName(R.id.switch_scheduled_transfer)
            )
        // The cast throws if the toggle layout's root is not a LinearLayout.
        val switchBinding = SwitchRowBinding(toggle as LinearLayout, switchMelmeRen)
        // The listener receives both the activity and the binding.
        switchBinding.switchCompat.setOnCheckedChangeListener(TransferConfirmationCheckedChangeListener(this, switchBinding))
    }
}
