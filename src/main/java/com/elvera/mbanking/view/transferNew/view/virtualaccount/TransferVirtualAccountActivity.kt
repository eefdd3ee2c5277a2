/*
 * Drives the virtual account transfer form. It fills in the virtual account number from a pending
 * payload or a favorite, loads source accounts through one presenter, lets the user pick one, and
 * enables Next only once both fields hold text. Next runs an inquiry through a second presenter,
 * and the inquiry result either goes straight to the confirmation screen or first opens an amount
 * sheet, depending on its payment method. Many callbacks required by the two view interfaces are
 * left empty, and the transfer presenter's subscriptions are released on pause and on destroy.
 */
package com.elvera.mbanking.view.transferNew.view.virtualaccount

import android.content.Intent
import android.os.Bundle
import app.account.model.AccountListSibsResp
import app.pelvelin.model.PelveLinLookupWithBankList
import app.pelvelin.presenter.PelveLinContract
import app.pelvelin.ui.PelveLinView
import app.billing.model.PelveLinInquiryResponseResult
import app.billing.model.PaymentPelveLinTransferResult
import app.billing.model.ResultListResponse
import app.billing.model.VirtualAccountInquiryResult
import app.feature.listener.RequestStatus
import app.format.setButtonEnabled
import app.format.setClickListener
import app.format.setVisible
import app.format.toCurrency
import app.model.AccountDetail
import app.model.VATransferResponse
import app.passcode.callbacks.TransferPresenter
import app.payment.model.FavoriteTransferItem
import app.transfer.inquiry.InquiryTrxResp
import app.transfer.inquiry.TransferHistoryResponseModel
import app.transfer.listener.TransferView
import app.transfer.virtualaccount.VirtualAccountFragmentClickListener
import app.transfer.virtualaccount.VirtualNumberClickListener
import com.elvera.mbanking.databinding.EditForm2Binding as EditFormBinding2
import app.ui.callbacks.CryptoHelper
import app.ui.listener.BaseViewBindingActivity
import app.ui.sheet.InputBottomSheet
import app.ui.sheet.SourceAccountSheet2
import app.util3.AppHelper
import com.google.gson.Gson
import com.elvera.mbanking.R
import com.elvera.mbanking.view.dashboard.HomeActivity
import app.util3.GlobalPrefs
import org.koin.android.ext.android.inject
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import app.util2.groupWithSpaces
import app.util2.parseAmountToLong
import app.util2.showErrorDialog
import app.util2.showMessageDialog

class TransferVirtualAccountActivity : BaseViewBindingActivity<EditFormBinding2>(), PelveLinView, TransferView {

    /**
     * Set by showItems when exactly one source account is returned; initListeners reads it to
     * decide whether the source field gets a click callback.
     */
    private var singleSourceAccount = false
    /**
     * Rebuilt on every showItems call, so it holds the most recent account list.
     */
    @JvmField var sourceAccountSheet: SourceAccountSheet2? = null
    private val toolsPresenter: PelveLinContract by inject { parametersOf(this) }
    /**
     * Public so NextClickHandler can start the inquiry with the trimmed virtual account number.
     */
    val vaPresenter: TransferPresenter by inject { parametersOf(this) }
    private val vaRepository: CryptoHelper by inject()

    override fun setLoading(isLoading: Boolean) {
        if (isLoading) tools.showLoading(this) else tools.dismissDialog()
    }

    override fun createBinding(): EditFormBinding2 {
        return EditFormBinding2.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        toolsPresenter.loadAccounts(false)
        // A non-empty pending payload takes priority over a favorite passed in the intent, so only
        // one of the two sources fills the field.
        val pendingVaData = GlobalPrefs.getInstance().jsonPayload
        if (pendingVaData != null && pendingVaData.length() != 0) {
            val jsonObject = pendingVaData
            if (jsonObject.length() != 0) {
                try {
                    val noVaHashed = jsonObject.getString("va_no")
                    // The payload holds the number in encrypted form under va_no; a missing key or
                    // a failed decryption is recorded and leaves the field unchanged.
                    val noVa = vaRepository.decryptKeystore(noVaHashed)

                    binding.edtVirtualNum.text = noVa
                } catch (e: Exception) {
                    AppHelper.recordException(e)
                } finally {
                    // Runs whether or not decryption succeeded, so the Next button matches the
                    // field contents either way.
                    updateNextButtonState()
                }
            }
            // Replacing the payload with an empty object means the same pending number is not
            // applied again the next time this screen starts.
            GlobalPrefs.getInstance().jsonPayload = JSONObject()
        } else {
            intent.getStringExtra("extra_data_from_favorite")?.let { jsonString ->
                val favoriteTransferItem =
                    Gson().fromJson(jsonString, FavoriteTransferItem::class.java)
                with(binding) {
                    edtVirtualNum.setText(favoriteTransferItem.favoriteNumber)
                    updateNextButtonState()
                }
            }
        }
    }

