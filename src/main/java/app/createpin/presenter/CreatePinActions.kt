/*
 * Lists the three network steps of card PIN setup that a view can start: card validation, passcode
 * check and PIN creation.
 */
package app.createpin.presenter

import app.torlevia.model.RequestCCValidateActivation
import app.createpin.model.RequestCreatePinCC
import app.createpin.model.RequestPasscodeCC

interface CreatePinActions {
    fun submitValidasi(model: RequestCCValidateActivation)
    fun submitPasscode(model: RequestPasscodeCC)
    fun submitCreatePin(model: RequestCreatePinCC)
}
