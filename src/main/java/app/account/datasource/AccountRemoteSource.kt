/*
 * Implements the account calls over HTTP and local preferences. Both POST calls follow one
 * pattern. Each reads the session key from RealmHelper under "363a" and sends it as a Bearer token
 * with JSON headers through AppHelper's shared OkHttp client. Each then maps the raw Gson
 * JsonObject into a typed response with a parser singleton. Accounts are not fetched remotely;
 * they are decoded from a JSON array string held in GlobalPrefs.localeCode.
 */
package app.account.datasource

import com.androidnetworking.common.Priority
import com.elvera.mbanking.restfulapi.URL
import com.rx2androidnetworking.Rx2AndroidNetworking
import app.model.AccountDetail
import m.i.a.w.payment.PaymentCCResponseGetData
import m.i.a.w.payment.PaymentCCResponseInq
import app.util3.GlobalPrefs
import app.util3.RealmHelper
import app.util3.AppHelper
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import com.google.gson.JsonObject
import org.json.JSONArray
import org.json.JSONObject

class AccountRemoteSource(private val realmHelper:RealmHelper, private val globals : GlobalPrefs): AccountDataSource {

    override fun postAccountInquiry(requestBody: JSONObject): Observable<PaymentCCResponseGetData> {
        val url = URL.accountInquiry
        val sessionKey = realmHelper.getPref("363a")

        // Nothing is cached, so every call builds a fresh request, and subscribeOn places the
        // subscription on the IO scheduler. SettingsParser.INSTANCE turns the JsonObject into
        // PaymentCCResponseGetData.
        Rx2AndroidNetworking.post(url)
            .addHeaders("Content-Type", "application/json")
            .addHeaders("Accept", "application/json")
            .addHeaders("Host", "MBANKING")
            .setPriority(Priority.HIGH)
            .setOkHttpClient(AppHelper.okhttp())
            .addHeaders("Authorization", "Bearer $sessionKey")
            .addJSONObjectBody(requestBody)
            .build()
            .getObjectObservable(JsonObject::class.java)
            .subscribeOn(Schedulers.io())
            .map(SettingsParser.INSTANCE)
            .let {
                return it
            }
    }

    /**
     * Each array element must carry all seven string fields. A missing key or non-array text
     * throws, and the catch then discards every account parsed so far, so the result is all or
     * nothing.
     */
    override fun getAccounts(): List<AccountDetail> {
        val detailAccountList = ArrayList<AccountDetail>()

        try {
            // A null or empty preference skips parsing and yields an empty list.
            if (!globals.localeCode.isNullOrEmpty()){
                val jsonArray = JSONArray(globals.localeCode)
                for (ii in 0 until jsonArray.length()) {
                    val myObject = jsonArray.getJSONObject(ii)
                    // Fields are passed by position, so their order must match the AccountDetail
                    // constructor; two array elements give two entries in array order.
                    val accountDetail = AccountDetail(
                        myObject.getString("acc_no"),
                        myObject.getString("acc_type"),
                        myObject.getString("acc_prod_cd"),
                        myObject.getString("acc_prod_name"),
                        myObject.getString("acc_curr"),
                        myObject.getString("acc_name"),
                        myObject.getString("acc_bal")
                    )
                    detailAccountList.add(accountDetail)
                }
            }
        }
        catch (err: Exception) {
            AppHelper.recordException(err)
            "getAccountDetail: $err"
            return emptyList()
        }

        return detailAccountList
    }

    /**
     * Same request shape as postAccountInquiry, but it posts to the statement URL and maps with
     * SettingsEntryParser.INSTANCE into PaymentCCResponseInq.
     */
    override fun postAccountStatement(requestBody: JSONObject): Observable<PaymentCCResponseInq> {
        val url = URL.accountStatement
        val sessionKey = realmHelper.getPref("363a")

        return Rx2AndroidNetworking.post(url)
                .addHeaders("Content-Type", "application/json")
                .addHeaders("Accept", "application/json")
                .addHeaders("Host", "MBANKING")
                .setPriority(Priority.HIGH)
                .setOkHttpClient(AppHelper.okhttp())
                .addHeaders("Authorization", "Bearer $sessionKey")
                .addJSONObjectBody(requestBody)
                .build()
                .getObjectObservable(JsonObject::class.java)
                .subscribeOn(Schedulers.io())
                .map(SettingsEntryParser.INSTANCE)
    }
}
