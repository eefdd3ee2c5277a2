package app.address.form

import app.ui.binding.LongFormBinding
import com.elvera.mbanking.R

class PersonalNameValidator(private val form: PersonalDataFragment) : (String) -> Unit {
    override fun invoke(name: String) {
        val binding = form.binding as LongFormBinding
        // Clear the earlier error first, so a name of three or more characters ends unflagged.
        binding.secondEditText.validate(false)
        if (name.length < 3) {
            binding.secondEditText.validate(true)
            binding.secondEditText.setErrorInput(form.getString(R.string.error_name))
        }
        // Runs on every change, valid or not.
        form.updateSubmitButton()
    }
}
