/*
 * On each text change, passes false to the first name layout's validate, then refreshes submit.
 */
package app.address.form

class FirstNameErrorClear(
    private val fragment: EmergencyContactFragment
) : (String) -> Unit {

    override fun invoke(text: String) {
        fragment.binding.firstNameInputLayout.validate(false)
        fragment.updateSubmitButton()
    }
}
