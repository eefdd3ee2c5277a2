/*
 * On each text change, revalidates the office name field with validate(false) and refreshes
 * OccupationFragment's submit button.
 */
package app.address.form

class OfficeNameListener(
    private val fragment: OccupationFragment
) : (String) -> Unit {
    override fun invoke(text: String) {
        fragment.binding.officeNameInputLayout.validate(false)
        fragment.updateSubmitButton()
    }
}
