/*
 * Validates the mother's name field on each change. The error is cleared first, so only names
 * under three characters are flagged, and then the submit button is refreshed.
 */
package app.address.form

import com.elvera.mbanking.R

class MotherNameValidator(private val form: PersonalDataFragment) : (String) -> Unit {
    override fun invoke(name: String) {
        val binding = form.binding
        binding.motherNameInputLayout.validate(false)
        if (name.length < 3) {
            binding.motherNameInputLayout.validate(true)
            binding.motherNameInputLayout.setErrorInput(form.getString(R.string.error_mother))
        }
        form.updateSubmitButton()
    }
}
