/*
 * Collects a debit card's number, expiry and CVV, and enables the continue button only when all
 * three pass their checks. On submit it sends the values to CreateNewDebitPinActivity as intent
 * extras. createBinding builds the form from the layout. initListeners sends every field change to
 * updateContinueButton. Expiry edits first pass through ExpiryDateFormatListener, which reformats
 * the text and then runs the same check.
 */
package com.elvera.mbanking.mvvm.presentation.debit.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import app.ui.binding.EditTextFormBinding
import app.ui.callbacks.isCvvComplete
import app.ui.callbacks.normalizeExpiryYear
import app.ui.callbacks.validateExpiryDate
import app.ui.listener.BaseViewBindingActivity
import app.format.setButtonEnabled
import app.format.setClickListener
import app.util2.removeWhitespace
import com.elvera.mbanking.R
import com.elvera.mbanking.customview.MNCNewEditText

class ResetDebitPinActivity : BaseViewBindingActivity<ViewBinding>() {

    /**
     * Looks up the views in the order button, CVV, expiry, number, and stops at the first one that
     * is null; missingId then names that view in the exception. The root must be a LinearLayout,
     * or the cast throws ClassCastException.
     */
    override fun createBinding(): ViewBinding {
        val view: View = layoutInflater.inflate(R.layout.activity_reset_debit_pin, null, false)
        // Tracks which view was looked up last, for the error message
        var missingId = R.id.btn_continue
        val button: Button? = view.findViewById(R.id.btn_continue)
        if (button != null) {
            missingId = R.id.edt_debit_card_cvv
            val cvvInput: MNCNewEditText? = view.findViewById(R.id.edt_debit_card_cvv)
            if (cvvInput != null) {
                missingId = R.id.edt_debit_card_expired
                val expiredInput: MNCNewEditText? = view.findViewById(R.id.edt_debit_card_expired)
                if (expiredInput != null) {
                    missingId = R.id.edt_debit_card_number
                    val numberInput: MNCNewEditText? = view.findViewById(R.id.edt_debit_card_number)
                    if (numberInput != null) {
                        return EditTextFormBinding(view as LinearLayout, button, cvvInput, expiredInput, numberInput)
                    }
                }
            }
        }
        // getResourceName returns the full "package:type/entry" name, so the message names the
        // exact missing view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // No special init needed here, all logic handled in listeners
    }

    override fun initListeners() {
        (binding as EditTextFormBinding).apply {
            // thirdInput carries the card number, as the submit handler shows.
            thirdInput.setOnTextChangeListener {
                updateContinueButton()
            }
            
            // The expiry field gets the listener that takes start and count, because reformatting
            // depends on where the edit happened.
            secondInput.setOnTextChangeEditableListener(ExpiryDateFormatListener(this, this@ResetDebitPinActivity))
            
            firstInput.setOnTextChangeListener {
                updateContinueButton()
            }
            
            submitButton.setClickListener {
                // Inner spaces are stripped from the card number only; CVV and expiry are only
                // trimmed at the ends.
                val cardNumber = thirdInput.text.removeWhitespace()
                val cardCvv = firstInput.text.trim().toString()
                val cardExpired = secondInput.text.trim().toString()
                
                // The extra carries the normalized expiry, not the text shown in the field.
                val cardExpiredSingleDigit = cardExpired.normalizeExpiryYear()

                val intent = Intent(this@ResetDebitPinActivity, CreateNewDebitPinActivity::class.java).apply {
                    putExtra("extra_card_number", cardNumber)
                    putExtra("extra_card_cvv", cardCvv)
                    putExtra("extra_card_expired", cardExpiredSingleDigit)
                }
                startActivity(intent)
            }
        }
    }

    private fun updateContinueButton() {
        val thirdInput = (binding as EditTextFormBinding).thirdInput
        val noKartuText: String = thirdInput.text
        
        // Only whether this is null matters here. For example, "1234 5678 9012 345" has 15 digits
        // once spaces are removed, so it gets no_kartu_kurang_16 and the button stays disabled.
        val card16Error = if (noKartuText.isEmpty()) {
            R.string.no_kartu_kosong
        } else if (noKartuText.replace(" ", "").length < 16) {
            R.string.no_kartu_kurang_16
        } else {
            null
        }

        val isExpiredComplete = (binding as EditTextFormBinding).secondInput.validateExpiryDate()
        val isCvvComplete = (binding as EditTextFormBinding).firstInput.isCvvComplete()
        
        // The button is enabled only when all three checks pass.
        val isButtonActive = card16Error == null && isExpiredComplete && isCvvComplete
        (binding as EditTextFormBinding).submitButton.setButtonEnabled(isButtonActive)
    }

    /**
     * Implements the function type so it can be passed straight to
     * setOnTextChangeEditableListener.
     */
    private class ExpiryDateFormatListener(
        private val binding: EditTextFormBinding,
        private val activity: ResetDebitPinActivity
    ) : (CharSequence?, Int, Int) -> Unit {
        
        override fun invoke(editable: CharSequence?, start: Int, count: Int) {
            // For example, "12" with start 2 and count 1 and no slash becomes "1" with the cursor
            // at 1. Any other two-character text, such as "12", becomes "12/" with the cursor at
            // 3.
            if (editable?.length == 2) {
                if (start == 2 && count == 1 && !editable.toString().contains("/")) {
                    // Keep only the first digit when the separator is missing
                    binding.secondInput.text = editable.toString()[0].toString()
                    binding.secondInput.setEditTextSelection(1)
                } else {
                    binding.secondInput.text = "$editable/"
                    binding.secondInput.setEditTextSelection(3)
                }
            }
            
            // The button is rechecked after every change, not only when the text is reformatted.
            activity.updateContinueButton()
        }
    }

}
