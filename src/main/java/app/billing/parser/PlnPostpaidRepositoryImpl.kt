package app.billing.parser

import m.i.a.e0.g.a.a.dalderio.ResultsInquiryResponse
import dalderio.pay.model.DalderioPayResponse
import app.util3.RealmHelper
import com.elvera.mbanking.restfulapi.URL
import java.util.concurrent.TimeUnit
import org.json.JSONObject

class PlnPostpaidRepositoryImpl(
    private val realmHelper: RealmHelper
) : PlnPostpaidRepository {

    /**
     * Header, timeout and auth setup match requestBill, so change both together; only the URL and
     * parser differ.
     */
    override fun requestHistory(params: JSONObject): io.reactivex.Observable<DalderioPayResponse> {
        val url = URL.PLN_NEW_HISTORY_REF
        // The session key is read on every call, so a changed preference applies to the next
        // request.
        val sessionKey = realmHelper.getPref("363a")
        val request = m.k.a.e(url)
        request.a("Content-Type", "application/json")
        request.a("Accept", "application/json")
        request.a("Host", "MBANKING")
        request.a = com.androidnetworking.common.Priority.HIGH

        // Client dengan timeout 30 detik untuk connect, read dan write
        val logging = m.c.e.a()
        logging.b(m.c.e.a.a_2.BODY)
        val clientBuilder = t.z.b(t.z())
        val unit = TimeUnit.SECONDS
        clientBuilder.b(30L, unit)
        clientBuilder.c(30L, unit)
        clientBuilder.d(30L, unit)
        request.j = clientBuilder.a()

        request.a("Authorization", "Bearer $sessionKey")
        request.b(params)

        // PaymentResponseParser yields the declared DalderioPayResponse type for subscribers.
        return request.c().a(com.google.gson.JsonObject::class.java)
            .m(io.reactivex.schedulers.Schedulers.io())
            .i(PaymentResponseParser())
    }

    /**
     * Mirrors requestHistory except for the inquiry URL and BillInquiryParser.
     */
    override fun requestBill(params: JSONObject): io.reactivex.Observable<ResultsInquiryResponse> {
        val url = URL.PLN_NEW_INQUIRY_REF
        val sessionKey = realmHelper.getPref("363a")
        val request = m.k.a.e(url)
        request.a("Content-Type", "application/json")
        request.a("Accept", "application/json")
        request.a("Host", "MBANKING")
        request.a = com.androidnetworking.common.Priority.HIGH

        // Client dengan timeout 30 detik untuk connect, read dan write
        val logging = m.c.e.a()
        logging.b(m.c.e.a.a_2.BODY)
        val clientBuilder = t.z.b(t.z())
        val unit = TimeUnit.SECONDS
        clientBuilder.b(30L, unit)
        clientBuilder.c(30L, unit)
        clientBuilder.d(30L, unit)
        request.j = clientBuilder.a()

        request.a("Authorization", "Bearer $sessionKey")
        request.b(params)

        return request.c().a(com.google.gson.JsonObject::class.java)
            .m(io.reactivex.schedulers.Schedulers.io())
            .i(BillInquiryParser())
    }
}
