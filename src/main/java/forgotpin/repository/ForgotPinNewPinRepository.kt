/*
 * Contract for sending a new-PIN request and observing the server's response.
 */
package forgotpin.repository

import app.forgot.pin.request.ForgotPinInputNewPinRequest
import app.forgot.pin.request.ForgotPinNewPinResponse

interface ForgotPinNewPinRepository {
    fun submitNewPin(request: ForgotPinInputNewPinRequest): io.reactivex.Observable<ForgotPinNewPinResponse>
}
