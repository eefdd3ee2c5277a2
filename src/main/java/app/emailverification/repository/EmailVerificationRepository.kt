/*
 * Network contract for email verification. Each call returns an Observable of its typed reply, and
 * resendOtp and verifyOtp also take the otpSession string along with the email.
 */
package app.emailverification.repository

import app.emailverification.model.AuthPasscodeResponse
import app.emailverification.model.OtpResponse
import app.emailverification.model.ReOtpResponse
import app.emailverification.model.VerifyOtpResponse
import io.reactivex.Observable

interface EmailVerificationRepository {
    fun verifyPasscode(encryptedPasscode: String): Observable<AuthPasscodeResponse>
    fun resendOtp(otpSession: String, email: String): Observable<ReOtpResponse>
    fun requestOtp(email: String): Observable<OtpResponse>
    fun verifyOtp(otpSession: String, emailOtp: String, email: String): Observable<VerifyOtpResponse>
}
