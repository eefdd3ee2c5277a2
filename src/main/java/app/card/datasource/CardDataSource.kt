/*
 * Declares one call that takes a card number and emits its credit history.
 */
package app.card.datasource

import app.creditcard.CreditHistoryResponse
import io.reactivex.Observable

interface CardDataSource {
    fun getCardInfo(noKartu: String): Observable<CreditHistoryResponse>
}
