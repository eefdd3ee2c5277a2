/*
 * Sends a transfer as an authenticated JSON POST through the default HTTP client, then decrypts
 * the reply before mapping it to NotifResultList. The bearer token is read on each call from the
 * RealmHelper preference keyed "363a".
 */
package app.remote.transfer

import app.notification.model.NotifResultList
import app.util.AppUtils
import app.util3.AppHelper
import app.util3.RealmHelper
import com.elvera.mbanking.restfulapi.URL
import com.androidnetworking.common.Priority
import com.google.gson.JsonObject
import com.rx2androidnetworking.Rx2ANRequest
import org.json.JSONObject
import io.reactivex.Observable

class TransferApiClient(realmHelper: RealmHelper) : TransferApi {
    val mRealmHelper: RealmHelper = realmHelper

    override fun submitTransfer(requestBody: JSONObject): Observable<NotifResultList> {
        var url: String = URL.SUBMIT_TRANSFER
        var sessionKey: String = mRealmHelper.getPref("363a")

        var request: Rx2ANRequest.PostRequestBuilder =
            AppUtils.createRequest(url, "Content-Type", "application/json", "Accept", "application/json")
                .addHeaders("Host", "MBANKING")
                .setPriority(Priority.HIGH)
                .setOkHttpClient(AppHelper.createDefaultHttpClient())
                .addHeaders("Authorization", "Bearer " + sessionKey)

        request.addJSONObjectBody(requestBody)
        // The JsonObject reply goes through AppHelper.decryptResponse and is turned back into a
        // string for Gson to parse, with a fresh Gson instance created for every emission.
        return Rx2ANRequest(request).getObjectObservable(JsonObject::class.java).subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .map { com.google.gson.Gson().fromJson(AppHelper.decryptResponse(it).toString(), NotifResultList::class.java) }
    }
}
