/*
 * Callbacks the email OTP screen must implement so a presenter can report loading, errors,
 * verification success or failure, a resent code and resend-timer data.
 */
package app.emailverification

import app.emailverification.model.AuthPasscodeResponse
import app.emailverification.model.AuthPasscodeResponseModel
import app.emailverification.model.OtpResponse
import app.emailverification.model.OtpResponseModel

interface EmailOtpView {
    fun showLoading()
    fun hideLoading()
    fun showError(throwable: Throwable)
    fun showOtpVerified(response: AuthPasscodeResponse)
    fun showOtpFailed(response: AuthPasscodeResponseModel)
    fun showOtpResent(response: OtpResponse)
    fun showResendTimer(response: OtpResponseModel)
}
