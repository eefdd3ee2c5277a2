/*
 * Implements RemoteApi over shared request helpers, and the RealmHelper it holds is passed into
 * every call. fetchHistory and submitVoucher build requests by hand: the model becomes a
 * JSONObject, a session key is fetched, and a high-priority JSON request is built and sent with a
 * Bearer authorization. Each result is read on the io scheduler and mapped by a deserializer. The
 * voucher list, detail and status calls go through ApiClient.postWithTimeout with a value of 30.
 * fetchByGcn posts a single-field JSON body through ApiClient.postJson.
 */
package app.billpayment.json

import app.account.model.AccountListSibsReq
import app.account.model.AccountListSibsRespEnvelope
import app.account.model.MiniHistoryReq
import app.account.model.MiniHistoryRespEnvelope
import app.account.model.PromoListReq
import app.account.model.PromoListRespEnvelope
import app.requestmoney.CountingRequestMoneyResult
import app.splash.response.ApiClient
import app.util.AppUtils
import app.util3.AppHelper
import app.util3.RealmHelper
import com.elvera.mbanking.restfulapi.URL
import com.androidnetworking.common.Priority
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.json.JSONObject

class RemoteApiImpl(val realmHelper: RealmHelper) : RemoteApi {

    override fun fetchHistory(req: PromoListReq): io.reactivex.Observable<PromoListRespEnvelope> {
        // Gson first turns the model into a JSON string, which is then parsed into an org.json
        // object to serve as the request body.
        val json = JSONObject(Gson().toJson(req))
        val url = URL.HISTORY
        // The session key comes from AppUtils.decodeAndCheck, given realmHelper and the target
        // url, and is passed on below next to the "Bearer " prefix.
        val sessionKey = AppUtils.decodeAndCheck(
            realmHelper, "363a", "realmHelper.getPref(\n   \u2026SIONKEY\n                )", url,
            "url", "sessionKey"
        )
        // From here on, req names the built request and shadows the method parameter; the
        // parameter is only needed for the body already built above.
        val req = AppUtils.createRequest(url, "Content-Type", "application/json", "Accept", "application/json").apply {
            addHeaders("Host", "MBANKING")
            setPriority(Priority.HIGH)
            setOkHttpClient(AppHelper.createDefaultHttpClient())
        }
        // The helper gets the request, the "Bearer " prefix, the session key, the "Authorization"
        // header name and the JSON body, and returns an untyped JsonObject stream.
        return AppUtils.buildJsonRequest(
            req, "post(url)\n            .a\u2026ttpClient(Tools.okhttp())", "Bearer ", sessionKey,
            "Authorization", req, "createMethodPost15SecTim\u2026ON + sessionKey\n        )",
            json, req, JsonObject::class.java
        )
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .map(BillerResponseDeserializer.instance) as io.reactivex.Observable<PromoListRespEnvelope>
    }

    /**
     * List, detail and status differ only in URL. Each passes 30 as the timeout argument and lets
     * ApiClient map the reply to AccountListSibsRespEnvelope.
     */
    override fun fetchVoucherList(req: AccountListSibsReq): io.reactivex.Observable<AccountListSibsRespEnvelope> =
        ApiClient.postWithTimeout(URL.VOUCHER_LIST, realmHelper, 30, AccountListSibsRespEnvelope::class.java, req)

    /**
     * If put fails, the exception is only recorded. The request is still sent, with a body that
     * lacks the GCN field.
     */
    override fun fetchByGcn(gcn: String): io.reactivex.Observable<CountingRequestMoneyResult> {
        val body = JSONObject().apply {
            try {
                put("c318", gcn)
            } catch (e: Exception) {
                AppHelper.recordException(e)
            }
        }
        return ApiClient.postJson(URL.GCN, realmHelper, CountingRequestMoneyResult::class.java, body)
    }

    override fun fetchVoucherDetail(req: AccountListSibsReq): io.reactivex.Observable<AccountListSibsRespEnvelope> =
        ApiClient.postWithTimeout(URL.VOUCHER_DETAIL, realmHelper, 30, AccountListSibsRespEnvelope::class.java, req)

    /**
     * This follows the same path as fetchHistory, but uses URL.SUBMIT_VOUCHER and maps the reply
     * with BillItemDeserializer instead of BillerResponseDeserializer.
     */
    override fun submitVoucher(req: MiniHistoryReq): io.reactivex.Observable<MiniHistoryRespEnvelope> {
        val json = JSONObject(Gson().toJson(req))
        val url = URL.SUBMIT_VOUCHER
        val sessionKey = AppUtils.decodeAndCheck(
            realmHelper, "363a", "realmHelper.getPref(\n   \u2026SIONKEY\n                )", url,
            "url", "sessionKey"
        )
        val req = AppUtils.createRequest(url, "Content-Type", "application/json", "Accept", "application/json").apply {
            addHeaders("Host", "MBANKING")
            setPriority(Priority.HIGH)
            setOkHttpClient(AppHelper.createDefaultHttpClient())
        }
        return AppUtils.buildJsonRequest(
            req, "post(url)\n            .a\u2026ttpClient(Tools.okhttp())", "Bearer ", sessionKey,
            "Authorization", req, "createMethodPost15SecTim\u2026ON + sessionKey\n        )",
            json, req, JsonObject::class.java
        )
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .map(BillItemDeserializer.instance) as io.reactivex.Observable<MiniHistoryRespEnvelope>
    }

    override fun fetchVoucherStatus(req: AccountListSibsReq): io.reactivex.Observable<AccountListSibsRespEnvelope> =
        ApiClient.postWithTimeout(URL.VOUCHER_STATUS, realmHelper, 30, AccountListSibsRespEnvelope::class.java, req)
}
