/*
 * Revalidates the place-of-birth input on each text change, then refreshes the fragment's submit
 * button.
 */
package app.address.form

class PlaceOfBirthInputHandler(private val fragment: PersonalDataFragment) :
    Function1<String, Unit> {
    override fun invoke(text: String) {
        val placeOfBirthInput = fragment.binding.placeOfBirthInputLayout
        placeOfBirthInput.validate(false)
        fragment.updateSubmitButton()
    }
}
