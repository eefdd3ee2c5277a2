/*
 * Wraps a string callback and passes each encrypted passcode to it unchanged.
 */
package app.transfer.listener

class PasscodeForwarder(
    private val callback: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(encryptedPasscode: String) {
        callback(encryptedPasscode)
    }
}
