/*
 * Declares two POST calls returning Observables; submitPayment is declared to throw JSONException,
 * so callers must catch it around the call itself, not only in onError.
 */
package app.net.payment

import app.version.model.CheckVersionRequest
import app.version.model.CheckVersionResult
import app.version.model.LoginRequest
import app.version.model.LoginResult

import io.reactivex.Observable

import org.json.JSONException

interface PaymentService {
    @Throws(JSONException::class)
    fun submitPayment(request: CheckVersionRequest): Observable<CheckVersionResult>

    fun submitAlternatePayment(request: LoginRequest): Observable<LoginResult>
}
