/*
 * Declares loading, saving from a JSON object, and clearing subscriptions.
 */
package app.prepaid2

import org.json.JSONObject

interface PlnContract {
    fun loadPln()
    fun savePln(jsonObject: JSONObject)
    fun clearSubscriptions()
}
