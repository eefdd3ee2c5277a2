/*
 * Supplies accounts in two ways. The account list is parsed from a JSON array string held in the
 * global preferences. Account details are posted as JSON to a remote endpoint, with the stored
 * session key as a bearer token. The list parse keeps only entries whose debit flag is T, ignoring
 * case, and returns an empty list on any parse error. The detail request subscribes on the IO
 * scheduler and maps the raw JSON reply into the response list type. The shared JSON helper is
 * created on first use before serializing the request.
 */
package app.accounts.repository

import app.cardless.model.CashInOutRequestModel
import app.cardless.model.CashInOutResponseList
import app.model.AccountDetail
import app.ui.callbacks.JsonHelper
import app.util3.AppHelper
import app.util3.GlobalConst
import app.util3.GlobalPrefs
import app.util3.RealmHelper
import com.androidnetworking.common.Priority
import com.androidnetworking.interceptors.HttpLoggingInterceptor
import com.elvera.mbanking.restfulapi.URL
import com.rx2androidnetworking.Rx2AndroidNetworking
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import com.google.gson.JsonObject
import okhttp3.OkHttpClient
import org.json.JSONArray
import org.json.JSONObject

class RemoteAccountsRepository constructor(private val realmHelper: RealmHelper,
                                           private val globals: GlobalPrefs): AccountsRepository {

    override val accounts: List<AccountDetail>
        get() {
            val accounts = mutableListOf<AccountDetail>()
            return try {
                val localeCode: String? = globals.localeCode
                if (!localeCode.isNullOrEmpty()) {
                    // A non-empty value that is not a JSON array throws here and falls to the
                    // catch, which yields an empty list.
                    val accountList = JSONArray(localeCode)
                    for (i in 0 until accountList.length()) {
                        val `object` = accountList.getJSONObject(i)
                        // only debit-enabled accounts are listed
                        if ("T".equals(`object`.getString("acc_debet_flag"), true)) {
                            // If any debit entry lacks one of these five keys, getString throws
                            // and the catch discards every account gathered so far, not just this
                            // one.
                            accounts.add(AccountDetail(
                                `object`.getString("acc_no"),
                                `object`.getString("acc_bal"),
                                `object`.getString("acc_curr"),
                                `object`.getString("acc_type"),
                                `object`.getString("acc_prod_name")
                            ))
                        }
                    }
                }
                accounts
            } catch (e: Exception) {
                AppHelper.recordException(e)
                listOf()
            }

        }

    override fun fetchAccountDetail(requestModel: CashInOutRequestModel): Observable<CashInOutResponseList> {
        // The second null check inside the lock stops a thread that waited on the lock from
        // replacing an instance another thread has just built.
        if (JsonHelper.instance == null) {
            synchronized(JsonHelper::class.java) {
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = JsonHelper()
                }
            }
        }
        val json = JsonHelper.instance!!.toJson(requestModel)
        val body = JSONObject(json)
        val url = URL.CASH_IN_OUT
        val sessionKey = realmHelper.getPref(GlobalConst.SESSIONKEY)
        // client with 30 second connect, read and write timeouts
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC)
        // A fresh client is built on each call; newBuilder keeps the logging interceptor while the
        // timeouts are set.
        val okHttpClient = OkHttpClient.Builder().addInterceptor(loggingInterceptor).build()
            .newBuilder()
            .connectTimeout(30L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(30L, TimeUnit.SECONDS)
            .build()
        return Rx2AndroidNetworking.post(url)
            .addHeaders("Content-Type", "application/json")
            .addHeaders("Accept", "application/json")
            .addHeaders("Host", "MBANKING")
            .setPriority(Priority.HIGH)
            .setOkHttpClient(okHttpClient)
            .addHeaders("Authorization", "Bearer " + sessionKey)
            .addJSONObjectBody(body)
            .build()
            .getObjectObservable(JsonObject::class.java)
            .subscribeOn(Schedulers.io())
            .map { response ->
                JsonHelper.instance!!.fromJson(response.toString(), CashInOutResponseList::class.java) as CashInOutResponseList
            }
    }
}
