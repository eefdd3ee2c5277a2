/*
 * On each text change, passes false to the second name layout's validate, then refreshes the
 * submit state.
 */
package app.address.form

class SecondNameErrorClear(
    private val fragment: EmergencyContactFragment
) : (String) -> Unit {

    override fun invoke(text: String) {
        fragment.binding.secondNameInputLayout.validate(false)
        fragment.updateSubmitButton()
    }
}
