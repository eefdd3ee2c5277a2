/*
 * Lets the user change a debit card PIN. Three PIN fields drive the Continue button, which turns
 * on only when all three hold six characters and the new and confirm PINs match. Tapping it opens
 * a passcode dialog. submitChangePin takes a passcode either from startBiometricAuth after the
 * permission result or from callers of the companion helper. It encrypts the PINs and emits a
 * DebitChangePinRequest to the view model, whose changePinState is collected and handed to
 * ChangeDebitPinStateCollector.
 */
package com.elvera.mbanking.mvvm.presentation.debit.view

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import app.ui.listener.BaseViewBindingActivity
import app.ui.callbacks.CryptoHelper
import app.ui.callbacks.encryptPin
import com.elvera.mbanking.databinding.ActivityChangeDebitPinBinding
import app.format.setButtonEnabled as enableButton
import app.format.hideKeyboard
import app.format.setClickListener
import app.util3.RealmHelper as EncryptedPrefsHelper
import app.model.AccountDetail
import app.debit.request.DebitChangePinRequest
import app.debit.card.listeners.ChangeDebitPinSubmitLambda
import app.debit.card.listeners.ChangeDebitPinStateCollector
import app.debit.card.listeners.ChangeDebitPinSubmitHandler
import app.debit.viewmodel.DebitCardViewModel
import com.google.gson.Gson
import com.elvera.mbanking.R
import com.elvera.mbanking.customview.MNCNewEditText
import kotlinx.coroutines.launch
import app.util2.BIOMETRIC_PERMISSION_REQUEST
import app.util2.showBiometricDialog
import app.util2.startBiometricAuth
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.coroutines.EmptyCoroutineContext

class ChangeDebitPinActivity : BaseViewBindingActivity<ViewBinding>() {

    private val viewModel: DebitCardViewModel by viewModel()

    private val cryptoManager: CryptoHelper by inject()
    private val prefsManager: EncryptedPrefsHelper by inject()
    /**
     * Parsed from the session's account JSON on first access, which here is the first
     * submitChangePin call.
     */
    private val accountInfo by lazy {
        Gson().fromJson(sessionManager.accountJson, AccountDetail::class.java)
    }

    /**
     * Stays empty if the intent carries no card number extra, and is then sent as is in the
     * request.
     */
    private var cardNumber: String = ""

