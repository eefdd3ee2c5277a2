/*
 * Declares a profile lookup from JSON, a referral link request, and cleanup.
 */
package app.presenter.referral

import org.json.JSONObject

interface RefCodeContract {

    fun loadRefCodeProfile(jsonObject: JSONObject)

    fun loadReferral(referral: String)

    fun clearSubscriptions()
}
