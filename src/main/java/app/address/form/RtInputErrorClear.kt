/*
 * On each text change, passes false to the RT layout's validate, then refreshes submit.
 */
package app.address.form

class RtInputErrorClear(
    private val fragment: AddressFormFragment
) : (String) -> Unit {

    override fun invoke(text: String) {
        fragment.binding.rtInputLayout.validate(false)
        fragment.updateSubmitButton()
    }
}
