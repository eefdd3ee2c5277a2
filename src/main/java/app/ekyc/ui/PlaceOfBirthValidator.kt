/*
 * Clears the place-of-birth field's error state, then refreshes the fragment's button state.
 */
package app.ekyc.ui

class PlaceOfBirthValidator(private val fragment: BirthDateFragment) : Function1<String, Unit> {
    override fun invoke(it: String) {
        fragment.binding.placeOfBirthInputLayout.validate(false)
        fragment.updateButtonState()
    }
}
