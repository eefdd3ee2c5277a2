/*
 * Declares two card checks returning RxJava Observables: verifyCard validates a card with a
 * one-time code, and verifyAccount validates card details for activation.
 */
package app.api.account

import app.creditcard.CcActivateResponse
import app.creditcard.CcActivateValidationRequest
import app.creditcard.CcValidationOtpRequest
import app.creditcard.CcValidationOtpResponse

interface AccountApi {
    fun verifyCard(request: CcValidationOtpRequest): io.reactivex.Observable<CcValidationOtpResponse>

    fun verifyAccount(request: CcActivateValidationRequest): io.reactivex.Observable<CcActivateResponse>
}
