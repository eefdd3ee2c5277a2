/*
 * Phone-step response whose payload is a ForgotPinInputPhoneModel carrying the session.
 */
package app.forgot.pin.request

import app.model.BaseResponse

class ForgotPinPhoneResponse : BaseResponse<ForgotPinInputPhoneModel>()
