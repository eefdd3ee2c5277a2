package app.fingerprint.callback

/**
 * Listener to handle passcode submission for finger login registration.
 */
interface PasscodeListener {
    /**
     * Called when the passcode needs to be submitted to server.
     *
     * @param encryptedPasscode The encrypted passcode entered by the user
     */
    fun submitPasscode(encryptedPasscode: String)
}
