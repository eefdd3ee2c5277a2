/*
 * Declares one reactive call that looks up card statements for a card number.
 */
package app.card

import statement.StatementListResponse

interface CardApi {
    fun fetchCardInfo(cardNumber: String): io.reactivex.Observable<StatementListResponse>
}
