/*
 * Relays a card number saved in an input sheet to the landing fragment's view model, showing
 * loading first.
 */
package app.ekyc.taspen.otp

import api.model.CardNumberRequest
import app.ui.sheet.InputWithHeaderSheet

class CardNumberListener(private val landingPage: TaspenLandingFragment) :
    InputWithHeaderSheet.InputItemListener {
    override fun onSaveClick(numberCard: String) {
        landingPage.apply {
            showLoading(true)
            getViewModel().submitSelfie(CardNumberRequest(numberCard))
        }
    }

    /**
     * Submit and delete do nothing here.
     */
    override fun onSubmit(numberCard: String) {

    }

    override fun onDeleteClick(numberCard: String) {
    }
}
