/*
 * Compares the current text of both PIN fields, not the passed text, on each change, marks the
 * confirm field, then refreshes the fragment's submit state.
 */
package app.address.form

class PasswordMatchValidator(
    private val fragment: CreatePinFragment
): Function1<String, Unit> {
    override fun invoke(text: String) {
        val hasError = fragment.binding.pinInput.getInputText() != fragment.binding.pinConfirm.getInputText()
        fragment.binding.pinConfirm.validate(hasError)
        fragment.updateSubmitState()
    }
}
