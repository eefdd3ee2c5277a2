/*
 * On each text change, passes false to the RW layout's validate, then refreshes submit.
 */
package app.address.form

class RwInputErrorClear(
    private val fragment: AddressFormFragment
) : (String) -> Unit {

    override fun invoke(text: String) {
        fragment.binding.rwInputLayout.validate(false)
        fragment.updateSubmitButton()
    }
}
