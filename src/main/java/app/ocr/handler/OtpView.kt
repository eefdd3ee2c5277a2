/*
 * Declares requesting an OTP from a model and verifying a typed code.
 */
package app.ocr.handler

import api.model.ReOtpModel

interface OtpView {

    fun requestOtp(model: ReOtpModel)

    fun verifyOtp(otp: String)
}
