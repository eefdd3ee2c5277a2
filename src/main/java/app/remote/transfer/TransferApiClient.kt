package app.remote.transfer

import app.notification.model.NotifResultList
import app.util.AppUtils
import app.util3.AppHelper
import app.util3.RealmHelper
import com.elvera.mbanking.restfulapi.URL
import m.c.a.Priority
import m.g.e.s_2
import m.k.Rx2ANRequest
import org.json.JSONObject
import p.c.c

class TransferApiClient(realmHelper: RealmHelper) : TransferApi {
    val mRealmHelper: RealmHelper = realmHelper

    /**
     * Uses AppHelper's default client, not the long client used by the account summary and
     * statement calls.
     */
    override fun submitTransfer(requestBody: JSONObject): c<NotifResultList> {
        var url: String = URL.SUBMIT_TRANSFER
        // The key is read at submit time, so the key current when the transfer is sent is the one
        // used.
        var sessionKey: String = mRealmHelper.getPref("363a")

        var request: Rx2ANRequest.PostRequestBuilder =
            AppUtils.createRequest(url, "Content-Type", "application/json", "Accept", "application/json")
                .addHeaders("Host", "MBANKING")
                .setPriority(Priority.HIGH)
                .setOkHttpClient(AppHelper.createDefaultHttpClient())
                .addHeaders("Authorization", "Bearer " + sessionKey)

        request.addJSONObjectBody(requestBody)
        return Rx2ANRequest(request).j(s_2::class.java).m(p.c.s.a.b)
            .i(TransferResultParser.INSTANCE)
    }
}
