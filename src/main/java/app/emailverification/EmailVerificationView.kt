/*
 * Callbacks the email entry screen implements so a presenter can report loading, errors, sent or
 * resent email results, OTP data and invalid addresses.
 */
package app.emailverification

import app.emailverification.model.ReOtpResponse
import app.emailverification.model.ReOtpResponseModel
import app.emailverification.model.VerifyOtpResponse

interface EmailVerificationView {
    fun showLoading()
    fun hideLoading()
    fun showError(throwable: Throwable)
    fun showEmailSent(response: VerifyOtpResponse)
    fun showEmailResent(response: VerifyOtpResponse)
    fun showEmailOtp(response: ReOtpResponseModel)
    fun showInvalidEmail(response: ReOtpResponse)
}
