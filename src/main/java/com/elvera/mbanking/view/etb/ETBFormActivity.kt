/*
 * Hosts the form for opening a new account: it collects a source account, an initial deposit and
 * an account purpose, then opens a confirmation screen. initViews reads the minimum deposit and an
 * optional dashboard error extra, which switches the form into closed-account mode and hides the
 * source and deposit fields. The injected presenter calls back into this activity: showAccounts
 * builds and shows the purpose sheet, and showPurposes fills in the source account or prepares a
 * selection sheet. updateButtonState runs again whenever the source text changes or closed mode is
 * set. The Next button picks one of two confirmation screens, depending on the mode.
 */
package com.elvera.mbanking.view.etb

import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.google.gson.Gson
import com.elvera.mbanking.R
import com.elvera.mbanking.view.dashboard.HomeActivity
import app.ui.listener.BaseViewBindingActivity
import com.elvera.mbanking.databinding.ActivityApplyEtbFormBinding
import app.format.bindAccountBalance
import app.format.hide
import app.format.setButtonEnabled
import app.format.setClickListener
import app.etb.account.ActivityRefreshRunnable
import app.etb.account.EtbView
import app.etb.account.InitialDepositClickListener
import app.etb.account.LanguageToggleClickListener
import app.etb.account.PurposeAccountListener
import app.etb.account.ShowDialogClickListener
import app.etb.model.ClosedAccountResponse
import app.etb.model.EtbConfirmation
import app.etb.model.EtbCreateResponse
import app.etb.model.EtbLimit
import app.etb.model.EtbTncRespModel
import app.banking.pln.presenter.callbacks.EtbAccountPresenter
import app.feature.listener.RequestStatus
import app.model.AccountDetail
import api.model.MasterDataModel
import app.ui.sheet.DataListBottomSheet
import app.ui.sheet.SourceAccountSheet2
import app.util3.AppHelper
import app.util3.RealmHelper
import app.util2.removeWhitespace
import app.util2.showErrorDialog
import app.util2.showMessageDialog
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class ETBFormActivity : BaseViewBindingActivity<ActivityApplyEtbFormBinding>(), EtbView {

    /**
     * Created only when showPurposes gets a list whose size is not one; otherwise it stays null,
     * which is why every call on it uses a null-checked call.
     */
    @JvmField var sourceAccountSheet: SourceAccountSheet2? = null
    private var purposeItems: List<MasterDataModel> = emptyList()
    /**
     * Assigned in showAccounts, so reading it before the presenter delivers purposes throws
     * UninitializedPropertyAccessException.
     */
    lateinit var purposeOfAccountSheet: DataListBottomSheet
    @JvmField var isSingleAccount: Boolean=false
    /**
     * Closed-account mode changes both the Next-button validation rule and which confirmation
     * activity Next opens.
     */
    private var isClosedAccount: Boolean=false
    /**
     * Passed as selectedItemName when the purpose sheet is built, so the sheet can mark a
     * preselected entry.
     */
    var selectedAccountNumber: String =""
    /**
     * Minimum initial deposit taken from the MIN_AMOUNT extra; it defaults to 0, so without the
     * extra any non-empty nominal passes.
     */
    @JvmField var minAmount = 0
    /** The source account's balance card (BalanceBinding) inside the form. */
    private val layoutCurrentBalance by lazy { app.ui.binding.BalanceBinding.bind(binding.currentBalance) }

    private val prefs: RealmHelper by inject()

    /**
     * parametersOf(this) hands this activity to the presenter as its view, so the presenter's
     * results come back through the EtbView overrides below.
     */
    val viewModel: EtbAccountPresenter by inject { parametersOf(this) }

    override fun createBinding(): ActivityApplyEtbFormBinding = ActivityApplyEtbFormBinding.inflate(layoutInflater)

    override fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            tools.showLoading(this)
        } else {
            tools.dismissDialog()
        }
    }
    override fun showCreateResult(model: EtbCreateResponse, isSuccess: Boolean) {

    }

    override fun showConfirmation(model: EtbTncRespModel) {

    }

    override fun showLimit(data: EtbLimit) {

    }

    override fun showResponse(model: ClosedAccountResponse) {

    }

    /**
     * A new sheet is built and shown on every call, so each delivery of purpose items opens the
     * sheet again.
     */
    override fun showAccounts(items: List<MasterDataModel>) {
        this.purposeItems = items
        setLoading(false)
        purposeOfAccountSheet = DataListBottomSheet(
            title = getString(R.string.purpose_of_account_etb),
            subTitle = getString(R.string.purpose_of_account_etb_sub_title),
            items = purposeItems,
            selectedItemName = selectedAccountNumber,
            listener = PurposeAccountListener(this)
        )

        purposeOfAccountSheet.show(
            supportFragmentManager,
            purposeOfAccountSheet.sheetTag
        )


    }

    override fun initViews(savedInstanceState: Bundle?) {
        // The presenter request is made before the closed-account check, so purposes are fetched
        // in both modes.
        minAmount = intent.getIntExtra("MIN_AMOUNT", 0)
        viewModel.showAccounts()
        binding.edtAccName.text = prefs.getDecryptedPref("NamaNasabah")
        val errDashboard =
            intent.getStringExtra("extra_account_error_code_dashboard")
        // Only the presence of the error extra matters; its value is never read. Once it is
        // present, isClosedAccount is set and the button state is recomputed under the
        // purpose-only rule.
        errDashboard?.let {
            binding.run {
                layoutCurrentBalance.root.hide()
                edtSourceAcc.hide()
                edtInitialNominal.hide()
                isClosedAccount=true
                updateButtonState()
            }
        }


    }

    /**
     * Example: with minAmount 100000, source "1234 5678" (8 digits once spaces are stripped),
     * nominal "50000" and a purpose chosen, 50000 < 100000 leaves Next disabled. Entering 150000
     * enables it.
     */
    fun updateButtonState() {
        binding.run {
            val btn = btnNext
            val cardNumber =  edtSourceAcc.text.replace(" ", "")
            val nominal =
                AppHelper.sanitizeData(edtInitialNominal.text, "integer")
            val accountPurpose = edtPurposeAcc.text
            val isEnabled =
            if (isClosedAccount){
                accountPurpose.isNotEmpty()
            } else {
                // Because && short-circuits, nominal.toLong() runs only when the sanitized nominal
                // is non-empty.
                cardNumber.isNotEmpty() && cardNumber.length <= 16 &&
                        nominal.isNotEmpty() && nominal.toLong() >= minAmount &&
                        accountPurpose.isNotEmpty()
            }


            btn.setButtonEnabled(isEnabled)

        }
    }

    override fun onMessage(errorMessage: String, requestType: RequestStatus) {
        showMessageDialog(tools, errorMessage, null, 0, null, null)
    }

    override fun onError(e: Throwable, requestType: RequestStatus) {
        showErrorDialog(tools, e)
    }


    override fun onDestroy() {
        // Presenter subscriptions are released before the activity is torn down, so no callback
        // reaches a destroyed view.
        viewModel.clearDisposables()
        super.onDestroy()
    }

    override fun showPurposes(list: List<AccountDetail>) {
        // The refresh runnable is posted to the UI thread before the branch below, whatever the
        // list size.
        runOnUiThread(ActivityRefreshRunnable(this))

        // With exactly one account, the field is filled directly, its end drawable is removed and
        // the balance card is bound, so no picker is needed. An empty list falls into the else
        // branch and gets a sheet with no entries.
        if (list.size == 1) {
            isSingleAccount = true
            binding.run {
                edtSourceAcc.setEditTextDrawableEnd(0)
                val item = list[0]
                edtSourceAcc.text = item.accNo
                edtSourceAcc.setInactive(false)
                layoutCurrentBalance.bindAccountBalance(list[0])
            }
        } else {
            // The sheet receives the current field text as its preselection and the account list
            // serialized as JSON. It is only created and wired here, not shown.
            sourceAccountSheet = SourceAccountSheet2.create(
                getString(R.string.rekening_sumber),
                getString(R.string.please_select_source_account),
                binding.edtSourceAcc.text,
                Gson().toJson(list)
            )
            sourceAccountSheet?.setSelectionListener(object :
                SourceAccountSheet2.SourceAccountListener {
                override fun onItemSelected(data: AccountDetail) {

                    binding.run {
                        edtSourceAcc.text = data.accNo

                        // A picked account fills the field, rebinds the balance card to that
                        // account and closes the sheet.
                        edtSourceAcc.setInactive(true)
                        layoutCurrentBalance.bindAccountBalance(data)

                    }
                    sourceAccountSheet?.dismiss()

                }

                override fun onClose() {
                    binding.edtSourceAcc.setInactive()
                    sourceAccountSheet?.dismiss()
                }

                override fun onReload() {
                    // Reload opens HomeActivity and finishAffinity closes every activity in this
                    // task, so the form cannot be returned to.
                    startActivity(Intent(this@ETBFormActivity, HomeActivity::class.java))
                    finishAffinity()
                }
            })


        }
    }

    override fun initListeners() {
        binding.run {
            edtSourceAcc.setOnEditTextClickCallback(ShowDialogClickListener(this@ETBFormActivity))

            edtSourceAcc.setOnTextChangeListener {
                updateButtonState()

                // Group the account number into blocks of four characters
                val newText = it.replace(" ", "").chunked(4).joinToString(" ")
                if (newText != it) {
                    edtSourceAcc.text = newText
                    edtSourceAcc.setEditTextSelection(newText.length)
                }
            }

            edtInitialNominal.setOnEditTextClickCallback(InitialDepositClickListener(binding, this@ETBFormActivity))

            edtPurposeAcc.setOnEditTextClickCallback(LanguageToggleClickListener(this@ETBFormActivity))
            btnNext.setClickListener {
                // let on the Boolean only serves to branch between the closed-account and normal
                // confirmation flows.
                isClosedAccount.let {
                    val intent = if (it) {
                             val nama = edtAccName.text
                             val purpose = edtPurposeAcc.text
                            // The closed-account path forwards only the customer name and purpose,
                            // with no account or amount.
                            Intent(this@ETBFormActivity,ETBClosedAccountConfirmationActivity::class.java).apply {
                                putExtra("extra_data_name", nama)
                                putExtra("extra_data_purpose", purpose)
                            }
                    }else{
                        // The account type is read from the balance card's type view, so it
                        // reflects whichever account was last bound there. Spaces are removed from
                        // the account number, and the amount is sanitized the same way as in
                        // updateButtonState.
                        val model = EtbConfirmation(
                            accNo = removeWhitespace(edtSourceAcc.text),
                            accType = layoutCurrentBalance.typeView.text.toString(),
                            initialAmount = AppHelper.sanitizeData(
                                edtInitialNominal.text,
                                "integer"
                            ),
                            purposeOpenAccount = edtPurposeAcc.text
                        )

                        Intent(this@ETBFormActivity, ETBConfirmationActivity::class.java).apply {
                            putExtra(
                                "CONFIRMATION_MODEL", Gson().toJson(model)
                            )
                        }
                    }
                    startActivity(intent)
                }
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
