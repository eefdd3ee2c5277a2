/*
 * Shows a confirmation for opening an account from a model passed in the intent as JSON, then
 * collects a PIN and submits the request through the presenter. initViews parses the model and
 * fills the detail views. The confirm button opens a PinInputSheet, whose onPinEntered builds the
 * request from decrypted preferences and the model. The presenter answers through the EtbView
 * callbacks: a result opens ETBProcessActivity, and errors and messages show dialogs that can
 * return to HomeActivity.
 */
package com.elvera.mbanking.view.etb

import android.content.Intent
import android.os.Bundle
import app.ui.listener.BaseViewBindingActivity
import app.ui.sheet.PinInputSheet
import com.elvera.mbanking.databinding.DetailPaymentBinding
import app.etb.account.EtbView
import app.etb.account.ToggleDetailClickListener
import app.etb.model.ClosedAccountResponse
import app.etb.model.EtbConfirmation
import app.etb.model.EtbCreateRequest
import app.etb.model.EtbCreateResponse
import app.etb.model.EtbLimit
import app.etb.model.EtbTncRespModel
import app.banking.pln.presenter.callbacks.EtbAccountPresenter
import app.feature.listener.RequestStatus
import app.format.formatCurrency
import app.format.setClickListener
import app.model.AccountDetail
import api.model.MasterDataModel
import app.util3.AppHelper
import app.util3.RealmHelper
import com.google.gson.Gson
import com.elvera.mbanking.R
import com.elvera.mbanking.view.dashboard.HomeActivity
import app.util2.parseAmountToLong
import app.util2.saveHelperValue
import app.util2.showErrorDialog
import app.util2.showMessageDialog
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import kotlin.jvm.internal.Ref

class ETBConfirmationActivity : BaseViewBindingActivity<DetailPaymentBinding>(), PinInputSheet.Listener,
    EtbView {
    companion object {
        const val DEFAULT_CODE = 0
    }

    private var etbConfirmation: EtbConfirmation? = null

    private val realmHelper: RealmHelper by inject()
    /**
     * Koin gets this activity as a parameter, so the presenter reports back through the EtbView
     * methods below; it is created lazily on first use.
     */
    private val etbAccountPresenter: EtbAccountPresenter by inject {
        parametersOf(this)
    }


    /**
     * This screen ignores these EtbView callbacks, so their bodies are empty.
     */
    override fun showLimit(model: EtbLimit) {
    }

    override fun showAccounts(items: List<MasterDataModel>) {
    }

    override fun showPurposes(list: List<AccountDetail>) {
    }

    override fun showConfirmation(model: EtbTncRespModel) {
    }

    override fun showResponse(data: ClosedAccountResponse) {
    }

    override fun setLoading(set: Boolean) {
        if (set) tools.showLoading(this) else tools.hideLoading()
    }

    override fun onPinEntered(pin: String) {
        // Fields missing from etbConfirmation are passed as null.
        etbAccountPresenter.submitAccountRequest(
            EtbCreateRequest(
                getHelper().getDecryptedPref("c318"),
                pin,
                getHelper().getDecryptedPref("6d24"),
                etbConfirmation?.accNo,
                etbConfirmation?.initialAmount,
                getHelper().getDecryptedPref("NamaNasabah"),
                etbConfirmation?.purposeOpenAccount,
                getHelper().getDecryptedPref("nomorhp")
            )
        )
    }

    override fun onDestroy() {
        // Runs before super.onDestroy, so the presenter clears its disposables on every destroy of
        // this screen.
        etbAccountPresenter.clearDisposables()
        super.onDestroy()
    }

    override fun createBinding() = DetailPaymentBinding.inflate(layoutInflater)

    override fun showCreateResult(model: EtbCreateResponse, isSuccess: Boolean) {
        saveHelperValue(getHelper(), "363a", "${model.sessionKey}")
        // Requires initViews to have parsed a model; a null here throws before navigation.
        val confirmationModel = etbConfirmation!!
        val intent = Intent(this, ETBProcessActivity::class.java)
        intent.putExtra("IS_SUCCESS", isSuccess)
        intent.putExtra("CONFIRMATION_MODEL", Gson().toJson(confirmationModel))
        intent.putExtra("CREATE_MODEL", Gson().toJson(model))
        // This screen is not finished, so it stays on the back stack under the process screen.
        startActivity(intent)
    }

    override fun onError(e: Throwable, requestType: RequestStatus) {
        showErrorDialog(tools, e) {
            navigateHome()
        }
    }

    override fun onMessage(errorMessage: String, requestType: RequestStatus) {
        showMessageDialog(
            tools,
            errorMessage,
            requestType,
            if (requestType == RequestStatus.MAX_LIMIT_ACCOUNT
                || requestType == RequestStatus.APPLY_OPEN_ACCOUNT_FAILED
            ) R.drawable.ic_account_broken_heart else 0,
            null,
            if (requestType == RequestStatus.MAX_LIMIT_ACCOUNT
                || requestType == RequestStatus.APPLY_OPEN_ACCOUNT_FAILED
            ) {
                {
                    navigateHome()
                }
            } else {
                ErrorHomeNavigation(requestType, this)
            })
    }

    override fun onClose() {
    }


    override fun initViews(savedInstanceState: Bundle?) {
        etbConfirmation = Gson().fromJson(intent.getStringExtra("CONFIRMATION_MODEL"), EtbConfirmation::class.java)
        with(binding) {
            tvAccountHolderName.text = getHelper().getDecryptedPref("NamaNasabah")
            // Groups the account number in fours for display, e.g. "1234567890" becomes "1234 5678
            // 90".
            tvNasabahAccount.text = "${etbConfirmation?.accNo}".chunked(4).joinToString(" ")
            tvNasabahType.text = etbConfirmation?.accType
            tvCustomerName.text = getHelper().getDecryptedPref("NamaNasabah")
            tvCustomerProduct.text = this@ETBConfirmationActivity.getString(R.string.apply_motion_savings)
            tvNasabahName.text = getHelper().getDecryptedPref("NamaNasabah")
            // The same initial amount is formatted two ways: here through parseAmountToLong and
            // formatCurrency, and below through AppHelper.formatIdr for the total.
            tvInitialNominal.text = etbConfirmation?.initialAmount?.let { parseAmountToLong(it).formatCurrency() }
            tvPurposeAccount.text = etbConfirmation?.purposeOpenAccount
            tvTotalAmount.text = AppHelper.formatIdr(etbConfirmation?.initialAmount)
        }
    }

    override fun initListeners() = with(binding) {
        // state shared with the detail toggle listener
        val expanded = Ref.BooleanRef()
        btnDetailPayment.setOnClickListener(ToggleDetailClickListener(expanded, binding))

        btnConfirm.setClickListener {
            // Each tap shows a new sheet and registers this activity, so the entered PIN reaches
            // onPinEntered.
            PinInputSheet().show(supportFragmentManager).setListener(this@ETBConfirmationActivity)

        }


    }

    fun getHelper(): RealmHelper = realmHelper

    fun navigateHome() {
        // With CLEAR_TOP and SINGLE_TOP, an existing HomeActivity in the task is reused and the
        // activities above it are finished.
        startActivity(Intent(this, HomeActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP))
    }


}
