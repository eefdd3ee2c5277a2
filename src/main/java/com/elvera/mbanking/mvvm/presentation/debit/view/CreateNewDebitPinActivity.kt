/*
 * Collects a new debit card PIN twice and sends it as a reset request, using the card number, CVV
 * and expiry passed in the launching intent. Each text change re-checks the two fields and enables
 * Continue only when they match and both are six characters long. Continue opens a passcode
 * dialog, and the biometric permission result can lead to the same submit path.
 * submitResetPinRequest encrypts the CVV and both PINs before emitting the request to the view
 * model, and the reset result comes back through resetPinState.
 */
package com.elvera.mbanking.mvvm.presentation.debit.view

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import com.google.gson.Gson
import com.elvera.mbanking.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.debit.card.listeners.CreateNewDebitPinSubmitLambda
import app.debit.card.listeners.CreateNewDebitPinSubmitLambdaCopy
import app.debit.request.DebitResetPinRequest
import app.debit.viewmodel.DebitCardViewModel
import app.format.hideKeyboard
import app.format.setButtonEnabled
import app.format.setClickListener
import app.model.AccountDetail
import com.elvera.mbanking.databinding.TwoInputFormBinding
import app.ui.callbacks.CryptoHelper
import app.ui.callbacks.encryptPin
import app.ui.extensions.UiState
import app.debit.card.listeners.CreateNewDebitPinCollectData
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.ui.extensions.observeWithLifecycle
import app.ui.listener.BaseViewBindingActivity
import app.util2.BIOMETRIC_PERMISSION_REQUEST
import app.util2.showFingerprintDialogDefaults
import app.util2.startBiometricAuth
import app.util3.RealmHelper

class CreateNewDebitPinActivity : BaseViewBindingActivity<TwoInputFormBinding>() {

    private val viewModel: DebitCardViewModel by viewModel()
    private val preferences: RealmHelper by inject()
    private val cryptoHelper: CryptoHelper by inject()
    // Account data is kept as JSON in the session and parsed on first use
    private val accountInfo: AccountDetail by lazy {
        Gson().fromJson(sessionManager.accountJson, AccountDetail::class.java)
    }
    /**
     * Stay empty strings if the matching intent extra is absent, and are then sent as-is in the
     * request.
     */
    var cardNumber = ""
    var cardCvv = ""
    var cardExpired = ""

    companion object {

        /**
         * The CVV and both PINs are encrypted before they are sent, while the passcode is passed
         * through unchanged. The PIN texts are trimmed first but the CVV is not. gcn is read from
         * preferences under a fixed key.
         */
        fun submitResetPinRequest(activity: CreateNewDebitPinActivity, passcode: String) = activity.binding.run {
            activity.viewModel.cardLimitRequests.tryEmit(
                DebitResetPinRequest(
                    accountNumber = activity.accountInfo.acc_no,
                    cardExpiredDate = activity.cardExpired,
                    cardNumber = activity.cardNumber,
                    gcn = activity.preferences.getPref("c318"),
                    cardCvv = activity.cryptoHelper.encryptPin(activity.cardCvv),
                    cardPinNew = activity.cryptoHelper.encryptPin(edtNewPin.text.trim()),
                    cardPinConfirm = activity.cryptoHelper.encryptPin(edtConfirmNewPin.text.trim()),
                    passcode = passcode,
                ),
            )
        }

        /**
         * Both dialog buttons get handler objects that hold this activity, so they can reach the
         * companion helpers.
         */
        fun showFirstPinDialog(activity: CreateNewDebitPinActivity) = activity.binding.run {
            activity.showFingerprintDialogDefaults(
                title = activity.getString(R.string.passcode),
                subTitle = activity.getString(R.string.input_pin_first_subtitle),
                positiveLabel = activity.getString(R.string.action_continue),
                tools = activity.tools,
                preferences = activity.preferences,
                positiveButton = CreateNewDebitPinSubmitLambda(activity),
                negativeButton = CreateNewDebitPinSubmitLambdaCopy(activity),
            )
        }

        fun updateContinueButton(activity: CreateNewDebitPinActivity) = activity.binding.run {
            // For example, "123456" and "12345" do not match, so the mismatch error shows and the
            // button is disabled. Once both are "123456", the error clears and the button is
            // enabled.
            val isPinMatch = edtNewPin.text == edtConfirmNewPin.text
            edtConfirmNewPin.showErrorMessage(
                when (isPinMatch) {
                    true -> null
                    else -> R.string.konfirmasi_pin_tidak_sama
                },
                true,
            )
            // Equal texts alone are not enough: two empty fields are equal, so the length checks
            // keep the button disabled for them.
            btnContinue.setButtonEnabled(isPinMatch && edtNewPin.text.length == 6 && edtConfirmNewPin.text.length == 6)
        }
    }

    override fun createBinding(): TwoInputFormBinding {
        return TwoInputFormBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // An extra only overwrites its field when it is present.
        intent.getStringExtra("extra_card_number")?.run {
            cardNumber = this
        }
        intent.getStringExtra("extra_card_cvv")?.run {
            cardCvv = this
        }
        intent.getStringExtra("extra_card_expired")?.run {
            cardExpired = this
        }
        // Success closes the screen and an error shows its message. Other states are ignored.
        // Collection starts from CREATED.
        // CreateNewDebitPinCollectData shows loading and errors, and on success returns to the
        // card screen with the result texts (2001).
        val collectData = CreateNewDebitPinCollectData(this)
        lifecycleScope.launch {
            observeWithLifecycle(viewModel.resetPinState, this@CreateNewDebitPinActivity, Lifecycle.State.CREATED) { state ->
                @Suppress("UNCHECKED_CAST")
                collectData(state as UiState<String>)
            }
        }
    }

    override fun initListeners() {
        // Editing the first field before the confirmation has input does no check, so no mismatch
        // error appears too early, and the button state is left as it was.
        binding.edtNewPin.setOnTextChangeListener {
            // Only validate once the confirmation field has input
            if (binding.edtConfirmNewPin.text.isNotEmpty()) {
                updateContinueButton(this)
            }
        }
        binding.edtConfirmNewPin.setOnTextChangeListener {
            updateContinueButton(this)
        }
        // The keyboard is hidden before the dialog opens, so the dialog is not covered.
        binding.btnContinue.setClickListener { view ->
            view?.hideKeyboard()
            showFirstPinDialog(this)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Other request codes are ignored. The value passed back by startBiometricAuth is used
            // directly as the request passcode.
            BIOMETRIC_PERMISSION_REQUEST -> startBiometricAuth(tools, preferences) { encryptedPasscode -> submitResetPinRequest(this, encryptedPasscode) }
        }
    }
}
