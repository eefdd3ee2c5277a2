/*
 * Contract for submitting the forgot-PIN passcode and observing the server response as an
 * Observable.
 */
package forgotpin.repository

import app.forgot.pin.request.ForgotPinInputPasscodeRequest
import app.forgot.pin.request.ForgotPinPasscodeResponse

interface ForgotPinPasscodeRepository {
    fun submitPasscode(request: ForgotPinInputPasscodeRequest): io.reactivex.Observable<ForgotPinPasscodeResponse>
}
