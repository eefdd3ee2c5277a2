/*
 * Contract for submitting the phone number and observing the forgot-PIN phone response.
 */
package forgotpin.repository

import app.forgot.pin.request.ForgotPinInputPhoneRequest
import app.forgot.pin.request.ForgotPinPhoneResponse

interface ForgotPinPhoneRepository {
    fun submitPhone(request:ForgotPinInputPhoneRequest):io.reactivex.Observable<ForgotPinPhoneResponse>
}
