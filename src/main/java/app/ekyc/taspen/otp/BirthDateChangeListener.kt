package app.ekyc.taspen.otp

import app.ui.binding.MultiInputBinding

class BirthDateChangeListener(
    private val fragment: PersonalDataFragment,
    private val binding: MultiInputBinding
) : (String) -> Unit {
    override fun invoke(input: String) {
        // Passes no message and no minimum, then refreshes submit on every edit.
        fragment.validateMinLength(binding.tvBirthDate, null, null)
        fragment.updateSubmitButton()
    }
}
