/*
 * Declares one lookup that returns a card's details as an Observable.
 */
package app.api.card

import app.cardinfo.KartuSayaResp

interface CardApi {
    fun getCardDetails(cardNumber: String): io.reactivex.Observable<KartuSayaResp>
}
