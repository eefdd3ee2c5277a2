package app.ekyc.taspen.otp

import app.ui.binding.MultiInputBinding

class BirthPlaceChangeListener(
    private val fragment: PersonalDataFragment,
    private val binding: MultiInputBinding
) : (String) -> Unit {
    override fun invoke(input: String) {
        // Passes no message and no minimum, then refreshes submit on every edit.
        fragment.validateMinLength(binding.tvBirthPlace, null, null)
        fragment.updateSubmitButton()
    }
}
