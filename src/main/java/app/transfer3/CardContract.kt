/*
 * Declares card loading, adding and updating from JSON, and two cleanup calls.
 */
package app.transfer3

import org.json.JSONObject

interface CardContract {
    fun loadCards()
    fun addCard(jsonObject: JSONObject)
    fun updateCard(jsonObject: JSONObject)
    fun clearSubscriptions()
    fun dispose()
}
