/*
 * Contract for the card activation presenter: each of the three request calls starts one server
 * step, and dispose stops any work still in flight.
 */
package app.torlevia.presenter

import app.torlevia.model.RequestActivateCardCC
import app.torlevia.model.RequestCCValidateActivation
import app.torlevia.model.RequestPasscodeCC

interface TorleViaPresenter {
    fun requestPasscode(model : RequestPasscodeCC)
    fun activateCard(model: RequestActivateCardCC)
    fun validateActivation(model: RequestCCValidateActivation)
    fun dispose()
}
