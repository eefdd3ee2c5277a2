/*
 * Contract for submitting an encrypted passcode, requesting an email OTP, and cleaning up.
 */
package app.emailverification.presenter

interface PasscodePresenter {
    fun submitPasscode(encryptedPasscode: String)
    fun requestOtp(email: String)
    fun dispose()
}
