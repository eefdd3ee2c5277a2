/*
 * Receives one card-info lookup outcome: a parsed success record, an error response body, or a
 * thrown failure.
 */
package app.credit

import app.card.model.InfoModel as CardInfo
import app.card.model.CardInfoResponse

interface CreditCardResultView {
    fun showCardSuccess(record: CardInfo)

    fun showCardError(response: CardInfoResponse)

    fun showError(throwable: Throwable)
}
