/*
 * Source of the three activation server calls, each returning an Observable of its typed reply.
 * The reply for activateCard reuses CcValidationOtpResponse from the credit card package rather
 * than a type of its own.
 */
package app.torlevia.repository

import app.torlevia.model.RequestActivateCardCC
import app.torlevia.model.RequestCCValidateActivation
import app.torlevia.model.RequestPasscodeCC
import app.torlevia.model.ResultPasscodeCCResponse
import app.torlevia.model.ValidateActivationResponse
import app.creditcard.CcValidationOtpResponse

import io.reactivex.Observable

interface TorleViaRepository {
    fun validateActivation(model : RequestCCValidateActivation) : Observable<ValidateActivationResponse>
    fun requestPasscode(model: RequestPasscodeCC) : Observable<ResultPasscodeCCResponse>
    fun activateCard(model : RequestActivateCardCC) : Observable<CcValidationOtpResponse>
}