    // Inflates the layout and binds its required views, failing on the first one that is missing
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_change_debit_pin, null, false)
        // missingId is advanced before each lookup, so when one returns null the exception names
        // that view. The checks run in the order Continue, current, confirm, new.
        var missingId = R.id.btn_continue
        val btnContinue = view.findViewById<Button>(R.id.btn_continue)
        if (btnContinue != null) {
            missingId = R.id.edt_current_pin
            val edtCurrentPin = view.findViewById<MNCNewEditText>(R.id.edt_current_pin)
            if (edtCurrentPin != null) {
                missingId = R.id.edt_new_confirm_pin
                val edtNewConfirmPin = view.findViewById<MNCNewEditText>(R.id.edt_new_confirm_pin)
                if (edtNewConfirmPin != null) {
                    missingId = R.id.edt_new_pin
                    val edtNewPin = view.findViewById<MNCNewEditText>(R.id.edt_new_pin)
                    if (edtNewPin != null) {
                        // The layout root must be a LinearLayout, or this cast throws.
                        return ActivityChangeDebitPinBinding.bind(view as LinearLayout)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViews(savedInstanceState: Bundle?) {
        intent.getStringExtra("extra_card_number")?.let { cardNumber = it }
    }

    override fun initListeners() {
        with(binding as ActivityChangeDebitPinBinding) {
            // The current and new PIN fields recheck only once the confirm field has text, so the
            // mismatch error isn't shown while the user is still filling the first two.
            edtCurrentPin.setOnTextChangeListener {
                if (edtNewConfirmPin.text.isNotEmpty()) updateContinueButton()
            }
            edtNewPin.setOnTextChangeListener {
                if (edtNewConfirmPin.text.isNotEmpty()) updateContinueButton()
            }
            edtNewConfirmPin.setOnTextChangeListener {
                updateContinueButton()
            }

            // The keyboard is hidden before the dialog opens.
            btnContinue.setClickListener {
                it?.hideKeyboard()
                showPasscodeDialog()
            }

            // Collects the change-PIN state while the activity is at least created
            val uiStateFlow = viewModel.changePinState
            val stateCollector = ChangeDebitPinStateCollector(this@ChangeDebitPinActivity)
            // repeatOnLifecycle starts the collection whenever the activity reaches CREATED and
            // cancels it when the state drops below that, so states are not collected after
            // destruction.
            lifecycleScope.launch(EmptyCoroutineContext) {
                repeatOnLifecycle(Lifecycle.State.CREATED) {
                    uiStateFlow.collect { state -> stateCollector.onState(state) }
                }
            }
        }
    }

    fun showPasscodeDialog() {
        with(binding as ActivityChangeDebitPinBinding) {
            val title = getString(R.string.passcode)
            val subtitle = getString(R.string.input_passcode_first_to_change_pin)
            val positiveButton = getString(R.string.action_continue)

            // Both helper objects are built around this activity instance.
            this@ChangeDebitPinActivity.showBiometricDialog(title, subtitle, positiveButton, tools, prefsManager,
                ChangeDebitPinSubmitHandler(this@ChangeDebitPinActivity),
                ChangeDebitPinSubmitLambda(this@ChangeDebitPinActivity))
        }
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only this request code goes on to submit the PIN change. Other results stop after the
        // superclass call.
        if (requestCode != BIOMETRIC_PERMISSION_REQUEST) return
        // The callback runs submitChangePin with the value that startBiometricAuth passes to it.
        startBiometricAuth(tools, prefsManager) { submitChangePin(it) }
    }

    fun submitChangePin(passcode: String) {
        with(binding as ActivityChangeDebitPinBinding) {
            // Each PIN is trimmed before encryption, so surrounding spaces are not part of the
            // value sent.
            val encryptedPin = cryptoManager.encryptPin(edtCurrentPin.text.trim())
            val encryptedPin2 = cryptoManager.encryptPin(edtNewPin.text.trim())
            val encryptedPin3 = cryptoManager.encryptPin(edtNewConfirmPin.text.trim())
            // GCN preference key
            val gcn = prefsManager.getPref("c318")
            val accNo = accountInfo.acc_no

            // Arguments are positional: account number, card number, encrypted confirm PIN,
            // preference value, encrypted current PIN, passcode, encrypted new PIN. The three
            // encrypted PINs share one type, so swapping them still compiles.
            val changeDebitCardPinRequestModel = DebitChangePinRequest(accNo,
                cardNumber, encryptedPin3, gcn, encryptedPin, passcode, encryptedPin2)

            // tryEmit doesn't suspend, so it can be called outside a coroutine; when the flow has
            // no room it returns false instead of waiting.
            viewModel.cardDetailRequests.tryEmit(changeDebitCardPinRequestModel)
        }
    }

    private fun updateContinueButton() {
        with(binding as ActivityChangeDebitPinBinding) {
            // Example: new "123456" and confirm "12345" differ, so the confirm field shows the
            // mismatch message and the button stays off. Equal values give null, which clears the
            // error.
            val _errorText = if (edtNewPin.text != edtNewConfirmPin.text) {
                R.string.konfirmasi_pin_tidak_sama
            } else null

            // Set or unset errors
            edtNewConfirmPin.showErrorMessage(_errorText, true)

            // All three fields must be exactly six characters long; five or seven keeps the button
            // disabled even when new and confirm match.
            val enable = _errorText == null &&
                edtNewPin.text.length == 6 &&
                edtNewConfirmPin.text.length == 6 &&
                edtCurrentPin.text.length == 6

            btnContinue.enableButton(enable)
        }
    }

    companion object {
        /**
         * Lets code holding an activity reference trigger the submission; the argument is passed
         * through unchanged as the request passcode.
         */
        fun submitChangePin(activity: ChangeDebitPinActivity, encryptedPasscode: String) =
            activity.submitChangePin(encryptedPasscode)
    }
}
