package app.ccpayment.form

import android.text.Editable
import android.text.TextWatcher

/**
 * Watches the card number typed on the payment form: the form is ready once the field holds a
 * whole card number (16 digits, the spaces CardNumberFormatWatcher puts in aside), and Next is
 * checked again.
 */
class AccountTextWatcher(private val fragment: PaymentCcFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        fragment.isReady = s.toString().replace(" ", "").length == 16
        fragment.updateNextButton()
    }
}
