/*
 * Builds every request-money call. Typed request objects go straight to ApiClient.request, while
 * simple inputs are first placed in a JSONObject under fixed keys. Each call passes realmHelper
 * and the result class so ApiClient can return a typed Observable. A failed JSON put is recorded
 * through AppHelper, and the request still goes out with whatever keys were set. loadPackageData
 * is the one method that makes no ApiClient call; it parses a stored JSON array from globals
 * instead.
 */
package app.requestmoney.parser

import app.splash.response.ApiClient
import app.billing.model.FavoriteResponse
import app.model.AccountDetail
import app.biller.model.BillerItemListResponse
import requestmoney.request.CancelRequestMoneyRequest
import requestmoney.request.CreateRequestMoneyRequest
import requestmoney.request.PaymentRequestMoneyRequest
import requestmoney.request.RequestMoneyRequest
import app.requestmoney.CancelRequestMoneyResult
import app.requestmoney.CreateRequestMoneyResult
import app.requestmoney.DataSourceAccountResult
import app.requestmoney.DetailRequestMoneyResult
import app.requestmoney.InquiryRequestMoneyResult
import app.requestmoney.RequestMoneyPageResult
import app.requestmoney.RequestMoneyResultWrapper
import app.requestmoney.ValidateRequestMoneyResultWrapper
import app.util3.AppHelper
import app.util3.GlobalPrefs
import app.util3.RealmHelper
import com.elvera.mbanking.restfulapi.URL
import io.reactivex.Observable
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.util2.normalizePhoneNumber

/**
 * realmHelper is handed to every ApiClient call and also supplies the stored value for
 * loadFavorites; globals is read only by loadPackageData.
 */
class RequestMoneyRepositoryImpl(val realmHelper: RealmHelper, val globals: GlobalPrefs) : RequestMoneyRepository {

    override fun requestMoney(requestMoneyRequest: RequestMoneyRequest): Observable<RequestMoneyResultWrapper> {
        // The request object is passed as is, with no JSONObject built here.
        return ApiClient.request(URL.REQUEST_MONEY_LIST, realmHelper, RequestMoneyResultWrapper::class.java, requestMoneyRequest)
    }

