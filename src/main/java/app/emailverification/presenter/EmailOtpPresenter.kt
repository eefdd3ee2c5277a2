/*
 * Contract for resending and verifying an email OTP, and for releasing subscriptions.
 */
package app.emailverification.presenter

interface EmailOtpPresenter {
    fun resendOtp(otpSession: String, email: String)
    fun verifyOtp(otpSession: String, emailOtp: String, email: String)
    fun dispose()
}
