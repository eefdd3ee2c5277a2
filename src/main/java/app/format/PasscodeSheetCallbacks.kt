/*
 * Implements PasscodeSheetListener by sending each sheet event to one of the four constructor
 * lambdas, and holds no state of its own.
 */
package app.format

import app.ui.sheet.PasscodeFingerprintSheet

class PasscodeSheetCallbacks(
    private val onPasscodeEntered: (String) -> Unit,
    private val onForgotClick: () -> Unit,
    private val onFingerprintClick: () -> Unit,
    private val onDismissAction: () -> Unit
) : PasscodeFingerprintSheet.PasscodeSheetListener {
    override fun onPasscodeEntered(passcode: String) {
        // The passcode is passed through unchanged, with no encryption at this point.
        onPasscodeEntered.invoke(passcode)
    }

    override fun onForgotPassword() {
        onFingerprintClick.invoke()
    }

    override fun onFingerprintRequested() {
        onForgotClick.invoke()
    }

    override fun onClose() {
        // Closing the sheet only runs onDismissAction.
        onDismissAction.invoke()
    }
}