    override fun loadSourceAccount(sourceAccount: String): Observable<DataSourceAccountResult> {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("sourceacc", sourceAccount)
        } catch (e: Exception) {
            AppHelper.recordException(e)
        }
        return ApiClient.request(URL.REQUEST_MONEY_SOURCE_ACCOUNT, realmHelper, DataSourceAccountResult::class.java, jsonObject)

    }

    override fun cancelRequestMoney(cancelRequestMoneyRequest: CancelRequestMoneyRequest): Observable<CancelRequestMoneyResult> {
        return ApiClient.request(URL.CANCEL_REQUEST_MONEY, realmHelper, CancelRequestMoneyResult::class.java, cancelRequestMoneyRequest)

    }

    override fun loadPackageCategories(): Observable<BillerItemListResponse> {

        val jsonObject = JSONObject()
        try {
            // Both filter values are fixed, so every call asks for the same category list whoever
            // calls it.
            jsonObject.put("category_slug", "package-data")
            jsonObject.put("category_type", "prepaid")
        } catch (e: JSONException) {
            AppHelper.recordException(e)
        }


        return ApiClient.request(URL.BILLER_ITEM_LIST, realmHelper, BillerItemListResponse::class.java, jsonObject)

    }

    override fun loadRequestMoneyDetail(id: Int): Observable<DetailRequestMoneyResult> {
        val jsonObject = JSONObject()
        try {
            // id is put as an int, so it is sent as a JSON number, not text.
            jsonObject.put("id", id)
        } catch (e: Exception) {
            AppHelper.recordException(e)
        }

        return ApiClient.request(URL.REQUEST_MONEY_DETAIL, realmHelper, DetailRequestMoneyResult::class.java, jsonObject)
    }

    override fun loadFavorites(favoriteType: String): Observable<FavoriteResponse> {
        // The value stored under "c318" is decrypted here and sent under the same key; if it is
        // null, org.json's put removes the key instead.
        val decryptedPref = realmHelper.getDecryptedPref("c318")

        val jsonObject = JSONObject()
        try {
            jsonObject.put("c318", decryptedPref)
            jsonObject.put("favorite_type", favoriteType)
        } catch (e: Exception) {
            AppHelper.recordException(e)
        }

        return ApiClient.request(URL.FAVORITE_LIST, realmHelper, FavoriteResponse::class.java, jsonObject)
    }

    override fun loadBeneficiary(beneficiaryAccount: String, isPhoneNumber: Boolean): Observable<InquiryRequestMoneyResult> {
        val jsonObject = JSONObject()
        try {
            // Exactly one field carries the value and the other is sent as an empty string. For
            // example, "08123" with true sends beneficiaryphoneno as the normalized number and
            // beneficiaryaccount as "".
            if (isPhoneNumber) {

                // Only the phone branch normalizes; an account number is sent unchanged.
                jsonObject.put("beneficiaryphoneno", beneficiaryAccount.normalizePhoneNumber())
                jsonObject.put("beneficiaryaccount", "")
            } else {
                jsonObject.put("beneficiaryaccount", beneficiaryAccount)
                jsonObject.put("beneficiaryphoneno", "")
            }
        } catch (e: Exception) {
            AppHelper.recordException(e)
        }

        return ApiClient.request(URL.REQUEST_MONEY_INQUIRY, realmHelper, InquiryRequestMoneyResult::class.java, jsonObject)

    }

    override fun loadPackageData(): Observable<ArrayList<AccountDetail>> {
        // localeCode is read as text and, when present, parsed as a JSON array that
        // AccountListParser maps to AccountDetail items.
        val localeCode = globals.localeCode
        // Nothing stored: emit an empty list instead of parsing
        if (localeCode.isNullOrEmpty()) {
            return Observable.just(ArrayList())
        } else {
            // JSONArray(localeCode) runs right away on the calling thread, so a malformed value
            // throws from this method; subscribeOn moves only the emission and the parsing map
            // onto Schedulers.io().
            return Observable.fromArray<JSONArray>(JSONArray(localeCode))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .map(AccountListParser() as io.reactivex.functions.Function<JSONArray, ArrayList<AccountDetail>>)
        }
    }

    override fun createRequestMoney(createRequestMoneyRequest: CreateRequestMoneyRequest): Observable<CreateRequestMoneyResult> {

        return ApiClient.request(URL.CREATE_REQUEST_MONEY, realmHelper, CreateRequestMoneyResult::class.java, createRequestMoneyRequest)


    }

    override fun paymentRequestMoney(paymentRequestMoneyRequest: PaymentRequestMoneyRequest): Observable<RequestMoneyPageResult> {

        return ApiClient.request(URL.PAYMENT_REQUEST_MONEY, realmHelper, RequestMoneyPageResult::class.java, paymentRequestMoneyRequest)

    }

    override fun loadGcnDetail(gcn: String): Observable<ValidateRequestMoneyResultWrapper> {
        val jsonObject = JSONObject()
        try {
            // The gcn value travels under "c318", the same key that loadFavorites fills from
            // stored preferences.
            jsonObject.put("c318", gcn)
        } catch (e: Exception) {
            AppHelper.recordException(e)
        }
        return ApiClient.request(URL.VALIDATE_REQUEST_MONEY, realmHelper, ValidateRequestMoneyResultWrapper::class.java, jsonObject)

    }

    override fun cancelRequestMoneyFromList(cancelRequestMoneyRequest: CancelRequestMoneyRequest): Observable<CancelRequestMoneyResult> {
        // Same request and result types as cancelRequestMoney, but a separate endpoint constant.
        return ApiClient.request(URL.CANCEL_REQUEST_MONEY_FROM_LIST, realmHelper, CancelRequestMoneyResult::class.java, cancelRequestMoneyRequest)

    }
}
