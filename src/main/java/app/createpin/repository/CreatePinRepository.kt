/*
 * Contract between the presenter and the network: each PIN setup step takes its request model and
 * returns a Flowable of the matching reply type.
 */
package app.createpin.repository

import app.torlevia.model.RequestCCValidateActivation
import app.torlevia.model.ValidateActivationResponse
import app.createpin.model.CreatePinCcResult
import app.createpin.model.PasscodeCcResult
import app.createpin.model.RequestCreatePinCC
import app.createpin.model.RequestPasscodeCC
import io.reactivex.Flowable

interface CreatePinRepository {
    fun validasi(model: RequestCCValidateActivation): Flowable<ValidateActivationResponse>
    fun passcode(model: RequestPasscodeCC): Flowable<PasscodeCcResult>
    fun createPin(model: RequestCreatePinCC): Flowable<CreatePinCcResult>
}
