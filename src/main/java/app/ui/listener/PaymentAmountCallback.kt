/*
 * Toggles the submit button from the input field's content when input starts. Settling does
 * nothing.
 */
package app.ui.listener

import android.widget.Button
import app.feature.listener.TextInputListener
import app.ui.binding.ActionFormBinding
import com.elvera.mbanking.R

class PaymentAmountCallback(private val binding: ActionFormBinding) : TextInputListener {
    override fun onInputStart() {
        val submitButton: Button
        val drawable: Int
        // The length is read from the field when called, so any text, even "0", enables the button
        // with the normal background. An empty field disables it with the faded one.
        if (binding.inputField.text.length > 0) {
            binding.submitButton.isEnabled = true
            submitButton = binding.submitButton
            drawable = R.drawable.button
        } else {
            binding.submitButton.isEnabled = false
            submitButton = binding.submitButton
            drawable = R.drawable.button_opacity
        }
        submitButton.setBackgroundResource(drawable)
    }

    override fun onInputSettled() {
    }
}
