package app.address.form

import app.util3.AppTools

class RtPostalCodeCheck(
    private val fragment: AddressFormFragment
) : (String) -> Unit {

    override fun invoke(text: String) {
        val formatted = AppTools.formatPhoneNumber(fragment.requireContext(), text)
        // The length limit applies to the formatted text, not the raw input.
        fragment.binding.rtPostalCodeLayout.validate(formatted.length <= 6)
        fragment.updateSubmitButton()
    }
}