    override fun initListeners() {

        with(binding) {
            // With a single source account there is nothing to pick, so no click callback is
            // attached.
            if (!singleSourceAccount) edtSourceAcc.setOnEditTextClickCallback(
                VirtualAccountFragmentClickListener(this@TransferVirtualAccountActivity)
            )
            edtVirtualNum.setOnEditTextClickCallback(
                VirtualNumberClickListener(
                    binding,
                    this@TransferVirtualAccountActivity
                )
            )
            btnNext.setClickListener(
                action = NextClickHandler(
                    binding = binding, activity = this@TransferVirtualAccountActivity
                )
            )
        }
    }

    /**
     * Enables Next only when both the source account and the virtual account fields are non-blank.
     * For example, a chosen account with a virtual number of only spaces leaves the button
     * disabled.
     */
    fun updateNextButtonState() {
        with(binding) {
            val isValid = listOf(
                edtSourceAcc, edtVirtualNum
            ).all { value -> !value.text.isBlank() }

            btnNext.setButtonEnabled(isValid)
        }
    }

    override fun showHeader(data: PaymentPelveLinTransferResult?) {

    }

    override fun showTransferHistory(data: List<TransferHistoryResponseModel>) {

    }

    override fun showMessage2(key: String) {

    }

    /**
     * Opens the home screen and finishes this activity together with those below it in the task.
     */
    override fun showEmptyState() {
        startActivity(Intent(this, HomeActivity::class.java))
        finishAffinity()
    }

    override fun showTransferDetail(data: ResultListResponse) {

    }

    override fun showBeneficiary(data: InquiryTrxResp) {

    }

    override fun onError(e: Throwable, requestType: RequestStatus) {
        showErrorDialog(tools, e)
    }

    override fun showProgress() {

    }

    /** The presenter calls hideLoading when a request starts and showLoading when it ends. */
    override fun hideLoading() {
        tools.showLoading(this)
    }

    override fun showLoading() {
        tools.dismissDialog()
    }

    override fun onMessage(errorMessage: String, requestType: RequestStatus) {
        showMessageDialog(tools, errorMessage, null, 0, null, null)
    }

    override fun showFilter(data: PelveLinLookupWithBankList?) {

    }

    override fun showDetail(data: PelveLinInquiryResponseResult?) {

    }

    override fun showItems(accounts: List<AccountDetail?>) {
        // Null entries are dropped first, so a list of [null, A] counts as one account and is
        // filled in automatically below.
        val sourceAccounts = accounts.filterNotNull()
        // The current source text and the account list, serialized as Gson JSON, are handed to the
        // sheet.
        sourceAccountSheet = SourceAccountSheet2.create(
            title = getString(R.string.dari_rekening),
            subTitle = getString(R.string.please_select_source_account),
            accNo = binding.edtSourceAcc.text,
            list = Gson().toJson(sourceAccounts)
        )

        sourceAccountSheet?.setSelectionListener(object : SourceAccountSheet2.SourceAccountListener {
            override fun onItemSelected(selectedAccount: AccountDetail) {
                sourceAccountSheet?.dismiss()
                binding.edtSourceAcc.setInactive(true)
                // After a pick the field shows the number grouped with spaces, the balance in
                // rupiah and the product name, then the label is hidden and Next is re-evaluated.
                binding.edtSourceAcc.text = selectedAccount.accNo.groupWithSpaces()
                binding.tvAccBalance.text = AppHelper.incomingRupiah(
                    parseAmountToLong(selectedAccount.accBal).toString())
                binding.tvSourceAccType.text = selectedAccount.accProdName

                setSourceAccountViews(showLabel = false)
                updateNextButtonState()
            }

            // Reload leaves this flow entirely and returns to the home screen.
            override fun onReload() {
                startActivity(Intent(this@TransferVirtualAccountActivity, HomeActivity::class.java))
                finishAffinity()
            }

            override fun onClose() {
                sourceAccountSheet?.dismiss()
                binding.edtSourceAcc.setInactive(true)
            }
        })

        // With exactly one account it is filled in without the picker and the not-chosen label is
        // hidden; with zero or several accounts the label stays visible until the user picks.
        val hasSingleAccount = sourceAccounts.size==1
        if (hasSingleAccount) {
            val account = sourceAccounts[0]
            binding.edtSourceAcc.setAccountNumber(account.accNo.groupWithSpaces())
            binding.tvAccBalance.text = AppHelper.incomingRupiah(parseAmountToLong(account.accBal).toString())
            binding.tvSourceAccType.text = account.accProdName
            updateNextButtonState()
        }
        singleSourceAccount=hasSingleAccount
        setSourceAccountViews(showLabel = !hasSingleAccount)
    }


