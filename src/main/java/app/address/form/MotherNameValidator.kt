package app.address.form

import app.ui.binding.LongFormBinding
import com.elvera.mbanking.R

class MotherNameValidator(private val form: PersonalDataFragment) : (String) -> Unit {
    override fun invoke(name: String) {
        val binding = form.binding as LongFormBinding
        // Reset first so the error clears once the entry reaches three characters.
        binding.firstEditText.validate(false)
        // Zero, one or two characters fail.
        if (name.length < 3) {
            binding.firstEditText.validate(true)
            binding.firstEditText.setErrorInput(form.getString(R.string.error_mother))
        }
        form.updateSubmitButton()
    }
}
