/*
 * Declares a JSON-driven load, a clear call, and handling of an incoming Intent.
 */
package app.transfer.handler

import android.content.Intent
import org.json.JSONObject

interface DaldeRioPresenter {
    fun loadDaldeRio(jsonArgs: JSONObject)

    fun clear()

    fun handleIntent(receivedIntent: Intent)
}