    override fun showBankList(data: AccountListSibsResp) {

    }

    /**
     * Branches on the inquiry result's payment method. Any value other than "1" opens an amount
     * sheet whose submit is handled by NominalInputCallback, while "1" skips the sheet and sends
     * the inquiry amount straight to the confirmation screen.
     */
    override fun showBankInfo(data: VirtualAccountInquiryResult) {

        if (data.getPaymentMethod()!="1"){
            var headerText = getString(R.string.nominal_pembayaran)
            var paragraphText = getString(R.string.masukan_min10_enter)
            var defaultValue = ""
            // For "0" the subtitle also quotes the billed amount as currency, and a nonzero amount
            // is pre-filled; for example, an amount of 150000 pre-fills "150000".
            if (data.getPaymentMethod()=="0"){
                headerText = getString(R.string.nominal_pembayaran)
                paragraphText = getString(R.string.tagihan_anda) +" "+ data.getTrxAmt()?.toLong()?.toCurrency() +". "+ getString(R.string.masukan_min_10)
                if (data.getTrxAmt()?.toLong().toString()!="0") defaultValue = data.getTrxAmt()?.toLong().toString()
            }
            val inputBottomSheet = InputBottomSheet(
                title = headerText,
                subTitle = paragraphText,
                value = defaultValue,
                callback = NominalInputCallback(data = data, activity = this@TransferVirtualAccountActivity),
                bottomSheetInputType = InputBottomSheet.InputType.NOMINAL_TYPE
            )
            inputBottomSheet.show(supportFragmentManager)
        }else{
            val dataJson = Gson().toJson(data)
            val productName = binding.tvSourceAccType.text.toString()
            val sourceAccount = binding.edtSourceAcc.text
            val vaNumber = binding.edtVirtualNum.text
            // The inquiry amount is parsed to a Long and sent as text under the
            // extra_transfer_amount key.
            val transferValue = data.getTrxAmt()?.let { parseAmountToLong(it) }.toString()
            val intent = Intent(this@TransferVirtualAccountActivity, TransferVAConfirmationActivity::class.java).apply {
                putExtra("extra_va_inquiry", dataJson)
                putExtra("extra_acc_prod_name", productName)
                putExtra("extra_acc_number", sourceAccount)
                putExtra("extra_va_number", vaNumber)
                putExtra("extra_transfer_amount", transferValue)
            }
            startActivity(intent)
        }

    }

    /**
     * Toggles between the not-chosen label and the balance views: true shows only the label, while
     * false hides it and shows the current balance section.
     */
    fun setSourceAccountViews(showLabel: Boolean) {
        binding.tvNotChooseAccYet.setVisible(showLabel)
        binding.llCurrentBalance.setVisible(!showLabel)
        binding.tvAccBalance.setVisible(!showLabel)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the presenter's subscriptions when the screen is destroyed; onPause below also
        // disposes them each time the screen leaves the foreground.
        vaPresenter.clearDisposables()
    }

    override fun onPause() {
        super.onPause()
        vaPresenter.dispose()
    }

    companion object{
        const val DEFAULT_VALUE= 0
    }

    override fun showAccountDetail(data: VATransferResponse) {

    }

}
