/*
 * Shows a confirmation screen for closing an account and submits the closure request once the user
 * authenticates. The name and purpose arrive as intent extras. The confirm button opens a passcode
 * dialog. A biometric permission result starts biometric auth, and its result goes to
 * submitEtbAccount, which builds the request from stored preferences and hands it to the injected
 * presenter. The presenter is created with this activity as its parameter. Of the EtbView
 * callbacks, only showResponse, onError, onMessage and setLoading do anything here: success opens
 * the success screen, while errors and most messages return home.
 */
package com.elvera.mbanking.view.etb

import android.content.Intent
import android.os.Bundle
import app.ui.listener.BaseViewBindingActivity
import com.elvera.mbanking.databinding.ConstraintFormBinding
import app.format.setClickListener
import app.etb.account.ClosedAccountPasscodeAction
import app.etb.account.ClosedAccountPasscodeHandler
import app.etb.account.EtbView
import app.etb.account.ExpandToggleClickListener
import app.etb.model.ClosedAccountRequest
import app.etb.model.ClosedAccountResponse
import app.etb.model.EtbCreateResponse
import app.etb.model.EtbLimit
import app.etb.model.EtbTncRespModel
import app.banking.pln.presenter.callbacks.EtbAccountPresenter
import app.feature.listener.RequestStatus
import app.model.AccountDetail
import api.model.MasterDataModel
import app.util3.RealmHelper
import app.util2.BIOMETRIC_PERMISSION_REQUEST
import app.util2.showErrorDialog
import app.util2.showFingerprintDialogDefaults
import app.util2.showMessageDialogDefaults
import app.util2.startBiometricAuth
import com.elvera.mbanking.R
import com.elvera.mbanking.view.dashboard.HomeActivity
import kotlin.jvm.internal.Ref
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import androidx.viewbinding.ViewBinding

class ETBClosedAccountConfirmationActivity : BaseViewBindingActivity<ViewBinding>(), EtbView {
    
    // DI
    private val realmHelper: RealmHelper by inject()
    /**
     * parametersOf(this) passes this activity into the presenter's definition, which ties the
     * presenter to this instance; it is torn down in onDestroy.
     */
    private val presenter: EtbAccountPresenter by inject { parametersOf(this) }

    override fun createBinding() = ConstraintFormBinding.inflate(layoutInflater)

    override fun showPurposes(list: List<AccountDetail>) = Unit

    override fun showAccounts(items: List<MasterDataModel>) = Unit

    override fun showLimit(model: EtbLimit) = Unit

    override fun showCreateResult(model: EtbCreateResponse, status: Boolean) = Unit

    override fun showConfirmation(model: EtbTncRespModel) = Unit


    override fun showResponse(data: ClosedAccountResponse) {
        val intent = Intent(this, ETBClosedAccountSuccessActivity::class.java)
        // This key must match the one ETBClosedAccountSuccessActivity reads. Otherwise that screen
        // gets null and skips filling its fields.
        intent.putExtra("extra_data_create_etb_account", data)
        startActivity(intent)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        val binding = getBinding<ConstraintFormBinding>()

        // getStringExtra returns null when the launcher left out the extra, and the text view then
        // shows nothing.
        binding.textOne.text = intent.getStringExtra("extra_data_name")
        binding.textTwo.text = intent.getStringExtra("extra_data_purpose")

    }
    
    override fun onError(error: Throwable, requestType: RequestStatus) {
        // Every error shows a dialog whose callback leaves for home, so this screen offers no
        // retry after an error.
        showErrorDialog(tools, error){
            navigateToHome()
        }
    }

    override fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            tools.showLoading(this)
        } else {
            tools.dismissDialog()
        }
    }

    override fun onMessage(errorMessage: String, requestType: RequestStatus)  {
        // MAX_LIMIT_ACCOUNT and BLOCKED_ACCOUNT get the broken-heart icon and go home. In the
        // other branch, WRONG_PASSCODE reopens the passcode dialog for another try, and any other
        // status goes home.
        when(requestType) {
            RequestStatus.MAX_LIMIT_ACCOUNT,
            RequestStatus.BLOCKED_ACCOUNT ->
                showMessageDialogDefaults(tools, errorMessage, requestType, R.drawable.ic_account_broken_heart){
                    navigateToHome()
                }

            else ->
                showMessageDialogDefaults(tools, errorMessage, requestType){
                    if ( requestType == RequestStatus.WRONG_PASSCODE)
                        showPasscodeDialog()
                    else if ( requestType != RequestStatus.BLOCKED_ACCOUNT)
                        navigateToHome()
                }
        }
    }

    override fun initListeners() {
        val binding = getBinding<ConstraintFormBinding>()
        // A mutable boolean box is shared with ExpandToggleClickListener so the expanded state
        // persists between clicks; it starts as true.
        val isShow = Ref.BooleanRef()
        isShow.element = true
        binding.innerLayout.setOnClickListener(ExpandToggleClickListener(isShow, binding))
        binding.btnConfirm.setClickListener {
            showPasscodeDialog()
        }
    }

    private fun showPasscodeDialog() {
        showFingerprintDialogDefaults(
            getString(R.string.passcode),
            getString(R.string.input_passcode_open_account_sub_title),
            getString(R.string.action_continue),
            tools, realmHelper,
            ClosedAccountPasscodeHandler(this),
            ClosedAccountPasscodeAction(this)
        )
    }

    override fun onDestroy() {
        // Work held by the presenter is cleared first, then the presenter is destroyed, and only
        // then does the activity's own teardown run.
        presenter.clearDisposables()
        presenter.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the biometric request code is handled. The callback of startBiometricAuth submits
        // the string it yields as the passcode.
        when(requestCode){
            BIOMETRIC_PERMISSION_REQUEST -> {
                startBiometricAuth(tools, realmHelper){
                    submitEtbAccount(it)
                }
            }
        }
    }

    /**
     * Builds the request from stored preference values plus the given passcode. purposeTitle falls
     * back to an empty string when the purpose extra is missing.
     */
    fun submitEtbAccount(passcode: String) {
        presenter.submitRequest(
            ClosedAccountRequest(
                gcn =  realmHelper.getPref("c318"),
                passcode =  passcode,
                uuid =  realmHelper.getPref("6d24"),
                phoneNumber =  realmHelper.getPref("nomorhp"),
                purposeTitle =  intent.getStringExtra("extra_data_purpose")?:"",
                email =  realmHelper.getPref("email")
            )
        )
    }

    private fun navigateToHome() {
        val intent = Intent(this, HomeActivity::class.java)
        // CLEAR_TOP together with SINGLE_TOP reuses an existing HomeActivity in the task and
        // finishes the activities above it, instead of stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
