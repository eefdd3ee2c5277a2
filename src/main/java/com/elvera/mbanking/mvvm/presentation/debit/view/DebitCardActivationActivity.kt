/*
 * Collects a new debit card PIN, its confirmation, the CVV and the expiry date, and enables
 * activation only while all of them validate. initViews reads the card number from the intent and
 * starts observing createPinState. initListeners rechecks the fields on each edit, and the button
 * opens a passcode dialog. The dialog's callbacks come back through the companion functions to
 * submitPinRequest, which emits the request onto cardActivityRequests. The result returns through
 * createPinState to DebitCardActivationCollectData.
 */
package com.elvera.mbanking.mvvm.presentation.debit.view

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import app.ui.listener.BaseViewBindingActivity
import com.elvera.mbanking.databinding.FourInputBinding
import app.format.hideKeyboard
import app.format.setButtonEnabled
import app.format.setClickListener
import app.ui.callbacks.CryptoHelper
import app.ui.callbacks.encryptPin
import app.ui.callbacks.isCvvComplete
import app.ui.callbacks.normalizeExpiryYear
import app.ui.callbacks.validateExpiryDate
import app.ui.callbacks.validatePinConfirmation
import app.model.AccountDetail
import app.ui.extensions.UiState
import app.ui.extensions.observeWithLifecycle
import app.debit.card.listeners.ActivationPasscodeCallback
import app.debit.card.listeners.DebitCardActivationCollectData
import app.debit.card.listeners.DebitCardActivationPasscodeLambda
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.debit.request.DebitCreatePinRequest
import app.debit.viewmodel.DebitCardViewModel
import app.util3.RealmHelper
import com.google.gson.Gson
import com.elvera.mbanking.R
import app.util2.BIOMETRIC_PERMISSION_REQUEST
import app.util2.showBiometricDialog
import app.util2.startBiometricAuth
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel

class DebitCardActivationActivity : BaseViewBindingActivity<ViewBinding>() {

    companion object {
        const val ZERO = 0

        /**
         * These two functions let callers outside the class reach the private showPasscodeDialog
         * and submitPinRequest, given the activity. The callback objects built in
         * showPasscodeDialog receive this activity for that use.
         */
        fun showPasscodeDialog(activity: DebitCardActivationActivity) = activity.showPasscodeDialog()

        fun submitPinRequest(activity: DebitCardActivationActivity, encryptedPasscode: String) =
            activity.submitPinRequest(encryptedPasscode)
    }

    private val prefs by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<RealmHelper>()
    }
    private  val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<DebitCardViewModel>()
    }
    private val encryptor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<CryptoHelper>()
    }
    /**
     * The session's stored account JSON is parsed only on first access, which happens in
     * submitPinRequest when acc_no is read.
     */
    private val account by lazy {
        Gson().fromJson(sessionManager.accountJson, AccountDetail::class.java)
    }

    /**
     * Stays empty when the intent carries no "extra_card_number" extra, and is then sent as is in
     * the request.
     */
    private var cardNumber = ""

    override fun createBinding(): ViewBinding {
        return FourInputBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        intent.getStringExtra("extra_card_number")?.let { cardNumber = it }

        // The collector is registered here, before any listener can trigger a request, so the
        // first Loading emission is already observed.
        // DebitCardActivationCollectData shows loading and errors, and on success returns to the
        // card screen with the result texts (3000).
        val collectData = DebitCardActivationCollectData(this)
        lifecycleScope.launch {
            observeWithLifecycle(viewModel.createPinState, this@DebitCardActivationActivity, Lifecycle.State.CREATED) { state ->
                collectData(state)
            }
        }
    }

    /**
     * The cast matches createBinding, which always inflates FourInputBinding.
     */
    override fun initListeners() = with(binding as FourInputBinding) {
        edtCreatePin.setOnTextChangeListener {
            // Editing the new PIN rechecks the button only once the confirmation has text.
            // Confirmation, CVV and expiry edits always recheck it.
            if (edtConfirmPin.text.isNotEmpty()) {
                updateActivateButton()
            }
        }
        edtConfirmPin.setOnTextChangeListener {
            updateActivateButton()
        }
        edtCvv.setOnTextChangeListener {
            updateActivateButton()
        }
        // Adds the month/year separator after two digits, or drops the last month digit when deleting it
        edtDebitCardExpired.setOnTextChangeEditableListener { editable, start, count ->
            if (editable != null && editable.length == 2) {
                // For example, typing "1" then "2" gives "12", which takes the else branch and
                // becomes "12/" with the cursor at 3. This branch instead keeps only the first
                // character, "1", with the cursor at 1. Both rewritten texts have length 1 or 3,
                // so if setText fires this listener again, the length check no longer matches and
                // the rewrite does not repeat.
                if (start == 2 && count == 1 && !editable.contains("/")) {
                    val temp = with(StringBuilder()) {
                        append(editable[ZERO])
                        toString()
                    }
                    edtDebitCardExpired.setText(temp)
                    edtDebitCardExpired.setEditTextSelection(1)
                } else {
                    val temp = with(StringBuilder()) {
                        append(editable)
                        append("/")
                        toString()
                    }
                    edtDebitCardExpired.setText(temp)
                    edtDebitCardExpired.setEditTextSelection(3)
                }
            }
            // Runs after any rewrite, so validation sees the text as finally set.
            updateActivateButton()
        }
        btnActivateCard.setClickListener {
            it?.hideKeyboard()
            showPasscodeDialog()
        }
    }

    private fun showPasscodeDialog() {
        showBiometricDialog(
            getString(R.string.passcode),
            getString(R.string.input_passcode_first_to_activate_card),
            getString(R.string.action_continue),
            tools,
            prefs,
            ActivationPasscodeCallback(this),
            DebitCardActivationPasscodeLambda(this)
        )
    }

    private fun submitPinRequest(passcode: String) = with(binding as FourInputBinding) {
        // The CVV and both PINs go through encryptPin, the expiry goes through
        // normalizeExpiryYear, and the card number is sent unchanged. The request is only emitted
        // here, and its outcome arrives later through createPinState.
        viewModel.cardActivityRequests.tryEmit(
            DebitCreatePinRequest(
                accountNumber = account.acc_no,
                cardCvv = encryptor.encryptPin(edtCvv.text.trim().toString()),
                cardNumber = cardNumber,
                cardExpiredDate = edtDebitCardExpired.text.trim().toString().normalizeExpiryYear(),
                // GCN preference key
                gcn = prefs.getPref("c318"),
                passcode = passcode,
                cardPinConfirm = encryptor.encryptPin(edtConfirmPin.text.trim().toString()),
                cardPinCreate = encryptor.encryptPin(edtCreatePin.text.trim().toString())
            )
        )
    }

    private fun updateActivateButton() = with(binding as FourInputBinding) {
        val isCvvValid = edtCvv.isCvvComplete()
        val isValidDate = edtDebitCardExpired.validateExpiryDate()
        val isValidConfirmPin = validatePinConfirmation(edtCreatePin, edtConfirmPin)
        // The button is enabled only when all three checks pass, so any failing check disables it
        // again.
        btnActivateCard.setButtonEnabled(isValidConfirmPin && isCvvValid && isValidDate)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only this request code leads to a resubmission. Other codes go only to the base class.
        if (requestCode == BIOMETRIC_PERMISSION_REQUEST) {
            // The passcode given to submitPinRequest here comes from the biometric flow rather
            // than from the dialog.
            startBiometricAuth(tools, prefs) { encryptedPasscode ->
                submitPinRequest(encryptedPasscode)
            }
        }
    }
}
