/*
 * Fetches a card's credit history. It builds a JSON body from the stored c318 value and the card
 * number, then posts it with the session key as a Bearer token. WalletParser maps the reply into
 * CreditHistoryResponse.
 */
package app.card.datasource

import com.androidnetworking.common.Priority
import com.elvera.mbanking.restfulapi.URL
import com.rx2androidnetworking.Rx2AndroidNetworking
import app.util3.RealmHelper
import app.util3.AppHelper
import app.creditcard.CreditHistoryResponse
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import com.google.gson.JsonObject
import org.json.JSONException
import org.json.JSONObject

class CardRemoteSource(private val realmHelper : RealmHelper): CardDataSource {

    override fun getCardInfo(noKartu: String): Observable<CreditHistoryResponse> {
        // The stored c318 value is sent alongside the card number, and both are passed through
        // AppHelper.filterInput first.
        val storedPref = realmHelper.getPref("c318")
        val jsonObject = JSONObject()
        try
        {
            with(jsonObject)
            {
                put("c318", AppHelper.filterInput(storedPref, "string"))
                put("card_number", AppHelper.filterInput(noKartu, "integer"))
            }
        }
        catch (e: JSONException)
        {
            // A failed put is only recorded; the request is still sent with whichever fields were
            // set.
            AppHelper.recordException(e)
        }

        val url = URL.creditHistory
        // The session key is read under a different preference key from the value placed in the
        // body.
        val sessionKey = realmHelper.getPref("363a")

        val request = Rx2AndroidNetworking.post(url)
            .addHeaders("Content-Type", "application/json")
            .addHeaders("Accept", "application/json")
            .addHeaders("Host", "MBANKING")
            .setPriority(Priority.HIGH)
            .setOkHttpClient(AppHelper.okhttp())
            .addHeaders("Authorization", "Bearer $sessionKey")
            .addJSONObjectBody(jsonObject)
            .build()
            .getObjectObservable(JsonObject::class.java)

        // The IO scheduler hosts the subscription, and WalletParser.INSTANCE converts the Gson
        // JsonObject into the typed response.
        return request
            .subscribeOn(Schedulers.io())
            .map(WalletParser.INSTANCE)
    }
}
