/*
 * On each text change, passes false to the address layout's validate, then refreshes the submit
 * state.
 */
package app.address.form

class AddressErrorClear(
    private val fragment: AddressFormFragment
) : (String) -> Unit {

    override fun invoke(text: String) {
        fragment.binding.addressInputLayout.validate(false)
        fragment.updateSubmitButton()
    }
}
