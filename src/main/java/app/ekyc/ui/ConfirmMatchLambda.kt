/*
 * Reacts to changes in the confirmation PIN by passing validate true when the two PIN fields
 * differ, then refreshes the submit button of PasscodeFragment2.
 */
package app.ekyc.ui

class ConfirmMatchLambda (private val host: PasscodeFragment2) : (String) -> Unit{

    override fun invoke(s: String) {
        host.binding!!.pinConfirm.validate(
            host.binding!!.pinInput.getInputText() != host.binding!!.pinConfirm.getInputText()
        )
        PasscodeFragment2.updateSubmitButton(host)
    }
}
