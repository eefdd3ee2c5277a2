/*
 * On each text change, revalidates the office address field with validate(false) and refreshes
 * OccupationFragment's submit button.
 */
package app.address.form

class OfficeAddressListener(
    private val fragment: OccupationFragment
) : (String) -> Unit {
    override fun invoke(text: String) {
        fragment.binding.officeAddressInputLayout.validate(false)
        fragment.updateSubmitButton()
    }
}
