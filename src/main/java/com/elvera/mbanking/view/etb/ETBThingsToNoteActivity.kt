/*
 * Shows a things-to-note screen for opening an account and, when the apply button is tapped, sends
 * a terms-and-conditions request through the injected presenter. The presenter answers through the
 * EtbView callbacks. setLoading shows or hides a loading dialog, onError and onMessage show
 * dialogs, and showConfirmation stores the returned session key and opens
 * ETBTermsAndConditionsActivity with the first terms entry as JSON. The dashboard error-code extra
 * matters in two places: it makes the request carry the "AccClosed" code, and it is forwarded to
 * the next screen unchanged. Several callbacks have empty bodies and do nothing on this screen.
 */
package com.elvera.mbanking.view.etb

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import androidx.viewbinding.ViewBinding
import app.ui.listener.BaseViewBindingActivity
import com.elvera.mbanking.databinding.ActivityThingsToNoteEtbBinding
import app.format.setClickListener
import app.etb.account.EtbView
import app.etb.model.ClosedAccountResponse
import app.etb.model.EtbCreateResponse
import app.etb.model.EtbLimit
import app.etb.model.EtbTncRequestModel
import app.etb.model.EtbTncRespModel
import app.banking.pln.presenter.callbacks.EtbAccountPresenter
import app.feature.listener.RequestStatus
import api.model.MasterDataModel
import app.model.AccountDetail
import app.util3.RealmHelper
import com.google.gson.Gson
import com.elvera.mbanking.R
import com.elvera.mbanking.customview.MNCNewToolbar
import app.util2.isSelectedLanguageEnglish
import app.util2.saveHelperValue
import app.util2.showErrorDialog
import app.util2.showMessageDialog
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class ETBThingsToNoteActivity : BaseViewBindingActivity<ViewBinding>(), EtbView {

    /**
     * Resolved lazily by Koin with this activity as the constructor parameter, so the presenter
     * can call back through EtbView.
     */
    private val interactor by inject<EtbAccountPresenter> { parametersOf(this) }
    private var language: String = ""
    /**
     * Held as a Lazy, so the helper is only resolved on the first access to prefs.value.
     */
    private val prefs: Lazy<RealmHelper> = inject()

    override fun showConfirmation(model: EtbTncRespModel) {
        saveHelperValue(prefs.value, "363a", model.sessionKey.toString())

        // Only the first terms entry is serialized; indexing an empty tnc list throws
        // IndexOutOfBoundsException here.
        val tnc = Gson().toJson(model.tnc[0])
        // Null when the screen was not opened with this extra; the null is forwarded as is, so the
        // next screen sees the same absence.
        val accountErrorCode = intent.getStringExtra("extra_account_error_code_dashboard")

        startActivity(
            Intent(this, ETBTermsAndConditionsActivity::class.java)
                .putExtra("TNC_DESC", tnc)
                .putExtra("extra_account_error_code_dashboard", accountErrorCode)
        )
    }

    override fun showLimit(model: EtbLimit) {
    }

    override fun showResponse(data: ClosedAccountResponse) {
    }

    override fun showAccounts(response: List<MasterDataModel>) {

    }

    override fun setLoading(isLoading: Boolean) {
        // Inside run, this means tools, so the activity has to be named explicitly as the owner of
        // the loading dialog.
        tools.run { if (isLoading) showLoading(this@ETBThingsToNoteActivity) else dismissDialog() }
    }

    override fun showPurposes(data: List<AccountDetail>) {
    }

    override fun showCreateResult(result: EtbCreateResponse, isStep1: Boolean) {
    }

    override fun onError(e: Throwable, call: RequestStatus) {
        showErrorDialog(tools, e)
    }

    override fun onMessage(message: String, requestType: RequestStatus) {
        // The last argument marks which trailing parameters fall back to their defaults.
        when (requestType) {
            // Only the cutoff-time and max-limit types get their own icon and keep the request
            // type; every other type is shown with a null type and icon 0.
            RequestStatus.CUTOFF_TIME -> showMessageDialog(
                tools,
                message,
                requestType,
                R.drawable.ic_timeout_yellow,
                null,
                null)
            RequestStatus.MAX_LIMIT_ACCOUNT -> showMessageDialog(
                tools,
                message,
                requestType,
                R.drawable.ic_account_broken_heart,
                null,
                null)
            else -> showMessageDialog(tools, message, null, 0, null, null)
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {

    }

    override fun onDestroy() {
        // Called before super so the presenter's pending work is dropped before the activity is
        // torn down.
        interactor.clearDisposables()
        super.onDestroy()
    }

    override fun initListeners() {
        (binding as ActivityThingsToNoteEtbBinding).btnApply.setClickListener {
            // Read on every tap, so a language change made after the screen opened is still sent.
            language = if (isSelectedLanguageEnglish(this)) "en" else "id"
            // The code field is "AccClosed" whenever the dashboard error-code extra exists,
            // whatever its value, and null otherwise.
            interactor.submitTncRequest(
                EtbTncRequestModel(
                    codeLanguage = language,
                    gcn = prefs.value.getDecryptedPref("c318"),
                    noHp = prefs.value.getDecryptedPref("nomorhp"),
                    code = if (intent.getStringExtra("extra_account_error_code_dashboard") != null) {
                        "AccClosed"
                    } else {
                        null
                    }
                )
            )
        }
    }

    override fun createBinding(): ViewBinding {
        // Inflated with no parent and not attached, so the base class decides where the root goes.
        val view = layoutInflater.inflate(R.layout.activity_things_to_note_etb, null, false)
        // Tracks the view currently being looked up so a missing one can be reported.
        var missingId = R.id.btnApply
        // Each required view is checked in layout order, and missingId is advanced before each
        // lookup, so the first absent view determines the error.
        val btnApply = view.findViewById<Button>(R.id.btnApply)
        if (btnApply != null) {
            missingId = R.id.iv_detail
            val ivDetail = view.findViewById<LinearLayout>(R.id.iv_detail)
            if (ivDetail != null) {
                missingId = R.id.ll_high_interest_rate
                val llHighInterestRate = view.findViewById<LinearLayout>(R.id.ll_high_interest_rate)
                if (llHighInterestRate != null) {
                    missingId = R.id.ll_pay_bill_and_topup
                    val llPayBillAndTopup = view.findViewById<LinearLayout>(R.id.ll_pay_bill_and_topup)
                    if (llPayBillAndTopup != null) {
                        missingId = R.id.ll_pay_easy
                        val llPayEasy = view.findViewById<LinearLayout>(R.id.ll_pay_easy)
                        if (llPayEasy != null) {
                            missingId = R.id.ll_transaction_easy
                            val llTransactionEasy = view.findViewById<LinearLayout>(R.id.ll_transaction_easy)
                            if (llTransactionEasy != null) {
                                missingId = R.id.sv_content
                                val svContent = view.findViewById<ScrollView>(R.id.sv_content)
                                if (svContent != null) {
                                    missingId = R.id.toolbar_things_to_note_etb
                                    val toolbar = view.findViewById<MNCNewToolbar>(R.id.toolbar_things_to_note_etb)
                                    if (toolbar != null) {
                                        // Reached only when all eight views exist, so bind can
                                        // populate every field of the binding.
                                        return ActivityThingsToNoteEtbBinding.bind(view)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the qualified form, ending in id/btnApply when btnApply is
        // absent, for example.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

}
