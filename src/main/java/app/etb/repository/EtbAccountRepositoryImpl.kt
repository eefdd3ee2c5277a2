/*
 * Supplies account data to the presenter. Every network method hands ApiClient.request an endpoint
 * from URL, the RealmHelper, the expected response class and a body, then returns the resulting
 * Observable untouched, so threading and subscription are left to the caller. getAccounts alone
 * works locally: it parses a JSON array kept in GlobalPrefs.localeCode and keeps only the
 * debit-flagged accounts.
 */
package app.etb.repository

import api.model.ListItemDataResponse
import api.model.MasterDataRequestModel
import app.etb.model.ClosedAccountRequest
import app.etb.model.ClosedAccountResponseList
import app.etb.model.EtbCreateRequest
import app.etb.model.EtbCreateResponseList
import app.etb.model.EtbLimitList
import app.etb.model.ETBTNCRequestModel
import app.etb.model.EtbTncResponse
import app.model.AccountDetail
import app.splash.response.ApiClient
import app.util3.AppHelper
import app.util3.GlobalPrefs
import app.util3.RealmHelper
import com.elvera.mbanking.restfulapi.URL
import io.reactivex.Observable
import org.json.JSONArray
import org.json.JSONObject

class EtbAccountRepositoryImpl(private val realmHelper: RealmHelper, private val globals: GlobalPrefs) : EtbAccountRepository {
    /**
     * Get item list by type from API
     */
    override fun fetchAccountByType(param: String, type: String): Observable<ListItemDataResponse>
            = ApiClient.request(
        URL.MASTER_DATA + type,
        realmHelper,
        ListItemDataResponse::class.java,
        MasterDataRequestModel(param)
    )

    /**
     * Get debit accounts from the stored account data; empty on any parse error
     */
    override fun getAccounts(): List<AccountDetail> {
        // list starts empty and is pointed at debitList before parsing. A normal run therefore
        // returns the filled list, while the catch resets it to empty, so one bad entry discards
        // every account already collected.
        var list = emptyList<AccountDetail>()
        try {
            val debitList = ArrayList<AccountDetail>()
            list = debitList
            // A null or empty stored string skips parsing and yields an empty list.
            if (!globals.localeCode.isNullOrEmpty()) {
                val detail = JSONArray(globals.localeCode)
                for (i in 0 until detail.length()) {
                    val jsonObject: JSONObject = detail.getJSONObject(i)
                    // Only entries whose acc_debet_flag equals T, in any case, are kept: for flags
                    // t, F and T across three entries, two accounts result. getString throws on a
                    // missing key, which lands in the catch.
                    val isDebit = "T".equals(jsonObject.getString("acc_debet_flag"), ignoreCase = true)
                    if (isDebit) {
                        // Constructor order is number, balance, currency, type and product name,
                        // all read as strings.
                        val accountDetail = AccountDetail(
                            jsonObject.getString("acc_no"),
                            jsonObject.getString("acc_bal"),
                            jsonObject.getString("acc_curr"),
                            jsonObject.getString("acc_type"),
                            jsonObject.getString("acc_prod_name")
                        )
                        debitList.add(accountDetail)
                    }
                }
            }
        } catch (e: Exception) {
            AppHelper.recordException(e)
            list = emptyList()
        }
        return list
    }

    override fun submitRequest(
        requestModel: ClosedAccountRequest
    ): Observable<ClosedAccountResponseList> {
        return ApiClient.request(
            URL.ETB_CLOSED_ACCOUNT,
            realmHelper,
            ClosedAccountResponseList::class.java,
            requestModel
        )
    }

    override fun submitAccountRequest(model: EtbCreateRequest): Observable<EtbCreateResponseList> {
        return ApiClient.request(
            URL.ETB_CREATE_ACCOUNT,
            realmHelper,
            EtbCreateResponseList::class.java,
            model
        )
    }

    override fun submitTncRequest(model: ETBTNCRequestModel): Observable<EtbTncResponse> {
        return ApiClient.request(
            URL.ETB_TNC,
            realmHelper,
            EtbTncResponse::class.java,
            model
        )
    }

    /**
     * Unlike the other calls, this one sends a null body to the ETB_LIMIT endpoint and parses the
     * reply as EtbLimitList.
     */
    override fun fetchTnc(): Observable<EtbLimitList> {
        return ApiClient.request(URL.ETB_LIMIT, realmHelper, EtbLimitList::class.java, null)
    }
}
