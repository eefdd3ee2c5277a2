/*
 * Fetches the details of one card. It builds a two-field JSON body from the stored "c318"
 * preference and the given card number, and prepares a request with JSON headers, high priority
 * and the shared OkHttp client. AppUtils.buildJsonRequest then receives the builder, the session
 * value, the header name, the body and the reply class, and it returns the observable. The reply
 * is decrypted and parsed into KartuSayaResp on the io scheduler.
 */
package app.api.card

import app.cardinfo.KartuSayaResp
import app.util.AppUtils
import app.util3.RealmHelper
import app.util3.AppHelper
import com.elvera.mbanking.restfulapi.URL
import com.androidnetworking.common.Priority
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.json.JSONException
import org.json.JSONObject

class CardApiImpl(private val realmHelper: RealmHelper) : CardApi {
    override fun getCardDetails(cardNumber: String): io.reactivex.Observable<KartuSayaResp> {
        val c318 = realmHelper.getPref("c318")
        val jsonObjectRequest = JSONObject()
        try {
            jsonObjectRequest.put("c318", AppHelper.filterInput(c318, "string"))
            // Here the card number is filtered as "integer", while the other calls filter their
            // card numbers as "string".
            jsonObjectRequest.put("card_number", AppHelper.filterInput(cardNumber, "integer"))

        } catch (e: JSONException) {
            // On JSONException, the body keeps any field already added and the call still goes
            // ahead.
            AppHelper.recordException(e)
        }

        val url = URL.cardInfoUrl
        val sessionKey = realmHelper.getPref("363a")
        val build =
            AppUtils
                .createRequest(url, "Content-Type", "application/json", "Accept", "application/json")
        build.addHeaders("Host", "MBANKING")
        build.setPriority(Priority.HIGH)
        build.setOkHttpClient(AppHelper.okhttp())
        // Adds the authorization header and the JSON body, then creates the call
        return AppUtils
            .buildJsonRequest(
                build, "post(url)\n            .a\u2026ttpClient(Tools.okhttp())", "Bearer ", sessionKey,
                "Authorization", build, "createMethodPost(url).ad\u2026ON + sessionKey\n        )", jsonObjectRequest,
                build, JsonObject::class.java
            )
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .map { Gson().fromJson(AppHelper.decryptResponse(it as JsonObject).toString(), KartuSayaResp::class.java) } as io.reactivex.Observable<KartuSayaResp>
    }
}
