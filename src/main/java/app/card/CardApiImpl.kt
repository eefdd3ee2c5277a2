/*
 * Sends the card statement list request as an authenticated JSON POST and returns the reply as an
 * RxJava Observable. The body pairs a stored preference value with the filtered card number. The
 * bearer token comes from a second stored preference, and LinkParser.INSTANCE maps the JSON reply
 * to a StatementListResponse.
 */
package app.card

import statement.StatementListResponse
import app.util.AppUtils
import app.util3.AppHelper
import app.util3.RealmHelper
import com.elvera.mbanking.restfulapi.URL
import com.androidnetworking.common.Priority
import com.google.gson.JsonObject
import org.json.JSONException
import org.json.JSONObject

class CardApiImpl(private val realmHelper: RealmHelper) : CardApi {
    override fun fetchCardInfo(cardNumber: String): io.reactivex.Observable<StatementListResponse> {
        val json = JSONObject()
        val prefValue: String? = realmHelper.getDecryptedPref("6d24")

        // A JSONException is only recorded, and the request still goes out with the fields put
        // before the failure.
        try {
            json.put("6d24", AppHelper.filterInput(prefValue, "string"))
            json.put("customer_card_number", AppHelper.filterInput(cardNumber, "string"))
        } catch (ignored: JSONException) {
            AppHelper.recordException(ignored)
        }

        val url = URL.CARD_STATEMENT_LIST
        val sessionKey = realmHelper.getDecryptedPref("363a")
        val request = com.rx2androidnetworking.Rx2ANRequest.PostRequestBuilder(url)
        request.addHeaders("Content-Type", "application/json")
        request.addHeaders("Accept", "application/json")
        request.addHeaders("Host", "MBANKING")
        request.setPriority(Priority.HIGH)
        request.setOkHttpClient(AppHelper.createDefaultHttpClient())
        request.addHeaders("Authorization", "Bearer $sessionKey")

        // subscribeOn(io) runs the network call off the caller's thread, and the caller picks the
        // thread it observes on.
        return AppUtils.buildJsonRequest(json, request, JsonObject::class.java)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(LinkParser.INSTANCE) as io.reactivex.Observable<StatementListResponse>
    }
}
