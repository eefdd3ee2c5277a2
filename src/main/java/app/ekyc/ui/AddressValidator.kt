/*
 * Clears the address field's error state with validate(false) on each text change, then has the
 * fragment refresh its button state.
 */
package app.ekyc.ui

class AddressValidator(private val fragment: BirthDateFragment) : Function1<String, Unit> {
    override fun invoke(it: String) {
        fragment.binding.addressInputLayout.validate(false)
        fragment.updateButtonState()
    }
}
