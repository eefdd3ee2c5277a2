/*
 * Validates the name field. It clears the error first, so a name like "Al" is flagged and "Ali" is
 * not, and then it refreshes the submit button.
 */
package app.address.form

import com.elvera.mbanking.R

class PersonalNameValidator(private val form: PersonalDataFragment) : (String) -> Unit {
    override fun invoke(name: String) {
        val binding = form.binding
        binding.nameInputLayout.validate(false)
        if (name.length < 3) {
            binding.nameInputLayout.validate(true)
            binding.nameInputLayout.setErrorInput(form.getString(R.string.error_name))
        }
        form.updateSubmitButton()
    }
}
