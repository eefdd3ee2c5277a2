/*
 * Calls two other-bank transfer endpoints: one returns fee info for the stored customer, and the
 * other sends an inquiry to an endpoint picked from the transfer method. Both read decrypted
 * values from RealmHelper, build a JSON body and compute the session key. Each then builds a
 * high-priority JSON POST with a new OkHttp client and hands it to AppUtils.buildJsonRequest.
 * MiscDataParser maps the fee reply and MiscParser maps the inquiry reply, both on the io
 * scheduler. The two calls share only the injected RealmHelper and need no order.
 */
package app.network.parse.misc

import app.billing.model.TransferOtherBankInquiryResponse
import m.i.a.w.transferinfo.TransferMethodResponse
import app.util3.AppHelper
import app.util3.RealmHelper
import com.elvera.mbanking.restfulapi.URL
import com.androidnetworking.common.Priority
import com.google.gson.JsonObject
import org.json.JSONObject
import app.util.AppUtils
import io.reactivex.Observable

/**
 * [FeeInquiryApi] implementation.
 *
 * One implementation for two server-contact actions:
 *   1. [fetchFee] — posts the stored preferences and returns the fee info.
 *   2. [postInquiry] — posts a transfer inquiry to the endpoint chosen by the
 *      transfer method.
 */
class FeeInquiryApiImpl(
    private val realmHelper: RealmHelper
) : FeeInquiryApi {

    override fun fetchFee(): Observable<TransferMethodResponse> {
        // Both values are read decrypted and put in the body under the same keys they are stored
        // under, after passing through AppHelper.filterInput with the "string" mode.
        val gcn = realmHelper.getDecryptedPref("c318")
        val customerId = realmHelper.getDecryptedPref("6d24")
        val requestParam = JSONObject().apply {
            try {
                put("c318", AppHelper.filterInput(gcn, "string"))
                put("6d24", AppHelper.filterInput(customerId, "string"))
            } catch (e: Exception) {
                val message = "getFee: $e"
                AppHelper.recordException(e)
            }
        }
        val url = URL.TRANSFER_OTHER_BANK_FEE

        val sessionKey = AppUtils.decodeAndCheck(
            realmHelper, "363a", "realmHelper.getPref(\n   \u2026  GlobalConst.SESSIONKEY)", url, "url",
            "sessionKey"
        )
        val request = AppUtils.createRequest(
            url,
            "Content-Type", "application/json",
            "Accept", "application/json"
        ).apply {
            addHeaders("Host", "MBANKING")
            setPriority(Priority.HIGH)
            setOkHttpClient(AppHelper.createDefaultHttpClient())
        }

        return AppUtils.buildJsonRequest(
            request, "post(url)\n            .a\u2026ttpClient(Tools.okhttp())",
            "Bearer ", sessionKey, "Authorization",
            request, "createMethodPost(url).ad\u2026ON + sessionKey\n        )",
            requestParam, request, JsonObject::class.java
        )
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .map(MiscDataParser.instance) as Observable<TransferMethodResponse>

    }

    override fun postInquiry(
        requestParam: JSONObject,
        method: String
    ): Observable<TransferOtherBankInquiryResponse> {
        val customerId = realmHelper.getDecryptedPref("6d24")
        // The match is exact and case-sensitive. "METHOD_SKN" selects URL.TRANSFER_OTHER_BANK_SKN,
        // while "method_skn" or any unlisted value falls through to URL.TRANSFER_OTHER_BANK.
        val url = when (method) {
            "METHOD_RTGS" -> URL.TRANSFER_OTHER_BANK_RTGS
            "METHOD_REAL" -> URL.TRANSFER_OTHER_BANK_REAL
            "METHOD_SKN" -> URL.TRANSFER_OTHER_BANK_SKN
            else -> URL.TRANSFER_OTHER_BANK
        }
        // The caller's requestParam is not sent as it is. Only its DARI, KE and BANK values are
        // copied under new names, plus the stored customer id. getString throws when a key is
        // missing, so if BANK is absent the body carries only sourceaccno and beneficiaryaccno,
        // and the customer id is never added.
        val json = JSONObject().apply {
            try {
                put("sourceaccno", requestParam.getString("DARI"))
                put("beneficiaryaccno", requestParam.getString("KE"))
                put("beneficiarybank", requestParam.getString("BANK"))
                put("6d24", customerId)
            } catch (e: Exception) {
                val message = "postInquiry: $e"
                AppHelper.recordException(e)
            }
        }

        val sessionKey = AppUtils.decodeAndCheck(
            realmHelper, "363a", "realmHelper.getPref(GlobalConst.SESSIONKEY)", url, "url", "sessionKey"
        )
        val request = AppUtils.createRequest(
            url,
            "Content-Type", "application/json",
            "Accept", "application/json"
        ).apply {
            addHeaders("Host", "MBANKING")
            setPriority(Priority.HIGH)
            setOkHttpClient(AppHelper.createDefaultHttpClient())
        }

        // The body sent is the rebuilt json, not requestParam. MiscParser shapes the reply into
        // the inquiry response on the io scheduler.
        return AppUtils.buildJsonRequest(
            request, "post(url)\n            .a\u2026ttpClient(Tools.okhttp())",
            "Bearer ", sessionKey, "Authorization",
            request, "createMethodPost(url).ad\u2026ON + sessionKey\n        )",
            json, request, JsonObject::class.java
        )
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .map(MiscParser.instance) as Observable<TransferOtherBankInquiryResponse>

    }
}
