/*
 * Declares card loading from remote pages or local preferences, card saving, and two ways to stop
 * subscriptions.
 */
package app.card.handler

import org.json.JSONObject

interface CreditCardPresenter {
    fun loadCards()
    fun saveCards(jsonObject: JSONObject)
    fun loadCard(index: Int)
    fun clear()
    fun detach()
    fun showLocalCards()
}
