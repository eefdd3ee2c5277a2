/*
 * Declares submitting a passcode for a card and returns that card's info.
 */
package app.api.transfer

import app.card.model.CardInfoResponse

interface TransferApi {
    fun submitPasscode(passcode: String, cardNumber: String): io.reactivex.Observable<CardInfoResponse>
}
