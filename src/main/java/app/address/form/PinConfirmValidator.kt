package app.address.form

/**
 * Marks the confirmation field while it differs from the PIN.
 */
class PinConfirmValidator(private val fragment: CreatePinFragment) : (String) -> Unit {

    override fun invoke(s: String) {
        fragment.binding.pinConfirm.validate(
            fragment.binding.pinInput.getInputText() != fragment.binding.pinConfirm.getInputText()
        )
        fragment.updateSubmitState()
    }
}
