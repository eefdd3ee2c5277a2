/*
 * Implements ProductApi by handing each call to ApiClient.requestWithTimeout with an endpoint, the
 * shared RealmHelper, a timeout argument, the response class and an optional body. The maturity
 * and tenor lists send no body, and the confirmation call forwards the caller's model. The terms
 * call builds a small JSON body.
 */
package app.catalog

import app.card.response.DrareZaTncResponse
import app.deposito.model.DepositoConfirmationRequest
import app.deposito.model.DepositoConfirmationResponse
import app.deposito.model.DepositoMaturityList
import app.deposito.model.DepositoTenorList
import app.splash.response.ApiClient
import app.util3.AppHelper
import app.util3.RealmHelper
import com.elvera.mbanking.restfulapi.URL
import org.json.JSONException
import org.json.JSONObject

class ProductApiImpl(private val realmHelper: RealmHelper) : ProductApi {
    /**
     * Passes null as the body and 30 as the timeout argument, like most calls in this file.
     */
    override fun fetchCategories(): io.reactivex.Observable<DepositoMaturityList> =
            ApiClient.requestWithTimeout(
                    URL.DEPOSITO_MATURITY_LIST,
                    realmHelper,
                    30,
                    DepositoMaturityList::class.java,
                    null)

    override fun fetchProductList(): io.reactivex.Observable<DepositoTenorList> =
            ApiClient.requestWithTimeout(
                    URL.DEPOSITO_TENOR_LIST,
                    realmHelper,
                    30,
                    DepositoTenorList::class.java,
                    null)

    /**
     * Uses a timeout argument of 125 instead of the 30 used by the other calls, and sends the
     * caller's model unchanged.
     */
    override fun fetchProductDetails(model: DepositoConfirmationRequest): io.reactivex.Observable<DepositoConfirmationResponse> =
            ApiClient.requestWithTimeout(
                    URL.DEPOSITO_CONFIRMATION,
                    realmHelper,
                    125,
                    DepositoConfirmationResponse::class.java,
                    model)

    override fun fetchLabels(langCode: String): io.reactivex.Observable<DrareZaTncResponse> {
        val parsedJson = JSONObject()

        // The body always sets code to "TD" and carries the requested language. A JSONException is
        // wrapped in a RuntimeException only so it can be recorded, and the request is still sent.
        try {
            parsedJson.put("code", "TD")
            parsedJson.put("language", langCode)
        } catch (e: JSONException) {
            val runtimeException = RuntimeException(e.toString())
            AppHelper.recordException(runtimeException)
        }

        return ApiClient.requestWithTimeout(
                URL.TERMS_AND_CONDITIONS,
                realmHelper,
                30,
                DrareZaTncResponse::class.java,
                parsedJson)
    }
}
