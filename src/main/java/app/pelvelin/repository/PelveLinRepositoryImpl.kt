/*
 * Implements the repository by building request bodies and passing them to ApiClient with an
 * endpoint from URL, the RealmHelper and a response class; three calls also pass a timeout
 * argument. The two config calls build org.json bodies by hand, while the other network calls send
 * their request objects as given. Account loading reads JSON strings kept in GlobalPrefs and
 * parses them into AccountDetail lists on the calling thread.
 */
package app.pelvelin.repository

import app.account.model.AccountListSibsReq
import app.account.model.AccountListSibsRespEnvelope
import app.billing.model.BankListTransferResponse
import app.billing.model.PelveLinLookupResponseList
import app.billing.model.PelveLinTransferResultResponse
import app.model.AccountDetail
import app.model.TransferBankListResponse
import app.splash.response.ApiClient
import app.transfer.request.PelveLinInquiryRequest
import app.transfer.request.PaymentPelveLinTransferRequest
import app.util3.GlobalPrefs
import app.util3.RealmHelper
import app.util3.recordException
import com.elvera.mbanking.restfulapi.URL
import org.json.JSONArray
import org.json.JSONObject
import io.reactivex.Observable

class PelveLinRepositoryImpl( val realmHelper: RealmHelper
                          , val globals: GlobalPrefs) : PelveLinRepository {
    override fun getTrxTypeConfig(trxType: String): Observable<TransferBankListResponse> {
        // Both values are read decrypted from RealmHelper under the same keys that the request
        // body then uses.
        val gcn = realmHelper.getDecryptedPref("c318")
        val customerId = realmHelper.getDecryptedPref("6d24")

        val requestBody = JSONObject()
        try {
            requestBody.put("c318", gcn)
            requestBody.put("6d24", customerId)
            requestBody.put("trxtype", trxType)
        } catch (e: java.lang.Exception) {
            recordException(e)
        }
        return ApiClient.requestJson(URL.TRANSFER_BANK_LIST, realmHelper, TransferBankListResponse::class.java, requestBody)
    }

    override fun getInquiry(item: AccountListSibsReq): Observable<AccountListSibsRespEnvelope> {
        return ApiClient.requestWithTimeout(URL.ACCOUNT_LIST, realmHelper, 30, AccountListSibsRespEnvelope::class.java, item)
    }

    override fun getTransfer(requestModel: PelveLinInquiryRequest): Observable<BankListTransferResponse> {
        // Inquiry and payment both pass 90 as the timeout argument, against 30 for the account
        // list.
        return ApiClient.requestWithTimeout(URL.BI_FAST_INQUIRY, realmHelper, 90, BankListTransferResponse::class.java, requestModel)
    }

    override fun getLanguageConfig(languageCode: String): Observable<PelveLinLookupResponseList> {
        val varFastLookupListJsonObject = JSONObject()
        val languageListJsonObject = JSONObject()

        try {
            // The body sent is
            // {"codes":[{"code":"BI_FAST","exactCode":true,"value":true}],"language":languageCode}.
            varFastLookupListJsonObject.put("code", "BI_FAST")
            varFastLookupListJsonObject.put("exactCode", true)
            varFastLookupListJsonObject.put("value", true)
            val arrays = JSONArray()
            arrays.put(varFastLookupListJsonObject)

            languageListJsonObject.put("codes", arrays)
            languageListJsonObject.put("language", languageCode)

        } catch (e: java.lang.Exception) {
            recordException(e)
        }

        return ApiClient.requestJson(URL.LOOKUP, realmHelper, PelveLinLookupResponseList::class.java, languageListJsonObject)
    }

    override fun getTransferStatus(requestModel: PaymentPelveLinTransferRequest): Observable<PelveLinTransferResultResponse> {
        return ApiClient.requestWithTimeout(URL.BI_FAST_PAYMENT, realmHelper, 90, PelveLinTransferResultResponse::class.java, requestModel)

    }
    override fun getAccounts(fromBankLookup: Boolean): List<AccountDetail> {
        return try {
            // Each branch reads a different GlobalPrefs string: accountListJson when
            // fromBankLookup is true, accountsJson otherwise.
            val responseJson = globals.accountListJson

            val accounts: ArrayList<AccountDetail> = ArrayList()

            if (fromBankLookup) {

                if (responseJson.isNullOrEmpty()) return accounts

                val json = com.google.gson.Gson().toJson(responseJson)

                val groupListObj = JSONArray(responseJson)
                var i = 0
                val j = groupListObj.length()
                while (i < j) {
                    val groupDetailObj = groupListObj.getJSONObject(i)
                    // Every entry is kept in array order, with no flag check.
                    accounts.add(AccountDetail(groupDetailObj.getString("acc_no"),
                            groupDetailObj.getString("acc_bal"), groupDetailObj.getString("acc_curr"),
                            groupDetailObj.getString("acc_type"), groupDetailObj.getString("acc_prod_name")))
                    i++
                }


            } else {
                // If accountsJson is null, the block is skipped and the empty list is returned.
                // The return inside let exits getAccounts itself, because let is inline.
                globals.accountsJson?.let { accountsJson ->

                   if (accountsJson.isNullOrEmpty())
                      return  accounts

                    val groupListObj = JSONArray(accountsJson)
                    var i = 0
                    val j = groupListObj.length()
                    while (i < j) {
                        val groupDetailObj = groupListObj.getJSONObject(i)

                        val debetFlag = groupDetailObj.getString("acc_debet_flag")

                        // keep only accounts whose debit flag is "T"
                        if (debetFlag.equals("T", true)) {
                            // The match ignores case, so for three entries flagged "T", "F" and
                            // "t", two accounts are kept.
                            accounts.add(AccountDetail(groupDetailObj.getString("acc_no"),
                                    groupDetailObj.getString("acc_bal"), groupDetailObj.getString("acc_curr"),
                                    groupDetailObj.getString("acc_type"), groupDetailObj.getString("acc_prod_name")))
                        }
                        i++
                    }

                }

            }

            return accounts
        } catch (e: Exception) {

            // A missing key, a non-object entry or a string that is not a JSON array all end up
            // here. So one bad entry discards every account parsed so far.
            recordException(e)

            return emptyList()
        }
    }
}
