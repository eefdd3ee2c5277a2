/*
 * Contract for the credit card screen, through which a presenter delivers a page of cards or one
 * card's details, or asks for a reload.
 */
package app.credit

import app.card.model.StatusCCResp
import app.feature.listener.ResponseListener
import app.model.CardInfo
import org.json.JSONException

interface CardListView : ResponseListener {

    fun showCardList(list: List<CardInfo>, hasMore: Boolean?, page: Int?, totalPages: Int?)

    fun showCardDetail(cardDetails: StatusCCResp?)

    @Throws(JSONException::class)
    fun refreshCards()
}
