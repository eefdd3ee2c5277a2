package app.ekyc.taspen.otp

import com.elvera.mbanking.R
import app.ui.binding.MultiInputBinding

class NameValidationListener(
    private val fragment: PersonalDataFragment,
    private val binding: MultiInputBinding
) : (String) -> Unit {
    override fun invoke(input: String) {
        // Checks tvName with a minimum of 2 and the error_name message, then refreshes submit.
        fragment.validateMinLength(binding.tvName, fragment.getString(R.string.error_name), 2)
        fragment.updateSubmitButton()
    }
}
