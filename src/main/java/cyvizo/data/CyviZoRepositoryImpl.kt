/*
 * Supplies postpaid data. Accounts are parsed from a JSON array stored in globals.localeCode,
 * keeping only entries whose acc_debet_flag is "T" in any case. Each fetch method hands one
 * endpoint constant, realmHelper, the response class and the request model to ApiClient.request,
 * and returns the Observable it gives back.
 */
package cyvizo.data

import app.biller.model.BillerItemListResponse
import app.biller.model.BillerProviderListResponse
import app.cyvizo.model.InquiryResultResponse
import app.cyvizo.model.PaymentResultResponse
import app.cyvizo.model.RequestCyviZoInquiry
import app.cyvizo.model.RequestPaymentCyviZo
import app.cyvizo.model.RequestPostpaidProduct
import app.model.AccountDetail
import app.splash.response.ApiClient
import app.util3.AppHelper
import app.util3.GlobalPrefs
import app.util3.RealmHelper
import com.elvera.mbanking.restfulapi.URL
import org.json.JSONArray
import io.reactivex.Observable

class CyviZoRepositoryImpl(
        private val realmHelper: RealmHelper,
        private val globals: GlobalPrefs
) : CyviZoRepository {
    override fun getAccounts(): List<AccountDetail> {
        return try {
            val list = mutableListOf<AccountDetail>()
            // A null or empty stored value skips parsing and yields an empty list.
            if (!globals.localeCode.isNullOrEmpty()) {
                val jsonArray = JSONArray(globals.localeCode)
                for (i in 0 until jsonArray.length()) {
                    // getJSONObject and getString throw when an element is not an object or a key
                    // is missing. The catch below then discards everything parsed so far instead
                    // of returning a partial list.
                    val jsonObject = jsonArray.getJSONObject(i)
                    // Flag "t" or "T" keeps the entry; "F" or any other text skips it.
                    val accFlag = jsonObject.getString("acc_debet_flag").equals("T", ignoreCase = true)
                    if (accFlag) {
                        // AccountDetail is filled positionally in the order number, balance,
                        // currency, type, product name, so this order must match its constructor.
                        list.add(
                                AccountDetail(
                                        jsonObject.getString("acc_no"),
                                        jsonObject.getString("acc_bal"),
                                        jsonObject.getString("acc_curr"),
                                        jsonObject.getString("acc_type"),
                                        jsonObject.getString("acc_prod_name")
                                )
                        )
                    }
                }
            }
            // Returns from the function directly out of the try expression.
            return list
        } catch (e: Exception) {
            // After recording the exception, an empty list is returned, so callers cannot tell a
            // parse failure from having no debit accounts.
            AppHelper.recordException(e)
            "getAccountDetail: $e"
            emptyList()
        }
    }

    override fun fetchBillDetail(model: RequestPostpaidProduct): Observable<BillerProviderListResponse> {
        // The four fetch methods differ only in the URL constant and the response class passed
        // along.
        return ApiClient.request(URL.MOBILE_POSTPAID_BILL_DETAIL, realmHelper, BillerProviderListResponse::class.java, model)
    }

    override fun fetchInstallmentDetail(model: RequestCyviZoInquiry): Observable<InquiryResultResponse> {
        return ApiClient.request(URL.MOBILE_POSTPAID_INQUIRY, realmHelper, InquiryResultResponse::class.java, model)
    }

    override fun fetchTransactionDetail(model: RequestPostpaidProduct): Observable<BillerItemListResponse> {
        return ApiClient.request(URL.MOBILE_POSTPAID_TRANSACTION_DETAIL, realmHelper, BillerItemListResponse::class.java, model)
    }

    override fun fetchPaymentStatus(model: RequestPaymentCyviZo): Observable<PaymentResultResponse> {
        return ApiClient.request(URL.MOBILE_POSTPAID_PAYMENT, realmHelper, PaymentResultResponse::class.java, model)
    }
}
