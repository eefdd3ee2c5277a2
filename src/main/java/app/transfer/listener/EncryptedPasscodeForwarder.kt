/*
 * Wraps a string callback and passes each received passcode to it unchanged.
 */
package app.transfer.listener

class EncryptedPasscodeForwarder(
    private val callback: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(encryptedPasscode: String) {
        callback(encryptedPasscode)
    }
}
