/*
 * On each change, checks inputSeventh with validateMinLength, passing the error_name message and a
 * length of 2, then refreshes the submit button.
 */
package app.ekyc.taspen.otp

import com.elvera.mbanking.R
import com.elvera.mbanking.databinding.FragmentPersonalDataTaspenBinding

class NameValidationListener(
    private val fragment: PersonalDataFragment,
    private val binding: FragmentPersonalDataTaspenBinding
) : (String) -> Unit {
    override fun invoke(input: String) {
        fragment.validateMinLength(binding.inputSeventh, fragment.getString(R.string.error_name), 2)
        fragment.updateSubmitButton()
    }
}
